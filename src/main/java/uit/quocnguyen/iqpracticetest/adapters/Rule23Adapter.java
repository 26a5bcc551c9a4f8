/*
 * Maps each integer in mCases to one RecyclerView cell inflated from mResourceId, except the cell
 * at mMissingNumber, which uses the empty item layout and receives no value. The blank index is
 * tested in getItemViewType to choose the layout type, and tested again in onBindViewHolder to
 * skip binding. The list size gives the cell count.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule23PolygolView;

public class Rule23Adapter extends RecyclerView.Adapter<Rule23Adapter.Rule23ViewHolder> {

    /**
     * Holds 0 by default, so position 0 is blank. Values with no matching position leave every
     * cell filled.
     */
    private int mMissingNumber;
    private int mResourceId;
    private List<Integer> mCases;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Stores the index without notifying the adapter, so visible rows keep their old layout until
     * refreshed.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule23Adapter(Context context, List<Integer> mCases, int mResourceId) {
        this.mCases = mCases;
        this.mResourceId = mResourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule23ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Type 1 is produced only for the blank index. Holders are pooled per type, so blank and
        // normal layouts are never swapped.
        if (viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,viewGroup,false);
        }else {
            view = mLayoutInflater.inflate(mResourceId,viewGroup,false);
        }
        return new Rule23ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Rule23ViewHolder rule23ViewHolder, int i) {
        // Example: six cases with the blank at 1 bind indexes 0 and 2 to 5.
        if (i != mMissingNumber){
            rule23ViewHolder.mRule23PolygolView.setmCase(mCases.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mMissingNumber){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mCases.size();
    }

    class Rule23ViewHolder extends RecyclerView.ViewHolder{
        Rule23PolygolView mRule23PolygolView;

        public Rule23ViewHolder(View view){
            super(view);
            mRule23PolygolView = view.findViewById(R.id.rule23_polygol);
        }
    }
}
