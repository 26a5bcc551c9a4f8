/*
 * Supplies a RecyclerView grid of Rule29PolygolView cells, one per Integer in mCases, with the
 * cell at mMissingNumber left blank. The blank position gets view type 1 from getItemViewType,
 * which makes onCreateViewHolder inflate the empty-item layout. Every other position gets type 0,
 * is built from mResourceId and receives its value in onBindViewHolder.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule29PolygolView;

public class Rule29Adapter extends RecyclerView.Adapter<Rule29Adapter.Rule29ViewHolder> {
    private List<Integer> mCases;
    private int mResourceId;
    private LayoutInflater mLayoutInflater;

    /**
     * Defaults to 0, so the first cell is blank until set. A value past the last index leaves no
     * blank.
     */
    private int mMissingNumber;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Nothing here notifies the adapter. Existing cells keep their old type until a rebind is
     * requested.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule29Adapter(Context context, List<Integer> cases, int resourceId) {
        // The list is held by reference, and its size sets the cell count.
        mCases = cases;
        mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule29Adapter.Rule29ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item, parent, false);
        } else {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
        }
        return new Rule29Adapter.Rule29ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule29Adapter.Rule29ViewHolder viewHolder, int i) {
        // Skipped at the blank index, whose holder comes from the empty layout rather than a
        // Polygol view.
        if (i != mMissingNumber) {
            viewHolder.mRule29PolygolView.setmCase(mCases.get(i));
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

    class Rule29ViewHolder extends RecyclerView.ViewHolder {
        Rule29PolygolView mRule29PolygolView;

        public Rule29ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRule29PolygolView = itemView.findViewById(R.id.rule29_polygol);
        }
    }
}
