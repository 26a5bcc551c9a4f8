/*
 * Builds a three-row number puzzle in which each row holds two digits from 1 to 4, followed by the
 * two-digit number formed by putting the smaller digit first. onViewCreated fills the nine values
 * into mCases, which backs a three-column grid adapter, and picks one cell as missing. It then
 * fills six option views from a fixed list of possible row results and replaces one of them with
 * the missing value. onClick marks the chosen option and sets isTrue, while getCorrectAnswerView
 * finds the option holding the missing value; both read mCases at the adapter's missing index.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule29Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule29PolygolView;

public class Rule29 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    private Rule29PolygolView mRule29PolygolView1, mRule29PolygolView2, mRule29PolygolView3, mRule29PolygolView4, mRule29PolygolView5, mRule29PolygolView6;
    private List<Integer> mCases, mCaseAnswers;
    private Rule29Adapter mRule29Adapter;
    private GridLayoutManager gridLayoutManager;

    {
        // This runs at construction and sets the inherited difficulty before any lifecycle
        // callback.
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule29, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule29_recycle_view);
        // Every option layout uses the same child id, so each view is looked up inside its own
        // parent item.
        mRule29PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule29_polygol);
        mRule29PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule29_polygol);
        mRule29PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule29_polygol);
        mRule29PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule29_polygol);
        mRule29PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule29_polygol);
        mRule29PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule29_polygol);

        ((ViewGroup) mRule29PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule29PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule29PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule29PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule29PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule29PolygolView6.getParent()).setOnClickListener(this);

        // Three columns make each run of three consecutive mCases entries one visual row: first
        // digit, second digit, result.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule29Adapter = new Rule29Adapter(getActivity(), mCases, R.layout.rule29_polygol_item);
        rv.setAdapter(mRule29Adapter);
        // Any of the nine cells can be the missing one, whether it is a digit or a row's result.
        mRule29Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();
        // pick three distinct first values for the three rows
        int box1 = mRandom.nextInt(4) + 1;
        int step = 0;
        int box4 = -1;
        int box7 = -1;
        // Once box4 differs from box1, step becomes 1 and is never reset, so later passes redraw
        // only box7 until it differs from both. For example, box1=2 and box4=2 redraws box4; with
        // box4=3 and box7=2, box7 is redrawn until 1 or 4 comes up.
        while (step < 2) {
            if (step == 0) box4 = mRandom.nextInt(4) + 1;
            if (box4 != box1 && box4 != -1) step = 1;

            if (step == 1) box7 = mRandom.nextInt(4) + 1;
            if (box7 != box1 && box7 != box4 && box7 != -1) break;
        }

        mCases.add(box1);
        int box2 = mRandom.nextInt(4) + 1;
        // A second digit of 1 after a first digit of 1 is redrawn from 2 to 4. This means no row
        // becomes 1, 1, 11, and every result is one of the candidates listed below.
        if (box1 == 1 && box2 == 1)
            box2 = mRandom.nextInt(3) + 2;
        mCases.add(box2);
        // The result cell joins the two digits with the smaller one first: 3 and 2 give 23, 2 and
        // 4 give 24, and 4 and 4 give 44.
        mCases.add((mCases.get(0) > mCases.get(1)) ? (mCases.get(1) * 10 + mCases.get(0)) : (mCases.get(0) * 10 + mCases.get(1)));
        mCases.add(box4);
        int box5 = mRandom.nextInt(4) + 1;
        if (box4 == 1 && box5 == 1)
            box5 = mRandom.nextInt(3) + 2;
        mCases.add(box5);
        mCases.add((mCases.get(3) > mCases.get(4)) ? (mCases.get(4) * 10 + mCases.get(3)) : (mCases.get(3) * 10 + mCases.get(4)));
        mCases.add(box7);
        int box8 = mRandom.nextInt(4) + 1;
        if (box7 == 1 && box8 == 1)
            box8 = mRandom.nextInt(3) + 2;
        mCases.add(box8);
        mCases.add((mCases.get(6) > mCases.get(7)) ? (mCases.get(7) * 10 + mCases.get(6)) : (mCases.get(6) * 10 + mCases.get(7)));
        mRule29Adapter.notifyDataSetChanged();
        //generate answers
        List<Integer> answers = new ArrayList<>();
        // These nine values are every result a row can produce, because digits run from 1 to 4,
        // the smaller digit comes first and 11 is excluded above.
        answers.add(12);
        answers.add(13);
        answers.add(14);
        answers.add(22);
        answers.add(23);
        answers.add(24);
        answers.add(33);
        answers.add(34);
        answers.add(44);
        // Values are drawn without repetition, and the missing value is skipped if drawn, until
        // six are kept. The nine candidates are distinct, so at least eight are eligible and the
        // list never empties first. For example, with a missing 24, six of the other eight results
        // are kept.
        while (mCaseAnswers.size() < 6) {
            int index = mRandom.nextInt(answers.size());
            if (answers.get(index) != mCases.get(mRule29Adapter.getmMissingNumber()))
                mCaseAnswers.add(answers.get(index));
            answers.remove(index);
        }

        // Overwriting one random slot puts the missing value among the options. When a digit cell
        // is the missing one, this becomes the only single-digit option.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule29Adapter.getmMissingNumber()));
        mRule29PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule29PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule29PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule29PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule29PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule29PolygolView6.setmCase(mCaseAnswers.get(5));
        Log.d("devlog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));

    }

    /**
     * Clears the selected state on all six containers, highlights the clicked one, and sets isTrue
     * to whether its value equals the missing cell's value before delegating to the base handler.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule29PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule29PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule29PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule29PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule29PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule29PolygolView6.getParent()).setSelected(false);

        v.setSelected(true);

        if (((Rule29PolygolView) v.findViewById(R.id.rule29_polygol)).getmCase() == mCases.get(mRule29Adapter.getmMissingNumber())
                )
            isTrue = true;
        else isTrue = false;

        super.onClick(v);
    }

    /**
     * Checks options 1 to 6 in order and returns the container of the first one holding the
     * missing value, or null if none matches.
     */
    @Override
    public View getCorrectAnswerView() {
        if (mRule29PolygolView1.getmCase() == mCases.get(mRule29Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule29PolygolView1.getParent());
        if (mRule29PolygolView2.getmCase() == mCases.get(mRule29Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule29PolygolView2.getParent());
        if (mRule29PolygolView3.getmCase() == mCases.get(mRule29Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule29PolygolView3.getParent());
        if (mRule29PolygolView4.getmCase() == mCases.get(mRule29Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule29PolygolView4.getParent());
        if (mRule29PolygolView5.getmCase() == mCases.get(mRule29Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule29PolygolView5.getParent());
        if (mRule29PolygolView6.getmCase() == mCases.get(mRule29Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule29PolygolView6.getParent());
        return null;
    }
}
