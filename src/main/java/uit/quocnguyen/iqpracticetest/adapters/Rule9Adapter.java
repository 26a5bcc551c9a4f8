/*
 * Shows a list of strings in a RecyclerView, one inflated item per string, and shows "?" instead
 * of the text at up to two masked positions. The caller picks the masked positions through the
 * setters, and both start at 0, so the first item shows "?" until they are set. The setters do not
 * notify the adapter, so rows already bound keep their text until they are bound again.
 */
package uit.quocnguyen.iqpracticetest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uit.quocnguyen.iqpracticetest.R;

public class Rule9Adapter extends RecyclerView.Adapter<Rule9Adapter.Rule9ViewHolder> {

    private List<String> mStrings;

    private int mResourceId;

    private LayoutInflater mLayoutInflater;

    private int mMissingPosition1;
    private int mMissingPosition2;

    public int getmMissingPosition1() {
        return mMissingPosition1;
    }

    public void setmMissingPosition1(int mMissingPosition1) {
        this.mMissingPosition1 = mMissingPosition1;
    }

    public int getmMissingPosition2() {
        return mMissingPosition2;
    }

    public void setmMissingPosition2(int mMissingPosition2) {
        this.mMissingPosition2 = mMissingPosition2;
    }

    public Rule9Adapter(Context context, List<String> strings, int resourceId){
        this.mStrings = strings;
        this.mResourceId = resourceId;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Rule9ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(mResourceId, parent, false);
        return new Rule9ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Rule9ViewHolder holder, int position) {
        // A position that matches either masked index shows "?"; if both indexes hold the same
        // value, only one item is hidden.
        if (position == mMissingPosition1 || position == mMissingPosition2){
            holder.tvString.setText("?");
        } else {
            holder.tvString.setText(mStrings.get(position).toString());
        }
    }

    @Override
    public int getItemCount() {
        return mStrings.size();
    }

    class Rule9ViewHolder extends RecyclerView.ViewHolder{

        TextView tvString;

        public Rule9ViewHolder(View itemView) {
            super(itemView);
            // The item layout passed as resourceId must contain a TextView with id tvNumber, or
            // tvString is null and setText throws when a row is bound.
            tvString = itemView.findViewById(R.id.tvNumber);
        }
    }
}
