/*
 * Builds exactly four RecyclerView cells from the layout id passed in, except the position held in
 * mMissingNumber, which uses the shared empty item layout. getItemViewType marks that position as
 * type 1 and onCreateViewHolder picks the layout from the type. No list of cases is held, so the
 * item count is a constant.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule15PolygolView;

public class Rule15Adapter extends RecyclerView.Adapter<Rule15Adapter.Rule15ViewHolder> {

    private int mResourceId;
    /**
     * Starts at 0, so position 0 is blank unless the setter is called first. Since the count is
     * fixed at 4, only values 0 to 3 blank a cell.
     */
    private int mMissingNumber;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule15Adapter(Context context, int mResourceId) {
        this.mResourceId = mResourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule15ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view ;
        // Type 1 comes only from getItemViewType for the missing position. RecyclerView recycles
        // holders per view type, so a blank holder is never reused for a normal cell.
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,viewGroup,false);
        }else{
            view = mLayoutInflater.inflate(mResourceId,viewGroup,false);
        }


        return new Rule15ViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(Rule15ViewHolder holder, int position) {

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
        return 4;
    }

    class Rule15ViewHolder extends RecyclerView.ViewHolder{
        Rule15PolygolView mRule15PolygolView;
        public Rule15ViewHolder(View itemView) {
            super(itemView);
            mRule15PolygolView = itemView.findViewById(R.id.rule15_polygol);
        }
    }
}
