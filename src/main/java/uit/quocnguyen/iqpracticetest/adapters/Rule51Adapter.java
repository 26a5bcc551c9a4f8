/*
 * Puts one Rule51PolygolView cell per list value into a RecyclerView, setting each to its value,
 * and leaves the position held in mMissingNumber blank. getItemViewType gives that position type
 * 1, onCreateViewHolder inflates the empty layout for it and the caller's layout elsewhere, and
 * onBindViewHolder skips it. mMissingNumber defaults to 0, so the first cell is blank until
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
import uit.quocnguyen.iqpracticetest.customviews.Rule51PolygolView;

public class Rule51Adapter extends RecyclerView.Adapter<Rule51Adapter.Rule51ViewHolder> {
    /**
     * Not copied. Its size is the cell count, so the value at the blank index counts toward the
     * total but is never drawn.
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

    class Rule51ViewHolder extends RecyclerView.ViewHolder {
        Rule51PolygolView mRule51PolygolView;
        public Rule51ViewHolder(final View itemView) {
            super(itemView);
            this.mRule51PolygolView = itemView.findViewById(R.id.rule51_polygol);
        }
    }

    public Rule51Adapter(Context context, List<Integer> cases, int resourceID) {

        this.mCases = cases;
        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule51ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);
        }
        return new Rule51ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule51ViewHolder viewHolder, int i) {
        // Example: with four cases and mMissingNumber 1, cells 0, 2 and 3 show mCases.get(0),
        // get(2) and get(3).
        if (i != mMissingNumber) {
            viewHolder.mRule51PolygolView.setmCase(mCases.get(i));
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
