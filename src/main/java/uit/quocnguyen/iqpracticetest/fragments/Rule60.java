/*
 * Builds a nine-cell puzzle where every cell shows the same number of circles, from 3 to 5, with
 * one cell hidden, and offers six answer tiles showing circle counts from 3 to 8. onViewCreated
 * wires the grid and the six tiles, fills the cells, draws wrong counts and drops the correct
 * count into one random tile. onClick and getCorrectAnswerView both rely on that setup having run.
 * A click compares the tile's count with mNumberMissingCorrect to set the inherited isTrue flag,
 * then hands the click to the base class.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule60Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule60PolygolView;

/**
 * Rule 60:
 * - the polygol circles
 */
public class Rule60 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    /**
     * Answer tiles, one per slot; each sits in its own container, and the container rather than
     * this view takes clicks and the selected state.
     */
    private Rule60PolygolView mRule60PolygolView1, mRule60PolygolView2, mRule60PolygolView3, mRule60PolygolView4, mRule60PolygolView5, mRule60PolygolView6;
    private Rule60Adapter mRule60Adapter;
    /**
     * mCases holds the circle count of each of the nine grid cells; mCaseAnswers holds the six
     * counts shown on the answer tiles, in tile order.
     */
    private List<Integer> mCases, mCaseAnswers;
    private int mNumberMissingCorrect;//keep number of cirles of missing item to compare with answer
    public Rule60() {
        // Marks this puzzle as hard for the base class.
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rule60, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule60_recycle_view);
        // All six tiles reuse the child id rule60_polygol, so each is looked up inside its own
        // parent_polygol_item container to get six distinct views.
        mRule60PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule60_polygol);
        mRule60PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule60_polygol);
        mRule60PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule60_polygol);
        mRule60PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule60_polygol);
        mRule60PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule60_polygol);
        mRule60PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule60_polygol);
        ((ViewGroup) mRule60PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule60PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule60PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule60PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule60PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule60PolygolView6.getParent()).setOnClickListener(this);
        // Three spans lay the nine cells out as a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule60Adapter = new Rule60Adapter(getActivity(), mCases, R.layout.rule60_polygol_item);
        rv.setAdapter(mRule60Adapter);
        //missing case
        mRule60Adapter.setmMissingNumber(mRandom.nextInt(9));//set the missing number
        mCaseAnswers = new ArrayList<>();
        mNumberMissingCorrect = mRandom.nextInt(3) + 3;//get from 3 to 5;
        // Every cell gets the same count, so the hidden cell's answer equals mNumberMissingCorrect
        // whichever index was hidden.
        for (int i = 0; i < 9; i++) {
            mCases.add(mNumberMissingCorrect);
            Log.d("iqdebug", i + ":mNumberMissingCorrect:" + mNumberMissingCorrect);
        }
        // The list was filled after being handed to the adapter, so the RecyclerView is told to
        // rebind its items.
        mRule60Adapter.notifyDataSetChanged();
        // wrong answers: from 3 to 8 circles, never the correct count
        while (mCaseAnswers.size() < 6) {
            // nextInt(6) + 3 gives 3 to 8; a value equal to the correct count is rejected and
            // redrawn, but other values may repeat, e.g. 7, 7, 4, 8, 6, 3 when the correct count
            // is 5.
            int n = mRandom.nextInt(6) + 3;
            if (n != mNumberMissingCorrect) {
                mCaseAnswers.add(n);
            }
        }
        // put the correct answer at a random position
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mNumberMissingCorrect);
        // After the overwrite exactly one tile holds the correct count, since no wrong answer can
        // equal it; e.g. correct 5 at random index 2 turns 7, 7, 4, 8, 6, 3 into 7, 7, 5, 8, 6, 3.
        mRule60PolygolView1.setmNumberMissingCircle(mCaseAnswers.get(0));
        mRule60PolygolView2.setmNumberMissingCircle(mCaseAnswers.get(1));
        mRule60PolygolView3.setmNumberMissingCircle(mCaseAnswers.get(2));
        mRule60PolygolView4.setmNumberMissingCircle(mCaseAnswers.get(3));
        mRule60PolygolView5.setmNumberMissingCircle(mCaseAnswers.get(4));
        mRule60PolygolView6.setmNumberMissingCircle(mCaseAnswers.get(5));
        // Logs the milliseconds elapsed since the inherited startTime.
        Log.d("iqdebug", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * v is the clicked tile container; all six containers are cleared first so only one stays
     * selected.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule60PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule60PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule60PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule60PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule60PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule60PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        // The count is read from the polygon view inside the clicked container; isTrue is assigned
        // before super.onClick, so the base handler, if it reads the flag, sees this click's
        // result.
        if (((Rule60PolygolView) v.findViewById(R.id.rule60_polygol)).getmNumberMissingCircle() ==
                mNumberMissingCorrect)
            isTrue = true;
        else isTrue = false;
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // mCases at the hidden index equals mNumberMissingCorrect because all nine cells share it;
        // the first tile with that count is returned, and setup puts the correct count in exactly
        // one tile.
        if (mRule60PolygolView1.getmNumberMissingCircle() == mCases.get(mRule60Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule60PolygolView1.getParent());
        } else if (mRule60PolygolView2.getmNumberMissingCircle() == mCases.get(mRule60Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule60PolygolView2.getParent());
        } else if (mRule60PolygolView3.getmNumberMissingCircle() == mCases.get(mRule60Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule60PolygolView3.getParent());
        } else if (mRule60PolygolView4.getmNumberMissingCircle() == mCases.get(mRule60Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule60PolygolView4.getParent());
        } else if (mRule60PolygolView5.getmNumberMissingCircle() == mCases.get(mRule60Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule60PolygolView5.getParent());
        } else if (mRule60PolygolView6.getmNumberMissingCircle() == mCases.get(mRule60Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule60PolygolView6.getParent());
        } else return null;
    }
}
