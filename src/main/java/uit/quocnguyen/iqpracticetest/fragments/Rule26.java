/*
 * Builds a clock puzzle. onViewCreated fills nine [hour, minute] cases row by row and has the
 * adapter hide one random cell. It then fills six option views from six distinct times, exactly
 * one of which equals the hidden clock. toClock and toMinutes convert between minutes after 12:00
 * and [hour, minute]. Every comparison goes through toMinutes, so wrapping past twelve hours does
 * not break equality. onClick and getCorrectAnswerView both read the hidden index back from the
 * adapter, so setmMissingNumber has to run before the answer is chosen.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule26Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule26PolygolView;

/**
 * Puzzle fragment with nine clocks in a 3x3 grid, one of them hidden. Each row starts at a random
 * time, and every clock is the one before it plus the same number of hours and minutes in all
 * rows. The player picks the hidden clock from six candidates.
 */
public class Rule26 extends BaseFragment {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule26Adapter mRule26Adapter;
    private Rule26PolygolView mRule26PolygolView1;
    private Rule26PolygolView mRule26PolygolView2;
    private Rule26PolygolView mRule26PolygolView3;
    private Rule26PolygolView mRule26PolygolView4;
    private Rule26PolygolView mRule26PolygolView5;
    private Rule26PolygolView mRule26PolygolView6;

    /**
     * Each case is [hour, minute] with hour 1 to 12 and minute a multiple of 15.
     */
    private List<List<Integer>> mCases;
    /**
     * The six option clocks, in the order they are given to option views 1 to 6; exactly one of
     * them equals the hidden case.
     */
    private List<List<Integer>> mCaseAnswers;

    public Rule26() {
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule26, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule26_recycle_view);
        mRule26PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule26_polygol);
        mRule26PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule26_polygol);
        mRule26PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule26_polygol);
        mRule26PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule26_polygol);
        mRule26PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule26_polygol);
        mRule26PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule26_polygol);
        ((ViewGroup) mRule26PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule26PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule26PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule26PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule26PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule26PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // The adapter gets the list while it is still empty; the nine cases are added below, and
        // notifyDataSetChanged then redraws the grid.
        mRule26Adapter = new Rule26Adapter(getActivity(), mCases, R.layout.rule26_polygol_item);
        rv.setAdapter(mRule26Adapter);
        // Index 0 to 8 of the hidden cell; getmMissingNumber reads it back both to pick the answer
        // and to check each pick.
        mRule26Adapter.setmMissingNumber(mRandom.nextInt(9));

        // Times are counted in minutes after 12:00. The step is 1 to 3 hours plus 15, 30 or 45
        // minutes, for example 2:45 + 1:30 gives 4:15.
        int step = (mRandom.nextInt(3) + 1) * 60 + (mRandom.nextInt(3) + 1) * 15;
        for (int i = 0; i < 9; i++) {
            if (i % 3 == 0) {
                // A row starts at a random multiple of 15 minutes from 0 to 705, that is 12:00 to
                // 11:45.
                mCases.add(toClock(mRandom.nextInt(48) * 15));
            } else {
                // Each later cell adds the step to the cell on its left. With a 225-minute step, a
                // row starting at 11:45 reaches 705 + 450 = 1155 minutes, which toClock wraps to
                // 435, that is 7:15.
                mCases.add(toClock(toMinutes(mCases.get(i - 1)) + step));
            }
        }
        mRule26Adapter.notifyDataSetChanged();

        // Six distinct random times that differ from the hidden one, then the hidden one at a
        // random place.
        int answer = toMinutes(mCases.get(mRule26Adapter.getmMissingNumber()));
        List<Integer> answers = new ArrayList<>();
        while (answers.size() < 6) {
            // Wrong options come from the same 48 quarter-hour times, so 47 wrong times exist and
            // six distinct ones are always reachable.
            int minutes = mRandom.nextInt(48) * 15;
            if (minutes != answer && !answers.contains(minutes)) {
                answers.add(minutes);
            }
        }
        // All six were distinct and none equalled the answer, so after one random slot is
        // overwritten exactly one option matches.
        answers.set(mRandom.nextInt(answers.size()), answer);
        mCaseAnswers = new ArrayList<>();
        for (int minutes : answers) {
            mCaseAnswers.add(toClock(minutes));
        }
        mRule26PolygolView1.setmCases(mCaseAnswers.get(0));
        mRule26PolygolView2.setmCases(mCaseAnswers.get(1));
        mRule26PolygolView3.setmCases(mCaseAnswers.get(2));
        mRule26PolygolView4.setmCases(mCaseAnswers.get(3));
        mRule26PolygolView5.setmCases(mCaseAnswers.get(4));
        mRule26PolygolView6.setmCases(mCaseAnswers.get(5));
        // Logs the milliseconds since startTime under the devuser tag.
        Log.d("devuser", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Turns minutes after 12:00 into [hour, minute], wrapping past 12 hours and showing 0 as 12.
     */
    private List<Integer> toClock(int minutes) {
        // Reduces to one twelve-hour turn; for example 810 gives 90, that is [1, 30]. Every caller
        // here passes a non-negative value.
        minutes = minutes % 720;
        List<Integer> clock = new ArrayList<>();
        // Hour 0 is shown as 12, so 30 minutes gives [12, 30].
        clock.add(minutes / 60 == 0 ? 12 : minutes / 60);
        clock.add(minutes % 60);
        return clock;
    }

    /**
     * Minutes after 12:00, so 12:15 and 0:15 give the same value.
     */
    private int toMinutes(List<Integer> clock) {
        // The modulo maps hour 12 to 0, so [12, 30] gives 30, the same value toClock(30) started
        // from.
        return clock.get(0) % 12 * 60 + clock.get(1);
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule26PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule26PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule26PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule26PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule26PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule26PolygolView6.getParent()).setSelected(false);
        // All six option parents are cleared first, so only the tapped one ends up selected.
        v.setSelected(true);
        // The clicked view is the parent container, so the clock view is looked up inside it;
        // isTrue is set before the base onClick runs.
        isTrue = isRule26PolygolViewIsCorrectAnswer(v.findViewById(R.id.rule26_polygol));
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks the options in display order and returns the parent of the first match; since
        // exactly one option matches, null comes back only if the options were changed.
        if (isRule26PolygolViewIsCorrectAnswer(mRule26PolygolView1)) {
            return (ViewGroup) mRule26PolygolView1.getParent();
        } else if (isRule26PolygolViewIsCorrectAnswer(mRule26PolygolView2)) {
            return (ViewGroup) mRule26PolygolView2.getParent();
        } else if (isRule26PolygolViewIsCorrectAnswer(mRule26PolygolView3)) {
            return (ViewGroup) mRule26PolygolView3.getParent();
        } else if (isRule26PolygolViewIsCorrectAnswer(mRule26PolygolView4)) {
            return (ViewGroup) mRule26PolygolView4.getParent();
        } else if (isRule26PolygolViewIsCorrectAnswer(mRule26PolygolView5)) {
            return (ViewGroup) mRule26PolygolView5.getParent();
        } else if (isRule26PolygolViewIsCorrectAnswer(mRule26PolygolView6)) {
            return (ViewGroup) mRule26PolygolView6.getParent();
        }
        return null;
    }

    private boolean isRule26PolygolViewIsCorrectAnswer(Rule26PolygolView view) {
        // Compares through toMinutes, so two clocks match when they show the same time even if the
        // hour is stored as 12 in one and 0 in the other.
        return toMinutes(view.getmCases()) == toMinutes(mCases.get(mRule26Adapter.getmMissingNumber()));
    }
}
