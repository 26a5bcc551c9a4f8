/*
 * Fills a RecyclerView with one custom figure per position, built from two parallel lists: integer
 * lists and matching booleans. One chosen index is a blank cell. getItemViewType returns 1 there,
 * so onCreateViewHolder inflates the shared empty layout. Other positions get the caller's layout,
 * and onBindViewHolder passes the list and boolean at that position to the figure view.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule41PolygolView;

public class Rule41Adapter extends RecyclerView.Adapter<Rule41Adapter.Rule41ViewHolder> {

    private List<List<Integer>> mCases;
    /**
     * Read at the same positions as mCases, so it needs an entry for every drawn index.
     * getItemCount uses only the size of mCases.
     */
    private List<Boolean> mInsides;
    /**
     * Blank index read by getItemViewType and onBindViewHolder. It defaults to 0 until set, and
     * the setter does not notify the RecyclerView.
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

    public Rule41Adapter(Context context, List<List<Integer>> cases, List<Boolean> isInsides, int resourceId) {
        mCases = cases;
        mInsides = isInsides;
        mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule41ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == 1) {
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item, parent, false);
        } else {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
        }

        return new Rule41ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule41ViewHolder holder, int position) {
        // Neither list is read at the blank index. With 4 cases and blank index 2, entries 0, 1
        // and 3 of both lists are used.
        if(position != mMissingNumber) holder.mRule41PolygolView.setDatas(mCases.get(position), mInsides.get(position));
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

    class Rule41ViewHolder extends RecyclerView.ViewHolder {

        Rule41PolygolView mRule41PolygolView;

        public Rule41ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRule41PolygolView = itemView.findViewById(R.id.rule41_polygol);
        }
    }

}
