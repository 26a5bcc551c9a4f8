/*
 * Gives each RecyclerView cell a list of integers from mCases, except the cell at mMissingNumber,
 * which is inflated from the empty item layout and left unbound. The blank position is decided in
 * getItemViewType, used by onCreateViewHolder to pick a layout, and checked again in
 * onBindViewHolder. The number of cells equals the number of inner lists.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule21PolygolView;

public class Rule21Adapter extends RecyclerView.Adapter<Rule21Adapter.Rule21ViewHolder> {
    /**
     * The outer index is the cell position, and each inner list goes whole to one cell's view.
     */
    private List<List<Integer>> mCases;
    private int mResourceId;
    /**
     * Starts at 0, blanking the first cell. No cell is blank when the value lies outside 0 to size
     * minus 1.
     */
    private int mMissingNumber ;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Does not call any notify method, so the caller must refresh the adapter for rows already on
     * screen.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule21Adapter(Context context, List<List<Integer>> mCases, int mResourceId) {
        this.mCases = mCases;
        this.mResourceId = mResourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule21ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view ;
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,viewGroup,false);
        }else{
            view = mLayoutInflater.inflate(mResourceId,viewGroup,false);
        }


        return new Rule21ViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(Rule21ViewHolder rule21ViewHolder, int i) {
        // Passes the inner list by reference. With three inner lists and the blank at 2, lists 0
        // and 1 are shown and list 2 never is.
        if(i!= mMissingNumber){
            rule21ViewHolder.mRule21PolygolView.setmCases(mCases.get(i));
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

    class Rule21ViewHolder extends RecyclerView.ViewHolder{
        Rule21PolygolView mRule21PolygolView;
        public Rule21ViewHolder(View itemView) {
            super(itemView);
            mRule21PolygolView = itemView.findViewById(R.id.rule21_polygol);
        }
    }
}
