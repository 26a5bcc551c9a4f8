/*
 * Drives a RecyclerView grid of Rule34PolygolView cells, one per inner List<Integer> in mCases,
 * and leaves the position equal to mMissingNumber blank. That position reports view type 1 and
 * gets the empty-item layout from onCreateViewHolder. Every other position gets type 0, uses
 * mResourceId, and receives its inner list when onBindViewHolder runs.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule34PolygolView;

public class Rule34Adapter extends RecyclerView.Adapter<Rule34Adapter.Rule34ViewHolder> {
    private List<List<Integer>> mCases;
    private int mResourceId;
    private LayoutInflater mLayoutInflater;

    /**
     * Int default is 0, so the first cell is blank until the setter is called. Out-of-range values
     * leave no blank.
     */
    private int mMissingNumber;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * The change reaches on-screen cells only after a rebind is requested, since their type was
     * fixed when they were created.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule34Adapter(Context context, List<List<Integer>> cases, int resourceId) {
        // Stored by reference, so caller changes to the outer or inner lists appear on the next
        // bind.
        mCases = cases;
        mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule34Adapter.Rule34ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item, parent, false);
        } else {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
        }
        return new Rule34Adapter.Rule34ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule34Adapter.Rule34ViewHolder viewHolder, int i) {
        // Skipped at the blank index, since that holder comes from the empty layout.
        if (i != mMissingNumber) {
            viewHolder.mRule34PolygolView.setmCases(mCases.get(i));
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

    class Rule34ViewHolder extends RecyclerView.ViewHolder {
        Rule34PolygolView mRule34PolygolView;

        public Rule34ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRule34PolygolView = itemView.findViewById(R.id.rule34_polygol);
        }
    }
}
