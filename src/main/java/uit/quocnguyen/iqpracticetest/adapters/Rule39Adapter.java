/*
 * Fills a RecyclerView with one custom figure per integer in a list, leaving one chosen index as a
 * blank cell. getItemViewType returns 1 for that index, so onCreateViewHolder inflates the shared
 * empty layout there. Other positions get the caller's layout, and onBindViewHolder passes each
 * its integer.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule39PolygolView;

public class Rule39Adapter extends RecyclerView.Adapter<Rule39Adapter.Rule39ViewHolder> {

    private List<Integer> mCases;
    /**
     * Blank index read by getItemViewType and onBindViewHolder. It defaults to 0, so the first
     * cell is blank until set. A value outside 0 to size minus 1 leaves no blank cell.
     */
    private int mMissingNumber;
    private int mResourceId;
    private LayoutInflater mLayoutInflater;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule39Adapter(Context context, List<Integer> cases, int resourceId) {
        mCases = cases;
        mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule39ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == 1) {
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item, parent, false);
        } else {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
        }

        return new Rule39ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule39ViewHolder holder, int position) {
        // The blank entry is counted by getItemCount yet never read. With 6 cases and blank index
        // 2, positions 0, 1 and 3-5 get figures.
        if(position != mMissingNumber) holder.mRule39PolygolView.setmCase(mCases.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        if(position == mMissingNumber) return 1;
        else return 0;
    }

    @Override
    public int getItemCount() {
        return mCases.size();
    }

    class Rule39ViewHolder extends RecyclerView.ViewHolder {

        Rule39PolygolView mRule39PolygolView;

        public Rule39ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRule39PolygolView = itemView.findViewById(R.id.rule39_polygol);
        }
    }

}
