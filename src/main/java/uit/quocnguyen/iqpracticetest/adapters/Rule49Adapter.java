/*
 * Builds a RecyclerView of Rule49PolygolView cells, one per list value, each given its value, with
 * the position in mMissingNumber shown from the empty layout instead. getItemViewType marks that
 * position as type 1, onCreateViewHolder inflates by type, and onBindViewHolder leaves the blank
 * cell alone. Since mMissingNumber starts at 0, the first cell is blank until setmMissingNumber
 * moves the gap.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule49PolygolView;

public class Rule49Adapter extends RecyclerView.Adapter<Rule49Adapter.Rule49ViewHolder> {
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

    class Rule49ViewHolder extends RecyclerView.ViewHolder {
        Rule49PolygolView mRule49PolygolView;
        public Rule49ViewHolder(final View itemView) {
            super(itemView);
            // For the empty layout this may be null if that layout has no such id; the bind step
            // never touches it at the blank position.
            this.mRule49PolygolView = itemView.findViewById(R.id.rule49_polygol);
        }

    }

    public Rule49Adapter(Context context, List<Integer> cases, int resourceID) {
        this.mCases = cases;
        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule49ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);

        }
        return new Rule49ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule49ViewHolder viewHolder, int i) {
        // Example: with four cases and mMissingNumber 3, cells 0 to 2 show mCases.get(0) to
        // get(2); get(3) is never shown.
        if (i != mMissingNumber) {
            viewHolder.mRule49PolygolView.setmCase(mCases.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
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
