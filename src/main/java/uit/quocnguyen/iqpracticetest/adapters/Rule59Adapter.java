/*
 * Shows the integer cases in a RecyclerView, drawing each with a Rule59PolygolView, and leaves one
 * cell blank at the index in mMissingNumber. getItemViewType marks that index as type 1 so
 * onCreateViewHolder inflates the empty layout for it. onBindViewHolder uses the same test to skip
 * it. Because the index starts at 0 and the setter does not notify, callers set it before display
 * or trigger a rebind themselves.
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
import uit.quocnguyen.iqpracticetest.customviews.Rule59PolygolView;

public class Rule59Adapter extends RecyclerView.Adapter<Rule59Adapter.Rule59ViewHolder> {
    private List<Integer> mCases;
    private int mMissingNumber;
    private LayoutInflater mLayoutInflater;
    private int mResourceId;

    public int getmMissingNumber() {
        return mMissingNumber;
    }

    public void setmMissingNumber(int mMissingNumber) {
        this.mMissingNumber = mMissingNumber;
    }

    public Rule59Adapter(Context context, List<Integer> cases, int mResourceId) {
        this.mCases = cases;
        this.mResourceId = mResourceId;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public Rule59ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view ;
        if(viewType == 1){
            view = mLayoutInflater.inflate(R.layout.rule6_empty_item,parent,false);
        }else{
            view = mLayoutInflater.inflate(mResourceId,parent,false);
        }
        return new Rule59ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rule59ViewHolder holder, int position) {
            // Skipping the missing index means its list element is read nowhere.
            if (position != mMissingNumber)
                holder.mRule59PolygolView.setmCase(mCases.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        if(position == mMissingNumber)
            return 1;
        return 0;
    }

    @Override
    public int getItemCount() {
        return mCases.size();
    }

    class Rule59ViewHolder extends RecyclerView.ViewHolder {
        Rule59PolygolView mRule59PolygolView;

        public Rule59ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRule59PolygolView = itemView.findViewById(R.id.rule59_polygol);
        }
    }
}
