/*
 * Shows a list of integers as text in a RecyclerView, one cell per element, all inflated from the
 * layout id given to the constructor. onBindViewHolder writes each Integer's toString into
 * tvNumber. The cell at mMissingPosition shows a question mark instead of its number. There is one
 * view type, so no cell uses a separate layout.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;

public class Rule8Adapter extends RecyclerView.Adapter<Rule8Adapter.Rule8ViewHolder> {
    private List<Integer> mIntegers;
    private LayoutInflater mLayoutInflater;
    private int mResourceId;
    /**
     * Defaults to 0, so the first number is hidden until setmMissingPosition is called. The setter
     * only stores the value, so a change after display appears only when rows are rebound.
     */
    private int mMissingPosition;

    public void setmMissingPosition(int mMissingPosition) {
        this.mMissingPosition = mMissingPosition;
    }

    public int getmMissingPosition() {
        return mMissingPosition;
    }

    public Rule8Adapter(Context context, List<Integer> integers, int resourceId) {
        this.mIntegers = integers;
        this.mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public Rule8ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(mResourceId,parent,false);
        return new Rule8ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule8ViewHolder rule8ViewHolder, int i) {
        // With integers [2, 4, 8, 16] and a missing position of 2, the cells read 2, 4, ?, 16. A
        // position outside the list hides no number.
        if(i==mMissingPosition)
            rule8ViewHolder.tvNumber.setText("?");
        else
            rule8ViewHolder.tvNumber.setText( mIntegers.get(i).toString());

    }

    @Override
    public int getItemCount() {
        return mIntegers.size();
    }

    class Rule8ViewHolder extends RecyclerView.ViewHolder{
        TextView tvNumber;
        public Rule8ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tvNumber);
        }
    }
}
