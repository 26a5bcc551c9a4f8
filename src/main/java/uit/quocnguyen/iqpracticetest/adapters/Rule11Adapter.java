/*
 * Fills a grid with one cell per entry of mCases, drawing each with a Rule11PolygolView set to
 * that integer case. The position equal to mMissingNumber is the exception: it uses the
 * rule6_empty_item layout and receives no case. getItemViewType returns 1 for that position, so
 * RecyclerView inflates and recycles the empty cell apart from the polygon cells. mMissingNumber
 * starts at 0, which makes the first cell empty until the setter is called. Set it before the list
 * is laid out, or notify the adapter afterwards so the cells are rebound.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule11PolygolView;

public class Rule11Adapter extends RecyclerView.Adapter<Rule11Adapter.Rule11ViewHolder> {
    private List<Integer> mCases;
    private int mResourceId;
    private LayoutInflater mLayoutInflater;
    private int mMissingNumber;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule11Adapter(Context context, List<Integer> cases, int resourceId) {
        mCases = cases;
        mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule11Adapter.Rule11ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == 1) {
            v = mLayoutInflater.inflate(R.layout.rule6_empty_item, parent, false);
        } else v = mLayoutInflater.inflate(mResourceId, parent, false);
        return new Rule11Adapter.Rule11ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Rule11ViewHolder viewHolder, int position) {
        // The empty position gets no case; every other position takes its value from mCases at the
        // same index.
        if (position != mMissingNumber) {
            viewHolder.mRule11PolygolView.setmCase(mCases.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with mMissingNumber 3, position 3 has view type 1 and all others have type 0.
        if (position == mMissingNumber) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mCases.size();
    }

    class Rule11ViewHolder extends RecyclerView.ViewHolder {
        Rule11PolygolView mRule11PolygolView;

        public Rule11ViewHolder(View itemView) {
            super(itemView);

            mRule11PolygolView = itemView.findViewById(R.id.rule11_polygol);
        }
    }

}
