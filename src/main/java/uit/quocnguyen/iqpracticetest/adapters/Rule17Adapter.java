/*
 * Shows one RecyclerView cell for each list of points in mCases, with the cell at mMissingNumber
 * left blank. Type 1, set by getItemViewType for that index, makes onCreateViewHolder inflate the
 * empty item layout. All other positions inflate mResourceId, and onBindViewHolder hands them
 * their whole point list. The outer list's size sets the cell count.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule17PolygolView;

public class Rule17Adapter extends RecyclerView.Adapter<Rule17Adapter.Rule17ViewHolder> {
    /**
     * Each entry is a complete point list for one cell, and the outer index is the cell position.
     */
    private List<List<Point>> mCases;
    private int mResourceId;
    /**
     * Default 0 blanks the first cell. An index with no matching position blanks nothing.
     */
    private int mMissingNumber;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule17Adapter(Context context, List<List<Point>> mCases, int mResourceId) {
        this.mCases = mCases;
        this.mResourceId = mResourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule17ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view ;
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,viewGroup,false);
        }else{
            view = mLayoutInflater.inflate(mResourceId,viewGroup,false);
        }


        return new Rule17ViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(Rule17ViewHolder rule17ViewHolder, int i) {


        if(i!= mMissingNumber){
            // Passes the inner list itself, not a copy, so changes made to it later are seen by
            // the view. For example, with three point lists and mMissingNumber 1, lists 0 and 2
            // are bound.
            rule17ViewHolder.mRule17PolygolView.setmCase(mCases.get(i));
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
    class Rule17ViewHolder extends RecyclerView.ViewHolder{
        Rule17PolygolView mRule17PolygolView;
        public Rule17ViewHolder(View itemView) {
            super(itemView);
            mRule17PolygolView = itemView.findViewById(R.id.rule17_polygol);
        }
    }
}
