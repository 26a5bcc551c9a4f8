/*
 * Feeds a RecyclerView grid of Rule33PolygolView cells from mCases, one inner List<Integer> per
 * cell, with the cell at mMissingNumber left blank. getItemViewType returns 1 for that cell and 0
 * otherwise, and onCreateViewHolder maps 1 to the empty-item layout and 0 to mResourceId.
 * onBindViewHolder then fills only the non-blank cells.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule33PolygolView;

public class Rule33Adapter extends RecyclerView.Adapter<Rule33Adapter.Rule33ViewHolder> {
    private List<List<Integer>> mCases;
    private int mResourceId;
    private LayoutInflater mLayoutInflater;

    /**
     * Starts at 0, so position 0 is blank unless set. A negative value or one past the end leaves
     * all cells filled.
     */
    private int mMissingNumber;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Takes effect on displayed cells only after the caller requests a rebind, since the adapter
     * is not notified here.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule33Adapter(Context context, List<List<Integer>> cases, int resourceId) {
        mCases = cases;
        mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule33Adapter.Rule33ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item, parent, false);
        } else {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
        }
        return new Rule33Adapter.Rule33ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule33Adapter.Rule33ViewHolder viewHolder, int i) {
        if (i != mMissingNumber) {
            // Skipped at the blank index, whose holder has the empty layout instead of a Polygol
            // view.
            viewHolder.mRule33PolygolView.setmCases(mCases.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mMissingNumber) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mCases.size();
    }

    class Rule33ViewHolder extends RecyclerView.ViewHolder {
        Rule33PolygolView mRule33PolygolView;

        public Rule33ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRule33PolygolView = itemView.findViewById(R.id.rule33_polygol);
        }
    }
}
