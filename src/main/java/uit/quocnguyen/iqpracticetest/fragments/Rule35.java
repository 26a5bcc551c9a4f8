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
import uit.quocnguyen.iqpracticetest.adapters.Rule35Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule35PolygolView;

/**
 * A 3x3 grid of figures, each a 3x3 block of nine cells holding a triangle, a cross or a circle,
 * three of each. In each row, the next figure is the one before it turned 90 degrees clockwise.
 * The player finds the hidden figure among the six options below.
 */
public class Rule35 extends BaseFragment {
    /**
     * The nine figures of the grid in row-major order, each a list of nine values from 0 to 2.
     */
    private List<List<Integer>> mCases;
    private List<List<Integer>> mCaseAnswers;
    private Rule35Adapter mRule35Adapter;
    private RecyclerView rv;
    private Rule35PolygolView mRule35PolygolView1;
    private Rule35PolygolView mRule35PolygolView2;
    private Rule35PolygolView mRule35PolygolView3;
    private Rule35PolygolView mRule35PolygolView4;
    private Rule35PolygolView mRule35PolygolView5;
    private Rule35PolygolView mRule35PolygolView6;
    private GridLayoutManager gridLayoutManager;

    public Rule35() {
        mDifficultyLevel = DIFFICULTY_LEVEL.HARDEST;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule35, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule35_recycle_view);
        mRule35PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule35_polygol);
        mRule35PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule35_polygol);
        mRule35PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule35_polygol);
        mRule35PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule35_polygol);
        mRule35PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule35_polygol);
        mRule35PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule35_polygol);
        ((ViewGroup) mRule35PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule35PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule35PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule35PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule35PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule35PolygolView6.getParent()).setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule35Adapter = new Rule35Adapter(getActivity(), mCases, R.layout.rule35_polygol_item);
        rv.setAdapter(mRule35Adapter);
        mRule35Adapter.setmMissingNumber(mRandom.nextInt(9));

        for (int i = 0; i < 9; i++) {
            // The first figure of each row is random; each of the other two is the one before it
            // turned clockwise.
            if (i % 3 == 0) {
                mCases.add(randomCase());
            } else {
                // Clockwise turn: the cell at row r, column c takes the old cell at row 2 - c,
                // column r. It keeps three of each value, and no such figure is left unchanged.
                List<Integer> caseItem = new ArrayList<>();
                for (int r = 0; r < 3; r++) {
                    for (int c = 0; c < 3; c++) {
                        caseItem.add(mCases.get(i - 1).get((2 - c) * 3 + r));
                    }
                }
                mCases.add(caseItem);
            }
        }
        mRule35Adapter.notifyDataSetChanged();

        List<Integer> answer = mCases.get(mRule35Adapter.getmMissingNumber());
        // Six distinct random figures with three of each value, none equal to the hidden one.
        mCaseAnswers = new ArrayList<>();
        while (mCaseAnswers.size() < 6) {
            List<Integer> caseItem = randomCase();
            if (!caseItem.equals(answer) && !mCaseAnswers.contains(caseItem)) {
                mCaseAnswers.add(caseItem);
            }
        }
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), answer);

        // Set before the first layout: the view builds its triangles and crosses on its first
        // size change.
        mRule35PolygolView1.setmCases(mCaseAnswers.get(0));
        mRule35PolygolView2.setmCases(mCaseAnswers.get(1));
        mRule35PolygolView3.setmCases(mCaseAnswers.get(2));
        mRule35PolygolView4.setmCases(mCaseAnswers.get(3));
        mRule35PolygolView5.setmCases(mCaseAnswers.get(4));
        mRule35PolygolView6.setmCases(mCaseAnswers.get(5));
        Log.d("appdev", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Nine values in random order, exactly three each of TRIANGLE, XXX and CIRCLE.
     */
    private List<Integer> randomCase() {
        List<Integer> caseItem = new ArrayList<>();
        int[] counts = {3, 3, 3};
        while (caseItem.size() < 9) {
            int caseValue = mRandom.nextInt(3);
            if (counts[caseValue] > 0) {
                counts[caseValue]--;
                caseItem.add(caseValue);
            }
        }
        return caseItem;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule35PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        isTrue = isRule35PolygolViewIsCorrectAnswer(v.findViewById(R.id.rule35_polygol));
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        if (isRule35PolygolViewIsCorrectAnswer(mRule35PolygolView1)) {
            return (ViewGroup) mRule35PolygolView1.getParent();
        }
        if (isRule35PolygolViewIsCorrectAnswer(mRule35PolygolView2)) {
            return (ViewGroup) mRule35PolygolView2.getParent();
        }
        if (isRule35PolygolViewIsCorrectAnswer(mRule35PolygolView3)) {
            return (ViewGroup) mRule35PolygolView3.getParent();
        }
        if (isRule35PolygolViewIsCorrectAnswer(mRule35PolygolView4)) {
            return (ViewGroup) mRule35PolygolView4.getParent();
        }
        if (isRule35PolygolViewIsCorrectAnswer(mRule35PolygolView5)) {
            return (ViewGroup) mRule35PolygolView5.getParent();
        }
        if (isRule35PolygolViewIsCorrectAnswer(mRule35PolygolView6)) {
            return (ViewGroup) mRule35PolygolView6.getParent();
        }
        return null;
    }

    /**
     * True only when the view holds values equal, position by position, to the hidden figure.
     */
    private boolean isRule35PolygolViewIsCorrectAnswer(Rule35PolygolView rule35PolygolView) {
        return mCases.get(mRule35Adapter.getmMissingNumber()).equals(rule35PolygolView.getmCases());
    }
}
