/*
 * Renders one Rule52PolygolView cell per list value, each given that value, with the single
 * position in mMissingNumber left as an empty cell. getItemViewType reports type 1 for that
 * position, which selects the empty layout in onCreateViewHolder and is skipped again in
 * onBindViewHolder. mMissingNumber starts at 0, so the first cell is blank until setmMissingNumber
 * is called.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule52PolygolView;

public class Rule52Adapter extends RecyclerView.Adapter<Rule52Adapter.Rule52ViewHolder> {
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

    class Rule52ViewHolder extends RecyclerView.ViewHolder {
        Rule52PolygolView mRule52PolygolView;
        public Rule52ViewHolder(final View itemView) {
            super(itemView);
            // If the inflated layout lacks this id the field is null; it is read only when binding
            // positions other than mMissingNumber.
            this.mRule52PolygolView = itemView.findViewById(R.id.rule52_polygol);
        }
    }

    public Rule52Adapter(Context context, List<Integer> cases, int resourceID) {

        this.mCases = cases;
        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule52ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);
        }
        return new Rule52ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule52ViewHolder viewHolder, int i) {
        if (i != mMissingNumber) {
            viewHolder.mRule52PolygolView.setmCase(mCases.get(i));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only one position can match. A value outside 0 to size minus 1 leaves no blank cell, and
        // every cell gets its list value.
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
