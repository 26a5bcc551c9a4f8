/*
 * Lays out one cell per integer in mCases in a RecyclerView and blanks the cell at mMissingNumber.
 * The blank position gets view type 1 and the empty item layout. Every other position uses the
 * layout id given to the constructor, and its cell receives mCases.get(i). The list is held by
 * reference and read on each bind.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule16PolygolView;

public class Rule16Adapter extends RecyclerView.Adapter<Rule16Adapter.Rule16ViewHolder> {
    private List<Integer> mCases;
    private int mResourceId;
    /**
     * Holds 0 until set, so position 0 starts blank. Any value below 0 or at least mCases.size()
     * matches no position, and all cells are bound.
     */
    private int mMissingNumber ;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Changing the blank position does not refresh rows already on screen, because no notify call
     * is made here.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule16Adapter(Context context, List<Integer> mCases, int mResourceId) {
        this.mCases = mCases;
        this.mResourceId = mResourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule16ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view ;
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,viewGroup,false);
        }else{
            view = mLayoutInflater.inflate(mResourceId,viewGroup,false);
        }


        return new Rule16ViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(Rule16ViewHolder rule16ViewHolder, int i) {


        // Must match the test in getItemViewType: that position's holder came from the empty
        // layout and gets no case. For example, with five cases and the blank at 4, indexes 0 to 3
        // are bound.
        if(i!= mMissingNumber){
            rule16ViewHolder.mRule16PolygolView.setmCase(mCases.get(i));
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
    class Rule16ViewHolder extends RecyclerView.ViewHolder{
        Rule16PolygolView mRule16PolygolView;
        public Rule16ViewHolder(View itemView) {
            super(itemView);
            mRule16PolygolView = itemView.findViewById(R.id.rule16_polygol);
        }
    }
}
