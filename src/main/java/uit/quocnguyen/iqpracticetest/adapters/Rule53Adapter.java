/*
 * Fills a RecyclerView with exactly four cells. Every cell except the one at mMissingNumber gets
 * the same setWrongRule call with mTotalNumber; the cell at mMissingNumber gets the empty layout.
 * No list backs the cells, so only that blank position tells them apart. Both numbers are read
 * when cells are typed and bound, and both start at 0, so they need to be set before the grid is
 * laid out.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule53PolygolView;

public class Rule53Adapter extends RecyclerView.Adapter<Rule53Adapter.Rule53ViewHolder> {
    private int mResourceId;
    private int mMissingNumber;

    /**
     * The only per-adapter value passed to the views, and every drawn cell receives the same
     * number.
     */
    public int getmTotalNumber() {
        return mTotalNumber;
    }

    public void setmTotalNumber(int mTotalNumber) {
        this.mTotalNumber = mTotalNumber;
    }

    private int mTotalNumber;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    private LayoutInflater mLayoutInflater;

    class Rule53ViewHolder extends RecyclerView.ViewHolder {
        Rule53PolygolView mRule53PolygolView;
        public Rule53ViewHolder(final View itemView) {
            super(itemView);
            this.mRule53PolygolView = itemView.findViewById(R.id.rule53_polygol);
        }
    }

    public Rule53Adapter(Context context,  int resourceID) {

        this.mResourceId = resourceID;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule53ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        if  (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.rule6_empty_item, viewGroup, false);
        }
        else {
            itemView = mLayoutInflater.inflate(mResourceId, viewGroup, false);

        }
        return new Rule53ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule53ViewHolder viewHolder, int i) {
        // The null check, not the position, skips the blank cell. If the empty layout has no
        // rule53_polygol view, the holder's field is null.
        if (viewHolder.mRule53PolygolView != null) viewHolder.mRule53PolygolView.setWrongRule(false,this.mTotalNumber ,false);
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
        // Fixed at four. An mMissingNumber outside 0 to 3 leaves every cell drawn.
        return 4;
    }
}
