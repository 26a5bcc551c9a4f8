/*
 * Builds a puzzle from a 3-column grid of Rule49PolygolView.TOTAL_CASES polygon cases kept in
 * order, plus six answer options, and judges the tapped option. onViewCreated picks a random
 * missing index and fills the options with distinct values from 9..17, then overwrites one random
 * slot with the case at that index. Because mCases holds 0, 1, 2, ... in order, the correct case
 * equals the missing index. onClick and getCorrectAnswerView compare against mCases at that index,
 * so onViewCreated must have run.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule49Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule49PolygolView;

public class Rule49 extends BaseFragment implements View.OnClickListener {

    private RecyclerView rv;
    /**
     * Each option polygon lives in its own parent container, which takes the clicks and the
     * selected state.
     */
    private Rule49PolygolView mRule49PolygolView1,mRule49PolygolView2,mRule49PolygolView3,mRule49PolygolView4,mRule49PolygolView5,mRule49PolygolView6;

    private Rule49Adapter mRule49Adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * mCases is the grid content; mCaseAnswers is the case per option, in option order.
     */
    private List<Integer> mCases,mCaseAnswers;

    public Rule49() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule49,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv  = view.findViewById(R.id.rule49_recycle_view);

        // The shared rule49_polygol id forces each lookup to start from its parent_polygol_item
        // container.
        mRule49PolygolView1 =  view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule49_polygol);
        mRule49PolygolView2 =  view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule49_polygol);
        mRule49PolygolView3 =  view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule49_polygol);
        mRule49PolygolView4 =  view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule49_polygol);
        mRule49PolygolView5 =  view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule49_polygol);
        mRule49PolygolView6 =  view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule49_polygol);

        ((ViewGroup)mRule49PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule49PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule49PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule49PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule49PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule49PolygolView6.getParent()).setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();

        // The adapter gets mCases before it is filled, so notifyDataSetChanged follows the fill.
        mRule49Adapter = new Rule49Adapter(getActivity(),mCases,R.layout.rule49_polygol_item);
        rv.setAdapter(mRule49Adapter);
        // The index ranges over 0..TOTAL_CASES-1, matching the size mCases reaches below.
        mRule49Adapter.setmMissingNumber(mRandom.nextInt(Rule49PolygolView.TOTAL_CASES));
        mCaseAnswers = new ArrayList<>();

        // Unlike the shuffled grids, cases are added in order, so mCases.get(i) == i and the
        // correct case is the missing index itself.
        for (int i = 0 ; i < Rule49PolygolView.TOTAL_CASES ; i++){

            mCases.add(i);
        }

        mRule49Adapter.notifyDataSetChanged();

        // Wrong answers are drawn from 9..17; one slot is then replaced by the correct case
        List<Integer> mListTemp3 = new ArrayList<>();
        for (int i = 9 ; i <= 17 ; i++){
            mListTemp3.add(i);
        }

        // Nine candidates, at most one equal to the correct case, leave at least eight for six
        // slots, so the loop always ends; removed candidates are never redrawn, so answers stay
        // distinct.
        while (mCaseAnswers.size() < 6){
            int index = mRandom.nextInt(mListTemp3.size());
            if (mListTemp3.get(index) != mCases.get(mRule49Adapter.getmMissingNumber())){
                mCaseAnswers.add(mListTemp3.get(index));
            }
            mListTemp3.remove(index);
        }

        // Example: missing index 5 and answers [14,9,17,11,12,16] with slot 0 chosen gives
        // [5,9,17,11,12,16].
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()),mCases.get(mRule49Adapter.getmMissingNumber()));

        // Option N shows mCaseAnswers.get(N-1).
        mRule49PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule49PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule49PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule49PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule49PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule49PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the milliseconds since the inherited startTime.
        Log.d("devtag", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View view) {
        ((ViewGroup)mRule49PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule49PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule49PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule49PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule49PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule49PolygolView6.getParent()).setSelected(false);
        view.setSelected(true);
        // The tapped view is the option's container, so the polygon is found inside it by id.
        isTrue = ((Rule49PolygolView) view.findViewById(R.id.rule49_polygol)).getmCase() == mCases.get(mRule49Adapter.getmMissingNumber());
        // isTrue is updated before the base class handles the click.
        super.onClick(view);
    }

    @Override
    public View getCorrectAnswerView() {
        // Returns the container of the first option showing the correct case; the filter keeps
        // that value to a single slot, and null is returned if no option matches.
        if (mRule49PolygolView1.getmCase() == mCases.get(mRule49Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule49PolygolView1.getParent());
        }
        if (mRule49PolygolView2.getmCase() == mCases.get(mRule49Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule49PolygolView2.getParent());
        }
        if (mRule49PolygolView3.getmCase() == mCases.get(mRule49Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule49PolygolView3.getParent());
        }
        if (mRule49PolygolView4.getmCase() == mCases.get(mRule49Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule49PolygolView4.getParent());
        }
        if (mRule49PolygolView5.getmCase() == mCases.get(mRule49Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule49PolygolView5.getParent());
        }
        if (mRule49PolygolView6.getmCase() == mCases.get(mRule49Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule49PolygolView6.getParent());
        }
        return null;
    }
}
