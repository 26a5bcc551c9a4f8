/*
 * Shows each integer in mCases as one cell of a RecyclerView, with one position left blank.
 * getItemViewType gives view type 1 to the position held in mMissingNumber, and onCreateViewHolder
 * inflates the shared empty item layout for that type. onBindViewHolder skips that same position,
 * so each other position receives its own integer from mCases.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule14PolygolView;

public class Rule14Adapter extends RecyclerView.Adapter<Rule14Adapter.Rule14ViewHolder> {

    private List<Integer> mCases;
    private int mResourceId;
    /**
     * Defaults to 0, so the first cell is blank until the setter runs. A value outside 0 to size
     * minus 1 leaves no cell blank.
     */
    private int mMissingNumber;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Does not notify the adapter, so cells already shown keep their old type until the caller
     * notifies the adapter or the rows rebind.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule14Adapter(Context context, List<Integer> mCases, int mResourceId) {
        this.mCases = mCases;
        this.mResourceId = mResourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule14ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view ;
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,viewGroup,false);
        }else{
            view = mLayoutInflater.inflate(mResourceId,viewGroup,false);
        }


        return new Rule14ViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(Rule14ViewHolder rule14ViewHolder, int i) {

        // With four cases and mMissingNumber 2, positions 0, 1 and 3 get mCases.get(i), and the
        // value at index 2 is never shown.
        if(i!= mMissingNumber){
            rule14ViewHolder.mRule14PolygolView.setmCase(mCases.get(i));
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

    class Rule14ViewHolder extends RecyclerView.ViewHolder{
        Rule14PolygolView mRule14PolygolView;
        public Rule14ViewHolder(View itemView) {
            super(itemView);
            mRule14PolygolView = itemView.findViewById(R.id.rule14_polygol);
        }
    }
}
