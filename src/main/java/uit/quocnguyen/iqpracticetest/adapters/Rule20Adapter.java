/*
 * Binds a list of integers to a RecyclerView, one per cell, with the position held in
 * mMissingNumber shown as a blank from the shared empty item layout. getItemViewType and
 * onBindViewHolder both compare against mMissingNumber, so the blank cell gets the empty layout
 * and no value. Every other position takes mResourceId and mCases.get(i).
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule20PolygolView;

public class Rule20Adapter extends RecyclerView.Adapter<Rule20Adapter.Rule20ViewHolder> {

    private List<Integer> mCases;
    private int mResourceId;
    /**
     * Initial 0 means position 0 is blank. A negative value or one at least the list size leaves
     * every cell bound.
     */
    private int mMissingNumber ;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Sets the value only. Cells on screen change only after the caller notifies the adapter.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule20Adapter(Context context, List<Integer> mCases, int mResourceId) {
        this.mResourceId = mResourceId;
        this.mCases = mCases;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule20ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view ;
        // Type 1 appears only for the blank position. Holders are recycled per type, so the two
        // layouts never mix.
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,viewGroup,false);
        }else{
            view = mLayoutInflater.inflate(mResourceId,viewGroup,false);
        }

        return new Rule20ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Rule20ViewHolder rule20ViewHolder, int i) {
        // For four cases with the blank at 0, cells 1 to 3 receive mCases.get(1) to get(3).
        if(i!= mMissingNumber){
            rule20ViewHolder.mRule20PolygolView.setmCases(mCases.get(i));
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

    class Rule20ViewHolder extends RecyclerView.ViewHolder{
        Rule20PolygolView mRule20PolygolView;
        public Rule20ViewHolder(View itemView) {
            super(itemView);
            mRule20PolygolView = itemView.findViewById(R.id.rule20_polygol);
        }
    }
}
