/*
 * Lays out a RecyclerView with one Rule55PolygolView cell per list value, each handed its value,
 * and leaves the position in mMissingNumber blank. getItemViewType returns 1 only there, so
 * onCreateViewHolder inflates the empty layout for it and onBindViewHolder does not bind it.
 * mMissingNumber defaults to 0, so the first cell is blank until setmMissingNumber is called.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule55PolygolView;

public class Rule55Adapter extends RecyclerView.Adapter<Rule55Adapter.Rule55ViewHolder> {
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

    class Rule55ViewHolder extends RecyclerView.ViewHolder {
        Rule55PolygolView mRule55PolygolView;
        public Rule55ViewHolder(final View itemView) {
            super(itemView);
            // For a cell from the empty layout this can be null if that layout has no such id;
            // binding skips that position, so it is never dereferenced there.
            this.mRule55PolygolView = itemView.findViewById(R.id.rule55_polygol);
        }
    }

    public Rule55Adapter(Context context, List<Integer> cases, int resourceID) {

        this.mCases = cases;
        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule55ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);
        }
        return new Rule55ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule55ViewHolder viewHolder, int i) {
        // Example: with four cases and mMissingNumber 2, cells 0, 1 and 3 show mCases.get(0),
        // get(1) and get(3).
        if (i != mMissingNumber) {
            viewHolder.mRule55PolygolView.setmCase(mCases.get(i));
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
