/*
 * Fills a RecyclerView grid of Rule27PolygolView cells from two parallel lists, a row count and a
 * left-to-right flag per position, and shows one position blank. The item count comes from
 * mNumberOfRows alone, getItemViewType picks type 1 for the position equal to mMissingNumber, and
 * onCreateViewHolder and onBindViewHolder use that type to choose between the empty layout and a
 * bound Polygol view.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule27PolygolView;

public class Rule27Adapter extends RecyclerView.Adapter<Rule27Adapter.Rule27ViewHolder> {
    private List<Integer> mNumberOfRows;
    /**
     * Read with the same index as mNumberOfRows, so it must be at least as long, or get(i) throws
     * during binding.
     */
    private List<Boolean> mLeftToRights;
    private int mResourceId;
    private LayoutInflater mLayoutInflater;

    /**
     * Starts at 0 as an int field. A value outside the list range, such as -1, leaves no cell
     * blank.
     */
    private int mMissingNumber;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    /**
     * Does not refresh visible cells. Their view type stays as it was until the adapter is told to
     * rebind.
     */
    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule27Adapter(Context context, List<Integer> numberOfRows, List<Boolean> leftToRights, int resourceId) {
        mNumberOfRows = numberOfRows;
        mLeftToRights = leftToRights;
        mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule27Adapter.Rule27ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item, parent, false);
        } else {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
        }
        return new Rule27Adapter.Rule27ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule27Adapter.Rule27ViewHolder viewHolder, int i) {
        if (i != mMissingNumber) {
            // Pairs index i from both lists. Example: with 9 entries and 4 missing, positions 0 to
            // 3 and 5 to 8 are drawn.
            viewHolder.mRule27PolygolView.setValue(mLeftToRights.get(i), mNumberOfRows.get(i));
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
        return mNumberOfRows.size();
    }

    class Rule27ViewHolder extends RecyclerView.ViewHolder {
        Rule27PolygolView mRule27PolygolView;

        public Rule27ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRule27PolygolView = itemView.findViewById(R.id.rule27_polygol);
        }
    }
}
