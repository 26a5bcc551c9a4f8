/*
 * Shows one Rule54PolygolView cell per list value, each set to its value, except the position in
 * mMissingNumber, which is left blank. getItemViewType tags that position as type 1,
 * onCreateViewHolder inflates the empty layout for type 1 and the caller's layout otherwise, and
 * onBindViewHolder skips it. With mMissingNumber at its default of 0, the first cell is blank
 * until setmMissingNumber is called.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule54PolygolView;

public class Rule54Adapter extends RecyclerView.Adapter<Rule54Adapter.Rule54ViewHolder> {
    /**
     * Held by reference. Its size is the cell count, so it needs an entry even at the blank
     * position.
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

    class Rule54ViewHolder extends RecyclerView.ViewHolder {
        Rule54PolygolView mRule54PolygolView;
        public Rule54ViewHolder(final View itemView) {
            super(itemView);
            this.mRule54PolygolView = itemView.findViewById(R.id.rule54_polygol);
        }
    }

    public Rule54Adapter(Context context, List<Integer> cases, int resourceID) {

        this.mCases = cases;
        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule54ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);
        }
        return new Rule54ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule54ViewHolder viewHolder, int i) {
        // Example: with six cases and mMissingNumber 4, cells 0 to 3 and 5 show their matching
        // mCases values; get(4) is never shown.
        if (i != mMissingNumber) {
            viewHolder.mRule54PolygolView.setmCase(mCases.get(i));
        }

    }

    @Override
    public int getItemViewType(int position) {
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
