/*
 * Sets up a puzzle screen with a three-column grid drawn by Rule55Adapter and six tappable answer
 * options. onViewCreated shuffles the values 0 to 8 into mCases and picks one grid index from 0 to
 * 8 as missing. The six options are filled with distinct values from 0 to 23 that skip the missing
 * cell's value, and then that value is written into one random option. onClick selects the tapped
 * option's parent frame and sets isTrue by comparing its case with the missing value.
 * getCorrectAnswerView finds the option holding that value.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule55Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule55PolygolView;

public class Rule55 extends BaseFragment {
    private GridLayoutManager gridLayoutManager;
    private RecyclerView rv;
    /**
     * Nine grid values in random order of 0 to 8, so each appears once; the entry at the adapter's
     * missing index is the answer.
     */
    private List<Integer> mCases;
    private Rule55Adapter mRule55Adapter;
    /**
     * The six option values, with index i going to option i + 1.
     */
    private List<Integer> mCaseAnswers;
    private Rule55PolygolView mRule55PolygolView1;
    private Rule55PolygolView mRule55PolygolView2;
    private Rule55PolygolView mRule55PolygolView3;
    private Rule55PolygolView mRule55PolygolView4;
    private Rule55PolygolView mRule55PolygolView5;
    private Rule55PolygolView mRule55PolygolView6;

    public Rule55() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule55, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule55_recycle_view);
        mRule55PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule55_polygol);
        mRule55PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule55_polygol);
        mRule55PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule55_polygol);
        mRule55PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule55_polygol);
        mRule55PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule55_polygol);
        mRule55PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule55_polygol);

        ((ViewGroup) mRule55PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule55PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule55PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule55PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule55PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule55PolygolView6.getParent()).setOnClickListener(this);

        // Sets the inherited mType to 0, 1 or 2.
        mType = mRandom.nextInt(3);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // The adapter receives mCases while it is empty; the list is filled below, and
        // notifyDataSetChanged is called afterwards.
        mRule55Adapter = new Rule55Adapter(getActivity(), mCases, R.layout.rule55_polygol_item);
        rv.setAdapter(mRule55Adapter);

        // The missing index is chosen before mCases is filled and is read only after the shuffle.
        mRule55Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();

        List<Integer> allCases = new ArrayList<>();
        int randomNum = 0;
        for (int i = 0; i < 9; i++) {
            allCases.add(i);
        }

        // Random-position moves shuffle 0 to 8 into mCases; randomNum is an int, so remove deletes
        // by position, not by value.
        while (allCases.size() > 0) {
            randomNum = mRandom.nextInt(allCases.size());
            mCases.add(allCases.get(randomNum));
            allCases.remove(randomNum);
        }
        mRule55Adapter.notifyDataSetChanged();

        // Twenty-four candidates from 0 to 23 overlap the grid range, so the missing cell's value
        // is among them.
        List<Integer> caseList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            caseList.add(i);
        }

        // Draws without replacement: a candidate equal to the missing cell's value is discarded
        // but still removed, so it cannot come back. With at most one discard from twenty-four
        // candidates, at most seven draws are needed.
        while (mCaseAnswers.size() < 6) {
            randomNum = mRandom.nextInt(caseList.size());
            if (caseList.get(randomNum) != mCases.get(mRule55Adapter.getmMissingNumber())) {
                mCaseAnswers.add(caseList.get(randomNum));
            }
            caseList.remove(randomNum);
        }
        // For example, mCases [4, 7, 0, ...] with missing index 1 gives answer 7; draws [12, 3,
        // 20, 9, 15, 1] with slot 2 become [12, 3, 7, 9, 15, 1], so 7 appears exactly once and one
        // drawn value is dropped.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule55Adapter.getmMissingNumber()));

        // Options 1 to 6 receive slots 0 to 5.
        mRule55PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule55PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule55PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule55PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule55PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule55PolygolView6.setmCase(mCaseAnswers.get(5));

        Log.d("applog", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));

    }

    @Override
    public void onClick(View v) {

        ((ViewGroup) mRule55PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule55PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule55PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule55PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule55PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule55PolygolView6.getParent()).setSelected(false);
        // Once all six frames are cleared, only the tapped one remains selected.
        v.setSelected(true);

        // The answer is right when the tapped polygon's case equals the mCases entry at the
        // missing index.
        isTrue = ((Rule55PolygolView) v.findViewById(R.id.rule55_polygol)).getmCase() == mCases.get(mRule55Adapter.getmMissingNumber());
        // isTrue is assigned before the base class click handling runs.
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Returns the parent of the first option, in order 1 to 6, whose case matches the missing
        // cell's value.
        if (mRule55PolygolView1.getmCase() == mCases.get(mRule55Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule55PolygolView1.getParent();
        } else if (mRule55PolygolView2.getmCase() == mCases.get(mRule55Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule55PolygolView2.getParent();
        } else if (mRule55PolygolView3.getmCase() == mCases.get(mRule55Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule55PolygolView3.getParent();
        } else if (mRule55PolygolView4.getmCase() == mCases.get(mRule55Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule55PolygolView4.getParent();
        } else if (mRule55PolygolView5.getmCase() == mCases.get(mRule55Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule55PolygolView5.getParent();
        } else if (mRule55PolygolView6.getmCase() == mCases.get(mRule55Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule55PolygolView6.getParent();
        } else {
            // Reached only when no option holds the missing cell's value.
            return null;
        }
    }
}
