/*
 * Fills a RecyclerView with one cell per list value, each a Rule46PolygolView given that value,
 * except the position in mMissingNumber, which is left blank. getItemViewType tags that position
 * as type 1, onCreateViewHolder inflates the empty layout for type 1 and the caller's layout
 * otherwise, and onBindViewHolder skips that position. mMissingNumber starts at 0, so the first
 * cell is blank until setmMissingNumber is called.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule46PolygolView;

public class Rule46Adapter extends RecyclerView.Adapter<Rule46Adapter.Rule46ViewHolder> {
    /**
     * Held by reference, not copied. Its size is the cell count, so it still needs an entry at the
     * blank position even though that entry is never shown.
     */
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

    class Rule46ViewHolder extends RecyclerView.ViewHolder {
        Rule46PolygolView mRule46PolygolView;
        public Rule46ViewHolder(final View itemView) {
            super(itemView);
            this.mRule46PolygolView = itemView.findViewById(R.id.rule46_polygol);
        }

    }

    public Rule46Adapter(Context context, List<Integer> cases, int resourceID) {
        this.mCases = cases;
        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule46ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);
        }
        return new Rule46ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule46ViewHolder viewHolder, int i) {
        // Example: with four cases and mMissingNumber 2, cells 0, 1 and 3 show mCases.get(0),
        // get(1) and get(3).
        if (i != mMissingNumber) {
            viewHolder.mRule46PolygolView.setmCase(mCases.get(i));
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
