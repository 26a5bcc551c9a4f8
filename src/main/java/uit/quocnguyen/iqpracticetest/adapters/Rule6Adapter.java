/*
 * Shows a list of Rule6_Polygol models in a RecyclerView, drawing each through a Rule6PolygolView.
 * The last position always gets the shared empty layout. The blank slot is derived from the list
 * size, not a stored index, so getItemViewType and onBindViewHolder pick the same position. The
 * final model in the list is therefore never drawn. Every drawn cell has its clickable flag
 * cleared after binding.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule6PolygolView;
import uit.quocnguyen.iqpracticetest.models.Rule6_Polygol;

public class Rule6Adapter extends RecyclerView.Adapter<Rule6Adapter.Rule6ViewHolder> {
    private List<Rule6_Polygol> mRule6_polygols;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mResourceId;

    public Rule6Adapter(List<Rule6_Polygol> rule6_polygols, Context context, int resourceId) {
        this.mRule6_polygols = rule6_polygols;
        this.mContext = context;
        this.mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule6ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,parent,false);
        }else {
            view = mLayoutInflater.inflate(mResourceId,parent,false);
        }
        return new Rule6ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 models, only position 4 is type 1. An empty list gives size-1 = -1 so no position
        // matches, and a one-element list shows just the blank cell.
        if(position == mRule6_polygols.size()-1){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Rule6ViewHolder rule6ViewHolder, int i) {
        // Skips the last position, matching the view type test above, so the empty cell is never
        // handed a model.
        if(i != mRule6_polygols.size()-1) {
            rule6ViewHolder.rule6PolygolView.setmRule6_polygol(mRule6_polygols.get(i));
            // Clears the clickable flag on each bound polygon view; the blank cell's view is not
            // touched.
            rule6ViewHolder.rule6PolygolView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return mRule6_polygols.size();
    }

    class Rule6ViewHolder extends RecyclerView.ViewHolder{
        Rule6PolygolView rule6PolygolView;
        public Rule6ViewHolder(@NonNull View itemView) {
            super(itemView);
            rule6PolygolView = itemView.findViewById(R.id.rule6_polygol);
        }
    }
}
