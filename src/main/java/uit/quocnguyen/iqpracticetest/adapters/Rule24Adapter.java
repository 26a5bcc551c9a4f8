/*
 * Shows a list of polygon model objects in a RecyclerView, with the last position always blank.
 * Unlike a stored missing index, the blank cell is fixed at size minus 1: getItemViewType gives it
 * type 1, so it uses the empty item layout. onBindViewHolder skips it and sets the model on every
 * earlier cell.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.customviews.Rule24PolygolView;
import uit.quocnguyen.iqpracticetest.models.Rule24_Polygol;

public class Rule24Adapter extends RecyclerView.Adapter<Rule24Adapter.Rule24ViewHolder>{

    /**
     * The last entry is never displayed, because its position is always the blank cell.
     */
    private List<Rule24_Polygol> mRule24_polygols;
    private Context mContext;
    private int mResourceId;
    private LayoutInflater mLayoutInflater;

    public Rule24Adapter(List<Rule24_Polygol> mCases, Context context, int mResourceId){
        this.mRule24_polygols = mCases;
        this.mContext = context;
        this.mResourceId = mResourceId;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public Rule24ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view ;
        if (viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,parent,false);
        }else {
            view = mLayoutInflater.inflate(mResourceId,parent,false);
        }


        return new Rule24ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With five models, position 4 is blank and 0 to 3 use mResourceId. An empty list gives -1
        // here, which matches no position, and the count is 0.
        if(position == mRule24_polygols.size() - 1){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(Rule24ViewHolder holder, int position) {

        // Must test the same position as getItemViewType, since that holder was inflated from the
        // empty layout.
        if(position != mRule24_polygols.size() -1){
            holder.rule24PolygolView.setmRule24_Polygol(mRule24_polygols.get(position));
            // Each bound cell is made non-clickable, so touches on it are not handled as clicks.
            holder.rule24PolygolView.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        return mRule24_polygols.size();
    }

    class Rule24ViewHolder extends RecyclerView.ViewHolder{

        Rule24PolygolView rule24PolygolView;
        public Rule24ViewHolder(View view){
            super(view);
            rule24PolygolView = view.findViewById(R.id.rule24_polygol);
        }
    }
}
