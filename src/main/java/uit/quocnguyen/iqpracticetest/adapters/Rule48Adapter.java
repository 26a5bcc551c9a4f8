/*
 * Shows one Rule48PolygolView cell per value in the list, handing each its value, except the
 * position in mMissingNumber, which is inflated from the empty layout and never bound.
 * getItemViewType marks that single position as type 1, which drives the layout choice in
 * onCreateViewHolder and the skip in onBindViewHolder. mMissingNumber defaults to 0, so the first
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
import uit.quocnguyen.iqpracticetest.customviews.Rule48PolygolView;

public class Rule48Adapter extends RecyclerView.Adapter<Rule48Adapter.Rule48ViewHolder> {
    /**
     * Kept by reference. The list size sets the cell count, and index i is read only for cell i,
     * so the entry at the blank position still occupies a slot.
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

    class Rule48ViewHolder extends RecyclerView.ViewHolder {
        Rule48PolygolView mRule48PolygolView;
        public Rule48ViewHolder(final View itemView) {
            super(itemView);
            this.mRule48PolygolView = itemView.findViewById(R.id.rule48_polygol);
        }

    }

    public Rule48Adapter(Context context, List<Integer> cases, int resourceID) {
        this.mCases = cases;
        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule48ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);

        }
        return new Rule48ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule48ViewHolder viewHolder, int i) {
        if (i != mMissingNumber) {
            viewHolder.mRule48PolygolView.setmCase(mCases.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one position matches. A value outside 0 to size minus 1 matches none, so every
        // cell is drawn.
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
