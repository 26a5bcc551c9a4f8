/*
 * Builds a hard puzzle screen in which Rule23Adapter shows the nine cases 0 to 8 in random order
 * in a three-column grid, one grid position is marked missing, and six option views each hold a
 * candidate case. Exactly one option holds the missing case. onViewCreated must run first, because
 * it fills mCases, the adapter's missing index and mCaseAnswers, and onClick and
 * getCorrectAnswerView both read these. A tap clears the selection on every option, selects the
 * tapped one and records in isTrue whether it holds the missing case before calling the base
 * class.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule23Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule23PolygolView;

public class Rule23 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    private Rule23Adapter mRule23Adapter;
    private Rule23PolygolView mRule23PolygolView1;
    private Rule23PolygolView mRule23PolygolView2;
    private Rule23PolygolView mRule23PolygolView3;
    private Rule23PolygolView mRule23PolygolView4;
    private Rule23PolygolView mRule23PolygolView5;
    private Rule23PolygolView mRule23PolygolView6;

    /**
     * The six option values, in the order they are given to option views 1 to 6.
     */
    private List<Integer> mCaseAnswers;
    /**
     * A random order of the cases 0 to 8, one per grid cell; the entry at the adapter's missing
     * index is the correct answer.
     */
    private List<Integer> mCases;
    private GridLayoutManager gridLayoutManager;

    public Rule23(){
        // Every instance of this puzzle is rated hard.
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule23, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule23_recycle_view);
        mRule23PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule23_polygol);
        mRule23PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule23_polygol);
        mRule23PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule23_polygol);
        mRule23PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule23_polygol);
        mRule23PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule23_polygol);
        mRule23PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule23_polygol);
        ((ViewGroup)mRule23PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule23PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule23PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule23PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule23PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule23PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // mCases is handed to the adapter while still empty; it is filled further down in this
        // same method.
        mRule23Adapter =  new Rule23Adapter(getActivity(), mCases, R.layout.rule23_polygol_item);
        rv.setAdapter(mRule23Adapter);

        // nextInt(8) + 1 gives a missing index from 1 to 8, so grid position 0 is never the one
        // chosen.
        mRule23Adapter.setmMissingNumber(mRandom.nextInt(9-1)+1);
        mCaseAnswers = new ArrayList<>();

        List<Integer> caseGenerators = new ArrayList<>();
        for (int i =0; i < 9; i++){
            caseGenerators.add(i);
        }
        // Each pass takes a random remaining value and removes it, so mCases gets each of 0 to 8
        // exactly once; for example, drawing 4 and then 7 starts mCases as [4, 7, ...].
        while (caseGenerators.size() > 0){
            int indexCaseGenerator = mRandom.nextInt(caseGenerators.size());
            mCases.add(caseGenerators.get(indexCaseGenerator));
            caseGenerators.remove(indexCaseGenerator);
        }

        // The candidates are 0 to 10. Each draw is removed so no value is offered twice, and at
        // most one value is skipped, so ten or more remain to fill the six slots.
        List<Integer> caseGenerator = new ArrayList<>();
        for (int i =0; i < 11; i++){
            caseGenerator.add(i);
        }

        // Pick six wrong answers, then put the correct case at a random position
        while (mCaseAnswers.size() < 6){
            int randomIndex = mRandom.nextInt(caseGenerator.size());
            if (caseGenerator.get(randomIndex) != mCases.get(mRule23Adapter.getmMissingNumber())) {
                mCaseAnswers.add(caseGenerator.get(randomIndex));
            }
            caseGenerator.remove(randomIndex);
        }
        // The six wrong picks exclude the correct case, so overwriting one random slot puts it in
        // exactly one option. For example, a correct case of 3, wrong picks [5, 0, 9, 2, 7, 10]
        // and slot 4 give [5, 0, 9, 2, 3, 10].
        mCaseAnswers.set(
                mRandom.nextInt(mCaseAnswers.size()),
                mCases.get(mRule23Adapter.getmMissingNumber())
        );

        mRule23PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule23PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule23PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule23PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule23PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule23PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the milliseconds elapsed since the inherited startTime, tagged with the class name.
        Log.d("iqtest", getClass().getSimpleName()+":"+ (System.currentTimeMillis() - startTime));
    }

    /**
     * Deselecting all six option parents first leaves at most one option marked as selected.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule23PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule23PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule23PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule23PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule23PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule23PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        // The listeners are set on the parent layouts, so v is a parent and the polygon view is
        // looked up inside it.
        Rule23PolygolView ownerView = v.findViewById(R.id.rule23_polygol);
        if(ownerView.getmCase() == mCases.get(mRule23Adapter.getmMissingNumber())){
            isTrue = true;
        }else{
            isTrue = false;
        }
        // This runs after isTrue is set, so the base class sees this tap's result.
        super.onClick(v);
    }

    /**
     * Checks options 1 to 6 in order and returns the parent of the first whose case equals the
     * missing case. It returns null only if none matches, which the answer setup in onViewCreated
     * prevents.
     */
    @Override
    public View getCorrectAnswerView() {
        if(mRule23PolygolView1.getmCase() == mCases.get(mRule23Adapter.getmMissingNumber())){
            return (ViewGroup) mRule23PolygolView1.getParent();
        }else if (mRule23PolygolView2.getmCase() == mCases.get(mRule23Adapter.getmMissingNumber())){
            return (ViewGroup) mRule23PolygolView2.getParent();
        }else if (mRule23PolygolView3.getmCase() == mCases.get(mRule23Adapter.getmMissingNumber())){
            return (ViewGroup) mRule23PolygolView3.getParent();
        }else if (mRule23PolygolView4.getmCase() == mCases.get(mRule23Adapter.getmMissingNumber())){
            return (ViewGroup) mRule23PolygolView4.getParent();
        }else if (mRule23PolygolView5.getmCase() == mCases.get(mRule23Adapter.getmMissingNumber())){
            return (ViewGroup) mRule23PolygolView5.getParent();
        }else if (mRule23PolygolView6.getmCase() == mCases.get(mRule23Adapter.getmMissingNumber())){
            return (ViewGroup) mRule23PolygolView6.getParent();
        }
        return null;
    }
}
