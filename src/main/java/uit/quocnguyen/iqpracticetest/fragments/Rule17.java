/*
 * Builds a hard puzzle over nine cells, each a set of points on a 4 by 4 grid, shown in a 3-column
 * grid where the adapter hides one cell, plus six tappable answer tiles. The cells come in three
 * groups of three. Within each group every grid point goes to exactly one of the three sets, so
 * each group splits the grid between them. The six tiles get independent random point sets, and
 * then one random tile is given the hidden cell's own list. onClick and getCorrectAnswerView both
 * judge a tile by comparing its points with the hidden cell's points in order.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.graphics.Point;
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
import uit.quocnguyen.iqpracticetest.adapters.Rule17Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule17PolygolView;

public class Rule17 extends BaseFragment implements View.OnClickListener {

    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule17Adapter mRule17Adapter;
    /**
     * Nine point lists shown in the grid; the adapter is given this same list, which is filled
     * only after setAdapter.
     */
    private List<List<Point>> mCases;
    /**
     * Point lists for the six answer tiles, tile 1 to 6.
     */
    private List<List<Point>> mAnswers;

    private Rule17PolygolView mRule17PolygolView1;
    private Rule17PolygolView mRule17PolygolView2;
    private Rule17PolygolView mRule17PolygolView3;
    private Rule17PolygolView mRule17PolygolView4;
    private Rule17PolygolView mRule17PolygolView5;
    private Rule17PolygolView mRule17PolygolView6;

    public Rule17() {
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule17, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv = view.findViewById(R.id.rule17_recycle_view);

        // Every tile holds a polygon view with the shared id rule17_polygol, so each lookup goes
        // through that tile's parent first; the parents take clicks and selection.
        mRule17PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule17_polygol);
        mRule17PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule17_polygol);
        mRule17PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule17_polygol);
        mRule17PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule17_polygol);
        mRule17PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule17_polygol);
        mRule17PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule17_polygol);

        ((ViewGroup) mRule17PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule17PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule17PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule17PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule17PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule17PolygolView6.getParent()).setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();

        mRule17Adapter = new Rule17Adapter(getActivity(), mCases, R.layout.rule17_polygol_item);
        rv.setAdapter(mRule17Adapter);

        // Hidden cell index in 0 to 8, matching the nine lists added to mCases below.
        mRule17Adapter.setmMissingNumber(mRandom.nextInt(9));

        List<Point> case1 = new ArrayList<>();
        List<Point> case2 = new ArrayList<>();
        List<Point> case3 = new ArrayList<>();
        List<Point> case4 = new ArrayList<>();
        List<Point> case5 = new ArrayList<>();
        List<Point> case6 = new ArrayList<>();
        List<Point> case7 = new ArrayList<>();
        List<Point> case8 = new ArrayList<>();
        List<Point> case9 = new ArrayList<>();

        // For each point (x = column j, y = row i), a first coin puts it in case1; if that coin
        // fails, a second coin puts it in case2, and otherwise it goes to case3. So a point lands
        // in case1 with chance 1/2 and in case2 or case3 with 1/4 each, and never in two of them.
        // Points are added row by row, left to right.
        for (int i = 0; i < 4; i++) {
            // Col
            for (int j = 0; j < 4; j++) {

                boolean isC11 = mRandom.nextInt(2) == 1;

                if (isC11) {
                    case1.add(new Point(j, i));
                }

                boolean isC24 = mRandom.nextInt(2) == 1;

                // The second coin is drawn even when the first succeeded, but it only counts when
                // the first failed.
                if (isC24 && !isC11) {
                    case2.add(new Point(j, i));
                }

                if (!isC11 && !isC24) {
                    case3.add(new Point(j, i));
                }
            }
        }

        // Same three-way split of the grid for the second group of cells.
        for (int i = 0; i < 4; i++) {
            // Col
            for (int j = 0; j < 4; j++) {

                boolean isC11 = mRandom.nextInt(2) == 1;

                if (isC11) {
                    case4.add(new Point(j, i));
                }

                boolean isC24 = mRandom.nextInt(2) == 1;

                if (isC24 && !isC11) {
                    case5.add(new Point(j, i));
                }

                if (!isC11 && !isC24) {
                    case6.add(new Point(j, i));
                }
            }
        }

        // Same three-way split for the third group.
        for (int i = 0; i < 4; i++) {
            // Col
            for (int j = 0; j < 4; j++) {

                boolean isC11 = mRandom.nextInt(2) == 1;

                if (isC11) {
                    case7.add(new Point(j, i));
                }

                boolean isC24 = mRandom.nextInt(2) == 1;

                if (isC24 && !isC11) {
                    case8.add(new Point(j, i));
                }

                if (!isC11 && !isC24) {
                    case9.add(new Point(j, i));
                }
            }
        }

        mCases.add(case1);
        mCases.add(case2);
        mCases.add(case3);
        mCases.add(case4);
        mCases.add(case5);
        mCases.add(case6);
        mCases.add(case7);
        mCases.add(case8);
        mCases.add(case9);

        // The lists were added after the adapter was attached, so it has to be told to rebind.
        mRule17Adapter.notifyDataSetChanged();

        List<Point> answer1 = new ArrayList<>();
        List<Point> answer2 = new ArrayList<>();
        List<Point> answer3 = new ArrayList<>();
        List<Point> answer4 = new ArrayList<>();
        List<Point> answer5 = new ArrayList<>();
        List<Point> answer6 = new ArrayList<>();

        // Slot that will hold the real answer, drawn before the distractors.
        int result = mRandom.nextInt(6);

        mAnswers = new ArrayList<>();

        // Each answer tile gets its own coin per point, so the six sets are independent and may
        // overlap. They are also built in row-by-row order, which the in-order comparison relies
        // on.
        for (int i = 0; i < 4; i++) {
            // Col
            for (int j = 0; j < 4; j++) {

                boolean isC11 = mRandom.nextInt(2) == 1;

                if (isC11) {
                    answer1.add(new Point(j, i));
                }

                boolean isC22 = mRandom.nextInt(2) == 1;

                if (isC22) {
                    answer2.add(new Point(j, i));
                }

                boolean isC31 = mRandom.nextInt(2) == 1;

                if (isC31) {
                    answer3.add(new Point(j, i));
                }

                boolean isC41 = mRandom.nextInt(2) == 1;

                if (isC41) {
                    answer4.add(new Point(j, i));
                }

                boolean isC51 = mRandom.nextInt(2) == 1;

                if (isC51) {
                    answer5.add(new Point(j, i));
                }

                boolean isC61 = mRandom.nextInt(2) == 1;

                if (isC61) {
                    answer6.add(new Point(j, i));
                }
            }
        }

        mAnswers.add(answer1);
        mAnswers.add(answer2);
        mAnswers.add(answer3);
        mAnswers.add(answer4);
        mAnswers.add(answer5);
        mAnswers.add(answer6);

        // Puts the hidden cell's list itself into the chosen slot, so that tile shows exactly the
        // missing pattern. Example: result 2 gives tile 3 the hidden list.
        mAnswers.set(result, mCases.get(mRule17Adapter.getmMissingNumber()));

        mRule17PolygolView1.setmCase(mAnswers.get(0));
        mRule17PolygolView2.setmCase(mAnswers.get(1));
        mRule17PolygolView3.setmCase(mAnswers.get(2));
        mRule17PolygolView4.setmCase(mAnswers.get(3));
        mRule17PolygolView5.setmCase(mAnswers.get(4));
        mRule17PolygolView6.setmCase(mAnswers.get(5));

        Log.d("jdoe", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));

    }

    @Override
    public void onClick(View v){

        ((ViewGroup) mRule17PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule17PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule17PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule17PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule17PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule17PolygolView6.getParent()).setSelected(false);

        // All six parents are cleared first, so only the tapped tile stays selected.
        v.setSelected(true);

        Rule17PolygolView rule17PolygolView = v.findViewById(R.id.rule17_polygol);

        // Lists of different sizes cannot match; lists of equal size are compared point by point
        // in order, which works because every list is built in the same row-major order. Example:
        // a hidden list [(0,0),(2,1)] matches a tile with [(0,0),(2,1)] but not one with
        // [(0,0),(3,1)]. isTrue is settled before the base class gets the click.
        if (rule17PolygolView.getmCase().size() == mCases.get(mRule17Adapter.getmMissingNumber()).size()) {
            isTrue = true;
            for (int i = 0; i < rule17PolygolView.getmCase().size(); i++) {
                if (rule17PolygolView.getmCase().get(i).x != mCases.get(mRule17Adapter.getmMissingNumber()).get(i).x ||
                        rule17PolygolView.getmCase().get(i).y != mCases.get(mRule17Adapter.getmMissingNumber()).get(i).y) {
                    isTrue = false;
                    break;
                }
            }
        } else {
            isTrue = false;
        }

        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Returns the parent of the first tile, in order 1 to 6, whose points match the hidden
        // cell's; returns null if none does.
        if (isRule17PolygolViewIsCorrectAnswer(mRule17PolygolView1)){
            return (ViewGroup) mRule17PolygolView1.getParent();
        }
        if (isRule17PolygolViewIsCorrectAnswer(mRule17PolygolView2)){
            return (ViewGroup) mRule17PolygolView2.getParent();
        }
        if (isRule17PolygolViewIsCorrectAnswer(mRule17PolygolView3)){
            return (ViewGroup) mRule17PolygolView3.getParent();
        }
        if (isRule17PolygolViewIsCorrectAnswer(mRule17PolygolView4)){
            return (ViewGroup) mRule17PolygolView4.getParent();
        }
        if (isRule17PolygolViewIsCorrectAnswer(mRule17PolygolView5)){
            return (ViewGroup) mRule17PolygolView5.getParent();
        }
        if (isRule17PolygolViewIsCorrectAnswer(mRule17PolygolView6)){
            return (ViewGroup) mRule17PolygolView6.getParent();
        }
        return null;
    }

    /**
     * Same test as in onClick: size first, then each point's x and y in order. An empty hidden
     * list matches any tile whose list is also empty, because the loop is skipped.
     */
    private boolean isRule17PolygolViewIsCorrectAnswer(Rule17PolygolView rule17PolygolView) {
        if (rule17PolygolView.getmCase().size() != mCases.get(mRule17Adapter.getmMissingNumber()).size()) {
            return false;
        }
        for (int i = 0; i < rule17PolygolView.getmCase().size(); i++) {
            if (rule17PolygolView.getmCase().get(i).x != mCases.get(mRule17Adapter.getmMissingNumber()).get(i).x ||
                    rule17PolygolView.getmCase().get(i).y != mCases.get(mRule17Adapter.getmMissingNumber()).get(i).y) {
                return false;
            }
        }
        return true;
    }
}
