/*
 * Sets up a puzzle screen with a three-column grid drawn by Rule54Adapter and six tappable answer
 * options. onViewCreated shuffles three each of the values 0, 1 and 2 into mCases for the grid and
 * picks a missing-cell index from 0 to 8. The six options get five distinct values from 3 to 17,
 * plus the missing cell's value at one random slot. onClick selects the tapped option's parent
 * frame and sets isTrue when its case equals the missing cell's value. getCorrectAnswerView
 * returns the parent of the first option holding that value.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule54Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule54PolygolView;

public class Rule54 extends BaseFragment {
    private GridLayoutManager gridLayoutManager;
    private RecyclerView rv;
    /**
     * One value per grid cell; after onViewCreated it holds a random order of three 0s, three 1s
     * and three 2s, and the entry at the adapter's missing index is the value the right option
     * must show.
     */
    private List<Integer> mCases;
    private Rule54Adapter mRule54Adapter;
    /**
     * The six option values in display order, with index 0 going to option 1.
     */
    private List<Integer> mCaseAnswers;
    /**
     * Option polygon views; their parents are the frames that take clicks and the selected state.
     */
    private Rule54PolygolView mRule54PolygolView1;
    private Rule54PolygolView mRule54PolygolView2;
    private Rule54PolygolView mRule54PolygolView3;
    private Rule54PolygolView mRule54PolygolView4;
    private Rule54PolygolView mRule54PolygolView5;
    private Rule54PolygolView mRule54PolygolView6;

    public Rule54() {
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule54, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule54_recycle_view);
        mRule54PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule54_polygol);
        mRule54PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule54_polygol);
        mRule54PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule54_polygol);
        mRule54PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule54_polygol);
        mRule54PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule54_polygol);
        mRule54PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule54_polygol);

        ((ViewGroup) mRule54PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule54PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule54PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule54PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule54PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule54PolygolView6.getParent()).setOnClickListener(this);

        // Sets the inherited mType to 0, 1 or 2.
        mType = mRandom.nextInt(3);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // mCases is handed to the adapter while still empty, is filled below, and
        // notifyDataSetChanged is called afterwards.
        mRule54Adapter = new Rule54Adapter(getActivity(), mCases, R.layout.rule54_polygol_item);
        rv.setAdapter(mRule54Adapter);

        // An index from 0 to 8, one for each of the nine grid values.
        mRule54Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();

        // Three copies each of 0, 1 and 2 give nine values for nine cells.
        ArrayList<Integer> allCases = new ArrayList<>();
        allCases.add(0);
        allCases.add(0);
        allCases.add(0);
        allCases.add(1);
        allCases.add(1);
        allCases.add(1);
        allCases.add(2);
        allCases.add(2);
        allCases.add(2);
        int randomNum = 0;
        // Moves values one at a time from random positions into mCases; remove(int) deletes by
        // position. For example, picks at 4, 0 and 6 take 1, 0 and 2 in that order.
        while (allCases.size() > 0) {
            randomNum = mRandom.nextInt(allCases.size());
            mCases.add(allCases.get(randomNum));
            allCases.remove(randomNum);
        }
        mRule54Adapter.notifyDataSetChanged();

        // Fifteen candidates from 3 to 17, all above the 0 to 2 range of the grid values.
        List<Integer> occurrenceList = new ArrayList<>();
        for (int i = 3; i <= 17; i++) {
            occurrenceList.add(i);
        }

        // Each draw removes its candidate, so the six collected values are distinct; no candidate
        // equals a grid value, so six draws fill the list.
        while (mCaseAnswers.size() < 6) {
            randomNum = mRandom.nextInt(occurrenceList.size());
            if (occurrenceList.get(randomNum) != mCases.get(mRule54Adapter.getmMissingNumber())) {
                mCaseAnswers.add(occurrenceList.get(randomNum));
            }
            occurrenceList.remove(randomNum);
        }
        // Overwrites one random slot with the missing cell's value; for example, draws [5, 11, 3,
        // 17, 8, 14] with answer 2 and slot 0 give [2, 11, 3, 17, 8, 14], so exactly one option
        // matches.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule54Adapter.getmMissingNumber()));

        // Slots 0 to 5 go to options 1 to 6.
        mRule54PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule54PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule54PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule54PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule54PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule54PolygolView6.setmCase(mCaseAnswers.get(5));

        Log.d("applog", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));

    }

    @Override
    public void onClick(View v) {

        ((ViewGroup) mRule54PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule54PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule54PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule54PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule54PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule54PolygolView6.getParent()).setSelected(false);
        // After all six parents are cleared, only the tapped frame stays selected.
        v.setSelected(true);

        // v is the tapped parent frame, so findViewById finds its polygon view; the answer is
        // right when its case equals the mCases entry at the missing index.
        isTrue = ((Rule54PolygolView) v.findViewById(R.id.rule54_polygol)).getmCase() == mCases.get(mRule54Adapter.getmMissingNumber());
        // isTrue is assigned before the base class click handling runs.
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Options 1 to 6 are compared in order with the mCases entry at the missing index, and the
        // parent of the first match is returned.
        if (mRule54PolygolView1.getmCase() == mCases.get(mRule54Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule54PolygolView1.getParent();
        } else if (mRule54PolygolView2.getmCase() == mCases.get(mRule54Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule54PolygolView2.getParent();
        } else if (mRule54PolygolView3.getmCase() == mCases.get(mRule54Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule54PolygolView3.getParent();
        } else if (mRule54PolygolView4.getmCase() == mCases.get(mRule54Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule54PolygolView4.getParent();
        } else if (mRule54PolygolView5.getmCase() == mCases.get(mRule54Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule54PolygolView5.getParent();
        } else if (mRule54PolygolView6.getmCase() == mCases.get(mRule54Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule54PolygolView6.getParent();
        } else {
            // Reached only if no option holds the missing cell's value.
            return null;
        }
    }
}
