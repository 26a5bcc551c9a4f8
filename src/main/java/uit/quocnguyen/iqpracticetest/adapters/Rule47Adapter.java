/*
 * Lays out one cell per list value, each a Rule47PolygolView set to its value, with the position
 * named by mMissingNumber left blank. getItemViewType returns 1 only for that position,
 * onCreateViewHolder picks the empty layout for type 1 and the given layout otherwise, and
 * onBindViewHolder leaves that cell unset. Because mMissingNumber defaults to 0, the first cell is
 * blank until setmMissingNumber changes it.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule47PolygolView;

public class Rule47Adapter extends RecyclerView.Adapter<Rule47Adapter.Rule47ViewHolder> {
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

    class Rule47ViewHolder extends RecyclerView.ViewHolder {
        Rule47PolygolView mRule47PolygolView;
        public Rule47ViewHolder(final View itemView) {
            super(itemView);
            // If the inflated layout lacks this id the field stays null; onBindViewHolder only
            // dereferences it for positions other than mMissingNumber.
            this.mRule47PolygolView = itemView.findViewById(R.id.rule47_polygol);
        }

    }

    public Rule47Adapter(Context context, List<Integer> cases, int resourceID) {
        this.mCases = cases;
        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule47ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);
        }
        return new Rule47ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule47ViewHolder viewHolder, int i) {
        // Example: with five cases and mMissingNumber 0, cells 1 to 4 show mCases.get(1) to
        // get(4), and the blank cell uses no value.
        if (i != mMissingNumber) {
            viewHolder.mRule47PolygolView.setmCase(mCases.get(i));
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
