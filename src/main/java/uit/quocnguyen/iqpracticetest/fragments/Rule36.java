/*
 * Builds one puzzle: a three-column grid of nine cases with one hidden cell, plus six answer
 * shapes, exactly one of which carries the hidden cell's value. onViewCreated fills mCases either
 * as three runs of consecutive values or as 0 to 8, and turns the first 8 into 0. It then draws
 * five distractors that differ from the hidden value and plants the real value in a random slot.
 * onClick and getCorrectAnswerView both compare an option's case with mCases at the adapter's
 * missing index, so they rely on onViewCreated having run first.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule36Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule36PolygolView;

public class Rule36 extends BaseFragment implements View.OnClickListener{

    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;

    /**
     * Answer shapes; each sits inside its own clickable parent, and that parent, not the shape, is
     * what gets selected or returned as the correct answer.
     */
    private Rule36PolygolView mRule36PolygolView1, mRule36PolygolView2, mRule36PolygolView3,
            mRule36PolygolView4, mRule36PolygolView5, mRule36PolygolView6;
    private Rule36Adapter mRule36Adapter;

    private List<Integer> mCases;
    private List<Integer> mCaseAnswers;


    {
        // Runs on every construction, so the inherited level is NORMAL before any lifecycle
        // callback.
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_rule36, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        rv = view.findViewById(R.id.rule36_recycle_view);

        // Every option item reuses the id rule36_polygol, so each shape is looked up inside its
        // own parent rather than from the root view.
        mRule36PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule36_polygol);
        mRule36PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule36_polygol);
        mRule36PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule36_polygol);
        mRule36PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule36_polygol);
        mRule36PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule36_polygol);
        mRule36PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule36_polygol);

        ((ViewGroup)mRule36PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule36PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule36PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule36PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule36PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule36PolygolView6.getParent()).setOnClickListener(this);


        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);


        mCases = new ArrayList<>();

        mRule36Adapter = new Rule36Adapter(getActivity(), mCases, R.layout.rule36_polygol_item);
        rv.setAdapter(mRule36Adapter);


        // The hidden cell is a grid position from 0 to 8; the expected answer is mCases at that
        // position, not the position itself.
        mRule36Adapter.setmMissingNumber(mRandom.nextInt(9));

        mCaseAnswers = new ArrayList<>();

        int index = -1;
        int index2 = -1;
        int index3 = -1;

        // Even odds between three runs of consecutive values and the plain sequence 0 to 8.
        if(mRandom.nextInt(2)!=0){
            // Each pass adds a run of three values from a random start in 0 to 6, so values stay
            // within 0 to 8. A start equal to an earlier one is reset and redrawn, and three runs
            // end the loop at nine cases. For example, starts 2, 5 and 3 give 2,3,4,5,6,7,3,4,5.
            while (mCases.size() < 9) {
                if (index == -1) {
                    index = mRandom.nextInt(7);
                    mCases.add(index);
                    mCases.add(index + 1);
                    mCases.add(index + 2);

                } else if (index2 == -1) {
                    index2 = mRandom.nextInt(7);
                    if (index2 != index) {
                        mCases.add(index2);
                        mCases.add(index2 + 1);
                        mCases.add(index2 + 2);
                    } else {
                        index2 = -1;
                    }
                } else if (index3 == -1) {
                    index3 = mRandom.nextInt(7);
                    if (index3 != index && index3 != index2) {
                        mCases.add(index3);
                        mCases.add(index3 + 1);
                        mCases.add(index3 + 2);
                    } else {
                        index3 = -1;
                    }
                }
            }
        }else {
            for (int i = 0; i < 9; i++) {
                mCases.add(i);
            }
        }

        // Only a run starting at 6 reaches 8, and starts are distinct, so there is at most one 8.
        // The run 6,7,8 becomes 6,7,0, which leaves every case in 0 to 7.
        for (int i = 0; i< mCases.size();i++){
            if(mCases.get(i)==8){
                mCases.set(i, 0);
                break;
            }
        }

        mRule36Adapter.notifyDataSetChanged();

        List<Integer> options = new ArrayList<>();

        for (int i = 0; i<17; i++){
            options.add(i);
        }

        // remove(8) removes by index, and index 8 holds the value 8, leaving 16 candidates: 0 to 7
        // and 9 to 16.
        options.remove(8);

        // Every draw discards its candidate whether kept or not, so the hidden value is dropped
        // once and cannot come back. The 15 remaining candidates are enough for six distinct
        // picks.
        while (mCaseAnswers.size() < 6){
            int o = mRandom.nextInt(options.size());

            if(options.get(o) != mCases.get(mRule36Adapter.getmMissingNumber())){
                mCaseAnswers.add(options.get(o));
            }
            options.remove(o);
        }

        // Because no distractor equals the hidden value, this overwrite leaves exactly one correct
        // answer; the distractor it replaces is lost.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule36Adapter.getmMissingNumber()));

        mRule36PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule36PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule36PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule36PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule36PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule36PolygolView6.setmCase(mCaseAnswers.get(5));


        // Logs the elapsed milliseconds since the inherited startTime.
        Log.d("nvquoc", getClass().getSimpleName()+ ":" + (System.currentTimeMillis() - startTime));

    }


    /**
     * Deselects all six parents before selecting the tapped one, so only one choice is ever
     * highlighted. isTrue is assigned before super.onClick(v), so any read of it inside the base
     * handler sees this pick.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule36PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule36PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule36PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule36PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule36PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule36PolygolView6.getParent()).setSelected(false);

        v.setSelected(true);
        Rule36PolygolView rule36PolygolView = v.findViewById(R.id.rule36_polygol);
        if(rule36PolygolView.getmCase() == mCases.get(mRule36Adapter.getmMissingNumber())){
            isTrue = true;
        }else {
            isTrue = false;
        }
        super.onClick(v);
    }


    /**
     * Checks the options in order one to six and returns the parent of the first whose case
     * matches the hidden value. It returns null if none match.
     */
    @Override
    public View getCorrectAnswerView() {
        if (mRule36PolygolView1.getmCase() == mCases.get(mRule36Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule36PolygolView1.getParent());
        } else if (mRule36PolygolView2.getmCase() == mCases.get(mRule36Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule36PolygolView2.getParent());
        } else if (mRule36PolygolView3.getmCase() == mCases.get(mRule36Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule36PolygolView3.getParent());
        } else if (mRule36PolygolView4.getmCase() == mCases.get(mRule36Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule36PolygolView4.getParent());
        } else if (mRule36PolygolView5.getmCase() == mCases.get(mRule36Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule36PolygolView5.getParent());
        } else if (mRule36PolygolView6.getmCase() == mCases.get(mRule36Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule36PolygolView6.getParent());
        } else {
            return null;
        }
    }

}
