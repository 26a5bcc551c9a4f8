/*
 * Sets up a question made of a three-column grid listing cases 0 to TOTAL_CASES - 1, with a random
 * grid position handed to the adapter as the missing piece, and six tappable answer cells. The
 * answers are up to six distinct cases from 9 to 17 that differ from the missing case. One of
 * them, chosen at random, is then replaced by the missing case, so the right answer sits in
 * exactly one cell. Tapping a cell selects its container, records in isTrue whether it shows the
 * missing case, and defers to the base click handling. getCorrectAnswerView locates that cell
 * again.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule52Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule52PolygolView;

public class Rule52 extends BaseFragment {
    private Rule52PolygolView mRule52PolygolView1, mRule52PolygolView2, mRule52PolygolView3, mRule52PolygolView4, mRule52PolygolView5, mRule52PolygolView6;
    /**
     * Because mCases is filled with 0, 1, 2 and so on, the case at the missing position is the
     * position number itself. mCaseAnswers lists what the six answer cells show.
     */
    private List<Integer> mCases, mCaseAnswers;
    private RecyclerView rv;
    private Rule52Adapter mRule52Adapter;

    public Rule52() {
        super();
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule52, container, false);
    }

    private GridLayoutManager gridLayoutManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule52_recycle_view);
        // Each polygon view is looked up inside its item, and its parent container is used for
        // clicks and selection.
        mRule52PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule52_polygol);
        mRule52PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule52_polygol);
        mRule52PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule52_polygol);
        mRule52PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule52_polygol);
        mRule52PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule52_polygol);
        mRule52PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule52_polygol);

        ((ViewGroup) mRule52PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule52PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule52PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule52PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule52PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule52PolygolView6.getParent()).setOnClickListener(this);


        // Puts a random value from 0 to 2 into the inherited mType.
        mType = mRandom.nextInt(3);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule52Adapter = new Rule52Adapter(getActivity(), mCases, R.layout.rule52_polygol_item);
        rv.setAdapter(mRule52Adapter);
        // The missing position is picked from 0 to TOTAL_CASES - 1 before mCases has entries, and
        // it is read against mCases only after the loop below fills it.
        mRule52Adapter.setmMissingNumber(mRandom.nextInt(Rule52PolygolView.TOTAL_CASES));
        mCaseAnswers = new ArrayList<>();
        for (int i = 0; i < Rule52PolygolView.TOTAL_CASES; i++) {
            mCases.add(i);
        }
        // Needed because mCases gained its entries after the adapter was attached to the grid.
        mRule52Adapter.notifyDataSetChanged();
        List<Integer> temporary = new ArrayList<>();
        for (int i = 9; i <= 17; i++) {
            temporary.add(i);
        }
        // Every drawn candidate is removed from temporary, so no case can be chosen twice. Only
        // the missing case is ever rejected, which leaves at least eight usable values for the six
        // slots; for example, a missing case of 5 rejects nothing.
        while (mCaseAnswers.size() < 6) {
            int index = mRandom.nextInt(temporary.size());
            if (temporary.get(index) != mCases.get(mRule52Adapter.getmMissingNumber())) {
                mCaseAnswers.add(temporary.get(index));
            }
            temporary.remove(index);
        }
        // Overwriting a random slot with the missing case places the right answer, which the draws
        // excluded, in exactly one cell.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule52Adapter.getmMissingNumber()));
        mRule52PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule52PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule52PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule52PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule52PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule52PolygolView6.setmCase(mCaseAnswers.get(5));
        Log.d("rulelog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule52PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule52PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule52PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule52PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule52PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule52PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        // v is the tapped container, so the polygon view inside it supplies the case compared with
        // the missing one.
        isTrue = ((Rule52PolygolView) v.findViewById(R.id.rule52_polygol)).getmCase() == mCases.get(mRule52Adapter.getmMissingNumber());
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Walks the six answer views in order and returns the container of the one showing the
        // missing case; null is returned if none matches.
        if (mRule52PolygolView1.getmCase() == mCases.get(mRule52Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule52PolygolView1.getParent();
        }
        if (mRule52PolygolView2.getmCase() == mCases.get(mRule52Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule52PolygolView2.getParent();
        }
        if (mRule52PolygolView3.getmCase() == mCases.get(mRule52Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule52PolygolView3.getParent();
        }
        if (mRule52PolygolView4.getmCase() == mCases.get(mRule52Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule52PolygolView4.getParent();
        }
        if (mRule52PolygolView5.getmCase() == mCases.get(mRule52Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule52PolygolView5.getParent();
        }
        if (mRule52PolygolView6.getmCase() == mCases.get(mRule52Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule52PolygolView6.getParent();
        }
        return null;
    }
}
