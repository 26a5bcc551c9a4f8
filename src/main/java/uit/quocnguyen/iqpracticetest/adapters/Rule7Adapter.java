/*
 * Shows a list of Rule7_Polygol models in a RecyclerView, each drawn by a Rule7PolygolView set
 * through setmRule7_Polygol. The last position is always the blank cell built from the shared
 * empty layout. Both the view type and the bind test compute that position as size-1 on each call,
 * so no index has to be stored or set. The last model in the list is never drawn, and each drawn
 * view is made non-clickable.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule7PolygolView;
import uit.quocnguyen.iqpracticetest.models.Rule7_Polygol;

public class Rule7Adapter extends RecyclerView.Adapter<Rule7Adapter.Rule7ViewHolder> {
    private List<Rule7_Polygol> mRule7_polygols;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mResourceId;

    public Rule7Adapter(List<Rule7_Polygol> rule7_Polygols, Context context, int resourceId) {
        this.mRule7_polygols = rule7_Polygols;
        this.mContext = context;
        this.mResourceId = resourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Rule7ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,parent,false);
        }else {
            view = mLayoutInflater.inflate(mResourceId,parent,false);
        }
        return new Rule7ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // For 3 models, position 2 returns 1 and positions 0 and 1 return 0. An empty list matches
        // no position because size-1 is -1.
        if(position == mRule7_polygols.size()-1){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Rule7ViewHolder rule7ViewHolder, int i) {
        // The last position is left unbound so the placeholder shows nothing; this check must stay
        // in step with the view type test.
        if(i != mRule7_polygols.size()-1) {
            rule7ViewHolder.rule7PolygolView.setmRule7_Polygol(mRule7_polygols.get(i));
            // Clears the clickable flag on each drawn polygon; the blank cell's view is not
            // changed.
            rule7ViewHolder.rule7PolygolView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return mRule7_polygols.size();
    }

    class Rule7ViewHolder extends RecyclerView.ViewHolder{
        Rule7PolygolView rule7PolygolView;
        public Rule7ViewHolder(@NonNull View itemView) {
            super(itemView);
            rule7PolygolView = itemView.findViewById(R.id.rule7_polygol);
        }
    }
}
