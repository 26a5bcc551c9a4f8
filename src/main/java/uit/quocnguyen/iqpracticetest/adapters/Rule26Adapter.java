/*
 * Backs a RecyclerView grid of Rule26PolygolView cells, where each cell gets a whole inner
 * List<Integer> from mCases and one index is shown blank. The view type decides the layout: 1 for
 * the position equal to mMissingNumber, which inflates the empty-item layout, and 0 for the rest,
 * which inflate mResourceId and are bound in onBindViewHolder.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule26PolygolView;

public class Rule26Adapter extends RecyclerView.Adapter<Rule26Adapter.Rule26ViewHolder> {
    private List<List<Integer>> mCases;
    private int mResourceId;
    private LayoutInflater mLayoutInflater;

    /**
     * Defaults to 0 as an int field, so the first cell is blank unless set. Example: with 9 inner
     * lists and 8 set, positions 0 to 7 are bound and 8 is empty.
     */
    private int mMissingNumber;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Set this before the list is first laid out, or request a rebind, since the view type is read
     * only when cells are created or rebound.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule26Adapter(Context context, List<List<Integer>> cases, int resourceId) {
        mCases = cases;
        mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule26Adapter.Rule26ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item, parent, false);
        } else {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
        }
        return new Rule26Adapter.Rule26ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule26Adapter.Rule26ViewHolder viewHolder, int i) {
        // Returns early at the blank index, because that holder holds the empty layout, not a
        // Polygol view.
        if (i != mMissingNumber) {
            viewHolder.mRule26PolygolView.setmCases(mCases.get(i));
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

    class Rule26ViewHolder extends RecyclerView.ViewHolder {
        Rule26PolygolView mRule26PolygolView;

        public Rule26ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRule26PolygolView = itemView.findViewById(R.id.rule26_polygol);
        }
    }
}
