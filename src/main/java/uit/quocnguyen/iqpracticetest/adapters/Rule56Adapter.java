/*
 * Fills a RecyclerView with one Rule56PolygolView cell per list value, setting each to its value,
 * apart from the position in mMissingNumber, which gets the empty layout. getItemViewType marks
 * that position as type 1, which decides the layout in onCreateViewHolder and the skip in
 * onBindViewHolder. Since mMissingNumber starts at 0, the first cell is blank until
 * setmMissingNumber is called.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule56PolygolView;

public class Rule56Adapter extends RecyclerView.Adapter<Rule56Adapter.Rule56ViewHolder> {
    /**
     * Not copied. The list size sets the cell count, and the entry at the blank index is counted
     * but never drawn.
     */
    private List<Integer> mCases;
    private int mResourceId;
    private int mMissingNumber;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    private LayoutInflater mLayoutInflater;

    class Rule56ViewHolder extends RecyclerView.ViewHolder {
        Rule56PolygolView mRule56PolygolView;
        public Rule56ViewHolder(final View itemView) {
            super(itemView);
            this.mRule56PolygolView = itemView.findViewById(R.id.rule56_polygol);
        }
    }

    public Rule56Adapter(Context context, List<Integer> cases, int resourceID) {

        this.mCases = cases;
        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule56ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);
        }
        return new Rule56ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule56ViewHolder viewHolder, int i) {
        if (i != mMissingNumber) {
            viewHolder.mRule56PolygolView.setmCase(mCases.get(i));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // One position at most matches. A value outside 0 to size minus 1 leaves all cells drawn
        // with their list values.
        if(position == mMissingNumber){
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mCases.size();
    }
}
