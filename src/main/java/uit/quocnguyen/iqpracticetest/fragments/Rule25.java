/*
 * Builds a hard puzzle screen in which Rule25Adapter shows the nine cases 0 to 8 in random order
 * in a three-column grid, with one position marked missing. Six option views hold five of the
 * cases 9 to 14 plus the missing case at a random slot. onViewCreated must run first, because it
 * fills mCases, the adapter's missing index and mCaseAnswers, and onClick and getCorrectAnswerView
 * read these. A tap clears the selection on every option, selects the tapped one and sets isTrue
 * from whether it holds the missing case before calling the base class.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule25Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule25PolygolView;

public class Rule25 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    private Rule25Adapter mRule25Adapter;
    private Rule25PolygolView mRule25PolygolView1;
    private Rule25PolygolView mRule25PolygolView2;
    private Rule25PolygolView mRule25PolygolView3;
    private Rule25PolygolView mRule25PolygolView4;
    private Rule25PolygolView mRule25PolygolView5;
    private Rule25PolygolView mRule25PolygolView6;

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

    public Rule25(){
        // Every instance of this puzzle is rated hard.
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule25, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule25_recycle_view);
        mRule25PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule25_polygol);
        mRule25PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule25_polygol);
        mRule25PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule25_polygol);
        mRule25PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule25_polygol);
        mRule25PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule25_polygol);
        mRule25PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule25_polygol);
        ((ViewGroup)mRule25PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule25PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule25PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule25PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule25PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule25PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // mCases is handed to the adapter while still empty; it is filled further down in this
        // same method.
        mRule25Adapter =  new Rule25Adapter(getActivity(), mCases, R.layout.rule25_polygol_item);
        rv.setAdapter(mRule25Adapter);

        // nextInt(9) lets any of the nine grid positions, 0 to 8, be the missing one.
        mRule25Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();

        List<Integer> caseGenerators = new ArrayList<>();
        for (int i =0; i < 9; i++){
            caseGenerators.add(i);
        }
        // Each pass takes a random remaining value and removes it, so mCases gets each of 0 to 8
        // exactly once.
        while (caseGenerators.size() > 0){
            int indexCaseGenerator = mRandom.nextInt(caseGenerators.size());
            mCases.add(caseGenerators.get(indexCaseGenerator));
            caseGenerators.remove(indexCaseGenerator);
        }

        // The candidates 9 to 14 are exactly six values and can never equal a grid case from 0 to
        // 8. The inequality check below therefore always passes, and the loop places all six in
        // random order.
        List<Integer> caseGenerator = new ArrayList<>();
        for (int i =9; i <= 14; i++){
            caseGenerator.add(i);
        }

        // Pick six wrong answers, then put the correct case at a random position
        while (mCaseAnswers.size() < 6){
            int randomIndex = mRandom.nextInt(caseGenerator.size());
            if (caseGenerator.get(randomIndex) != mCases.get(mRule25Adapter.getmMissingNumber())) {
                mCaseAnswers.add(caseGenerator.get(randomIndex));
            }
            caseGenerator.remove(randomIndex);
        }
        // One random slot is replaced by the correct case. For example, the order [12, 9, 14, 10,
        // 13, 11] with slot 2 and a correct case of 6 gives [12, 9, 6, 10, 13, 11], which drops
        // 14.
        mCaseAnswers.set(
                mRandom.nextInt(mCaseAnswers.size()),
                mCases.get(mRule25Adapter.getmMissingNumber())
        );
        mRule25PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule25PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule25PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule25PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule25PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule25PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the milliseconds elapsed since the inherited startTime, tagged with the class name.
        Log.d("iqtest", getClass().getSimpleName()+":"+ (System.currentTimeMillis() - startTime));
    }

    /**
     * Deselecting all six option parents first leaves at most one option marked as selected.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule25PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule25PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule25PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule25PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule25PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule25PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        // The listeners are set on the parent layouts, so v is a parent and the polygon view is
        // looked up inside it.
        Rule25PolygolView ownerView = v.findViewById(R.id.rule25_polygol);
        if(ownerView.getmCase() == mCases.get(mRule25Adapter.getmMissingNumber())){
            isTrue = true;
        }else{
            isTrue = false;
        }
        // This runs after isTrue is set, so the base class sees this tap's result.
        super.onClick(v);
    }

    /**
     * Checks options 1 to 6 in order and returns the parent of the first whose case equals the
     * missing case. It returns null only if none matches, which the slot overwrite in
     * onViewCreated prevents.
     */
    @Override
    public View getCorrectAnswerView() {
        if(mRule25PolygolView1.getmCase() == mCases.get(mRule25Adapter.getmMissingNumber())){
            return (ViewGroup) mRule25PolygolView1.getParent();
        }else if (mRule25PolygolView2.getmCase() == mCases.get(mRule25Adapter.getmMissingNumber())){
            return (ViewGroup) mRule25PolygolView2.getParent();
        }else if (mRule25PolygolView3.getmCase() == mCases.get(mRule25Adapter.getmMissingNumber())){
            return (ViewGroup) mRule25PolygolView3.getParent();
        }else if (mRule25PolygolView4.getmCase() == mCases.get(mRule25Adapter.getmMissingNumber())){
            return (ViewGroup) mRule25PolygolView4.getParent();
        }else if (mRule25PolygolView5.getmCase() == mCases.get(mRule25Adapter.getmMissingNumber())){
            return (ViewGroup) mRule25PolygolView5.getParent();
        }else if (mRule25PolygolView6.getmCase() == mCases.get(mRule25Adapter.getmMissingNumber())){
            return (ViewGroup) mRule25PolygolView6.getParent();
        }
        return null;
    }
}
