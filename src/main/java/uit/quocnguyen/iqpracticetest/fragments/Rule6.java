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
import uit.quocnguyen.iqpracticetest.adapters.Rule6Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule6PolygolView;
import uit.quocnguyen.iqpracticetest.models.Rule6_Polygol;

/**
 * Puzzle fragment with nine squares of sides and diagonals in a 3x3 grid. In each row the third
 * figure keeps the lines found in exactly one of the first two: lines present in both cancel. The
 * adapter always leaves the last cell blank, and the player picks it from six candidates.
 */
public class Rule6 extends BaseFragment {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule6Adapter mRule6Adapter;
    private Rule6PolygolView mRule6PolygolView1;
    private Rule6PolygolView mRule6PolygolView2;
    private Rule6PolygolView mRule6PolygolView3;
    private Rule6PolygolView mRule6PolygolView4;
    private Rule6PolygolView mRule6PolygolView5;
    private Rule6PolygolView mRule6PolygolView6;

    private List<Rule6_Polygol> mCases;
    private List<Rule6_Polygol> mCaseAnswers;

    public Rule6() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule6, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule6_recycle_view);
        mRule6PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule6_polygol);
        mRule6PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule6_polygol);
        mRule6PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule6_polygol);
        mRule6PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule6_polygol);
        mRule6PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule6_polygol);
        mRule6PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule6_polygol);
        ((ViewGroup) mRule6PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule6PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule6PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule6PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule6PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule6PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule6Adapter = new Rule6Adapter(mCases, getActivity(), R.layout.rule6_polygol_item);
        rv.setAdapter(mRule6Adapter);

        // Figures are built as 6-bit masks (see toBits). Each row is a, b, a XOR b with a and b
        // not empty, so the third figure differs from both. It is redrawn until no third figure
        // is empty and row 1 or 2 shows a cancelled line, which tells XOR apart from OR.
        int[] figures = new int[9];
        do {
            for (int i = 0; i < 9; i += 3) {
                figures[i] = mRandom.nextInt(63) + 1;
                figures[i + 1] = mRandom.nextInt(63) + 1;
                figures[i + 2] = figures[i] ^ figures[i + 1];
            }
        } while (figures[2] == 0 || figures[5] == 0 || figures[8] == 0
                || ((figures[0] & figures[1]) == 0 && (figures[3] & figures[4]) == 0));
        for (int i = 0; i < 9; i++) {
            mCases.add(toPolygol(figures[i]));
        }
        mRule6Adapter.notifyDataSetChanged();

        // The last cell is the hidden one. Wrong candidates start with the near misses OR, AND
        // and the two operands, then random figures. Empty figures, the answer and duplicates
        // are skipped, and each is put at a random place.
        int answer = figures[8];
        List<Integer> candidates = new ArrayList<>();
        candidates.add(figures[6] | figures[7]);
        candidates.add(figures[6] & figures[7]);
        candidates.add(figures[6]);
        candidates.add(figures[7]);
        List<Integer> answers = new ArrayList<>();
        while (answers.size() < 6) {
            int candidate = candidates.isEmpty() ? mRandom.nextInt(63) + 1 : candidates.remove(0);
            if (candidate != 0 && candidate != answer && !answers.contains(candidate)) {
                answers.add(mRandom.nextInt(answers.size() + 1), candidate);
            }
        }
        answers.set(mRandom.nextInt(answers.size()), answer);
        mCaseAnswers = new ArrayList<>();
        for (int bits : answers) {
            mCaseAnswers.add(toPolygol(bits));
        }
        mRule6PolygolView1.setmRule6_polygol(mCaseAnswers.get(0));
        mRule6PolygolView2.setmRule6_polygol(mCaseAnswers.get(1));
        mRule6PolygolView3.setmRule6_polygol(mCaseAnswers.get(2));
        mRule6PolygolView4.setmRule6_polygol(mCaseAnswers.get(3));
        mRule6PolygolView5.setmRule6_polygol(mCaseAnswers.get(4));
        mRule6PolygolView6.setmRule6_polygol(mCaseAnswers.get(5));
        Log.d("devlog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Packs the flags into bits 0 to 5 (AB, BC, CD, DA, AC, BD), so figures compare by value.
     */
    private int toBits(Rule6_Polygol polygol) {
        return polygol.getAB() | polygol.getBC() << 1 | polygol.getCD() << 2 | polygol.getDA() << 3
                | polygol.getAC() << 4 | polygol.getBD() << 5;
    }

    private Rule6_Polygol toPolygol(int bits) {
        Rule6_Polygol polygol = new Rule6_Polygol(mRandom);
        polygol.setAB(bits & 1);
        polygol.setBC(bits >> 1 & 1);
        polygol.setCD(bits >> 2 & 1);
        polygol.setDA(bits >> 3 & 1);
        polygol.setAC(bits >> 4 & 1);
        polygol.setBD(bits >> 5 & 1);
        return polygol;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule6PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule6PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule6PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule6PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule6PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule6PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        isTrue = isRule6PolygolViewIsCorrectAnswer(v.findViewById(R.id.rule6_polygol));
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        if (isRule6PolygolViewIsCorrectAnswer(mRule6PolygolView1)) {
            return (ViewGroup) mRule6PolygolView1.getParent();
        } else if (isRule6PolygolViewIsCorrectAnswer(mRule6PolygolView2)) {
            return (ViewGroup) mRule6PolygolView2.getParent();
        } else if (isRule6PolygolViewIsCorrectAnswer(mRule6PolygolView3)) {
            return (ViewGroup) mRule6PolygolView3.getParent();
        } else if (isRule6PolygolViewIsCorrectAnswer(mRule6PolygolView4)) {
            return (ViewGroup) mRule6PolygolView4.getParent();
        } else if (isRule6PolygolViewIsCorrectAnswer(mRule6PolygolView5)) {
            return (ViewGroup) mRule6PolygolView5.getParent();
        } else if (isRule6PolygolViewIsCorrectAnswer(mRule6PolygolView6)) {
            return (ViewGroup) mRule6PolygolView6.getParent();
        }
        return null;
    }

    private boolean isRule6PolygolViewIsCorrectAnswer(Rule6PolygolView view) {
        return toBits(view.getmRule6_polygol()) == toBits(mCases.get(mCases.size() - 1));
    }
}
