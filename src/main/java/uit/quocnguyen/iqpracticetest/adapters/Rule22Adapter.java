/*
 * Displays a list of integers in a RecyclerView, one per cell, and leaves the cell at
 * mMissingNumber blank. getItemViewType returns 1 for that position, so onCreateViewHolder
 * inflates the empty item layout for it and mResourceId for all others. onBindViewHolder then sets
 * the integer at the same index on each non-blank cell.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule22PolygolView;

public class Rule22Adapter extends RecyclerView.Adapter<Rule22Adapter.Rule22ViewHolder> {

    /**
     * Defaults to 0, making the first cell blank until set. An index outside the list blanks no
     * cell.
     */
    private int mMissingNumber;
    private int mResourceId;
    private List<Integer> mCases;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Only stores the index. Shown rows are not refreshed until the caller notifies the adapter.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule22Adapter(Context context, List<Integer> mCases, int mResourceId) {
        this.mCases = mCases;
        this.mResourceId = mResourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule22ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Because the blank cell has its own view type, RecyclerView never reuses its holder for a
        // numbered cell.
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,viewGroup,false);
        }else{
            view = mLayoutInflater.inflate(mResourceId,viewGroup,false);
        }
        return new Rule22ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Rule22ViewHolder rule22ViewHolder, int i) {
        // For example, with five cases and mMissingNumber 3, indexes 0, 1, 2 and 4 are set and
        // mCases.get(3) goes unused.
        if(i!= mMissingNumber){
            rule22ViewHolder.mRule22PolygolView.setmCase(mCases.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == mMissingNumber){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mCases.size();
    }

    class Rule22ViewHolder extends RecyclerView.ViewHolder{
        Rule22PolygolView mRule22PolygolView;

        public Rule22ViewHolder(View view){
            super(view);
            mRule22PolygolView = view.findViewById(R.id.rule22_polygol);
        }
    }
}
