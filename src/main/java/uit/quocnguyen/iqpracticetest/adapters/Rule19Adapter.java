/*
 * Puts one integer from mCases into each cell of a RecyclerView, skipping the cell at
 * mMissingNumber, which shows the empty item layout instead. The view type from getItemViewType
 * drives both which layout onCreateViewHolder inflates and whether onBindViewHolder sets a value.
 * The cell count follows mCases.size().
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule19PolygolView;

public class Rule19Adapter extends RecyclerView.Adapter<Rule19Adapter.Rule19ViewHolder> {

    private List<Integer> mCases;
    private int mResourceId;
    /**
     * Unset, it is 0 and the first cell is blank. Out-of-range values blank no cell.
     */
    private int mMissingNumber ;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Rows already shown are not refreshed here. The caller must notify the adapter for a new
     * blank position to take effect on screen.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule19Adapter(Context context, List<Integer> mCases, int mResourceId) {
        this.mResourceId = mResourceId;
        this.mCases = mCases;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule19ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view ;
        // Type 1 is given only to the missing position. RecyclerView pools holders per type, so a
        // blank holder never comes back for a numbered cell.
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,viewGroup,false);
        }else{
            view = mLayoutInflater.inflate(mResourceId,viewGroup,false);
        }

        return new Rule19ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Rule19ViewHolder rule19ViewHolder, int i) {

        // Example: with cases of size 6 and mMissingNumber 5, indexes 0 to 4 are set through
        // setmCases and index 5 stays blank.
        if(i!= mMissingNumber){
            rule19ViewHolder.mRule19PolygolView.setmCases(mCases.get(i));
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

    class Rule19ViewHolder extends RecyclerView.ViewHolder{
        Rule19PolygolView mRule19PolygolView;
        public Rule19ViewHolder(View itemView) {
            super(itemView);
            mRule19PolygolView = itemView.findViewById(R.id.rule19_polygol);
        }
    }
}
