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
import uit.quocnguyen.iqpracticetest.adapters.Rule24Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule24PolygolView;
import uit.quocnguyen.iqpracticetest.models.Rule24_Polygol;

/**
 * Puzzle fragment with nine squares of sides and spokes from the centre in a 3x3 grid. In each row
 * every figure is the one before it turned 90 degrees clockwise. The adapter always leaves the
 * last cell blank, and the player picks it from six candidates.
 */
public class Rule24 extends BaseFragment {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule24Adapter mRule24Adapter;
    private Rule24PolygolView mRule24PolygolView1;
    private Rule24PolygolView mRule24PolygolView2;
    private Rule24PolygolView mRule24PolygolView3;
    private Rule24PolygolView mRule24PolygolView4;
    private Rule24PolygolView mRule24PolygolView5;
    private Rule24PolygolView mRule24PolygolView6;

    private List<Rule24_Polygol> mCases;
    private List<Rule24_Polygol> mCaseAnswers;

    public Rule24() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule24, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule24_recycle_view);
        mRule24PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule24_polygol);
        mRule24PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule24_polygol);
        mRule24PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule24_polygol);
        mRule24PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule24_polygol);
        mRule24PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule24_polygol);
        mRule24PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule24_polygol);
        ((ViewGroup) mRule24PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule24PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule24PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule24PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule24PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule24PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule24Adapter = new Rule24Adapter(mCases, getActivity(), R.layout.rule24_polygol_item);
        rv.setAdapter(mRule24Adapter);

        // Figures are built as 8-bit masks (see Rule7_Polygol.toBits). Each row starts from a random figure
        // that a quarter turn changes, and the next two are its turns by 90 and 180 degrees.
        int[] figures = new int[9];
        for (int i = 0; i < 9; i += 3) {
            do {
                figures[i] = randomFigure();
            } while (rotate(figures[i]) == figures[i]);
            figures[i + 1] = rotate(figures[i]);
            figures[i + 2] = rotate(figures[i + 1]);
        }
        for (int i = 0; i < 9; i++) {
            mCases.add(toPolygol(figures[i]));
        }
        mRule24Adapter.notifyDataSetChanged();

        // The last cell is the hidden one. Wrong candidates start with the near misses: the
        // answer turned by 90, 180 and 270 degrees and its mirror image, then random figures.
        // The answer and duplicates are skipped, and each is put at a random place.
        int answer = figures[8];
        List<Integer> candidates = new ArrayList<>();
        candidates.add(rotate(answer));
        candidates.add(rotate(rotate(answer)));
        candidates.add(rotate(rotate(rotate(answer))));
        candidates.add(mirror(answer));
        List<Integer> answers = new ArrayList<>();
        while (answers.size() < 6) {
            int candidate = candidates.isEmpty() ? randomFigure() : candidates.remove(0);
            if (candidate != answer && !answers.contains(candidate)) {
                answers.add(mRandom.nextInt(answers.size() + 1), candidate);
            }
        }
        answers.set(mRandom.nextInt(answers.size()), answer);
        mCaseAnswers = new ArrayList<>();
        for (int bits : answers) {
            mCaseAnswers.add(toPolygol(bits));
        }
        mRule24PolygolView1.setmRule24_Polygol(mCaseAnswers.get(0));
        mRule24PolygolView2.setmRule24_Polygol(mCaseAnswers.get(1));
        mRule24PolygolView3.setmRule24_Polygol(mCaseAnswers.get(2));
        mRule24PolygolView4.setmRule24_Polygol(mCaseAnswers.get(3));
        mRule24PolygolView5.setmRule24_Polygol(mCaseAnswers.get(4));
        mRule24PolygolView6.setmRule24_Polygol(mCaseAnswers.get(5));
        Log.d("devlog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * A random figure with 2 to 6 of the 8 lines.
     */
    private int randomFigure() {
        int bits;
        do {
            bits = mRandom.nextInt(256);
        } while (Integer.bitCount(bits) < 2 || Integer.bitCount(bits) > 6);
        return bits;
    }

    /**
     * Turns a figure 90 degrees clockwise: each side moves to the next side (AB to BC, ..., DA to
     * AB) and each spoke to the next spoke (OA to OB, ..., OD to OA), a rotation of each 4-bit half.
     */
    private int rotate(int bits) {
        int sides = bits & 15;
        int spokes = bits >> 4 & 15;
        return ((sides << 1 | sides >> 3) & 15) | ((spokes << 1 | spokes >> 3) & 15) << 4;
    }

    /**
     * Mirrors a figure left to right: AB and CD stay, BC and DA swap, OA and OB swap, OC and OD
     * swap.
     */
    private int mirror(int bits) {
        return (bits & 0b101) | (bits >> 3 & 1) << 1 | (bits >> 1 & 1) << 3
                | (bits >> 5 & 1) << 4 | (bits >> 4 & 1) << 5 | (bits >> 7 & 1) << 6 | (bits >> 6 & 1) << 7;
    }

    private Rule24_Polygol toPolygol(int bits) {
        Rule24_Polygol polygol = new Rule24_Polygol(mRandom);
        polygol.setBits(bits);
        return polygol;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule24PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule24PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule24PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule24PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule24PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule24PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        isTrue = isRule24PolygolViewIsCorrectAnswer(v.findViewById(R.id.rule24_polygol));
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        if (isRule24PolygolViewIsCorrectAnswer(mRule24PolygolView1)) {
            return (ViewGroup) mRule24PolygolView1.getParent();
        } else if (isRule24PolygolViewIsCorrectAnswer(mRule24PolygolView2)) {
            return (ViewGroup) mRule24PolygolView2.getParent();
        } else if (isRule24PolygolViewIsCorrectAnswer(mRule24PolygolView3)) {
            return (ViewGroup) mRule24PolygolView3.getParent();
        } else if (isRule24PolygolViewIsCorrectAnswer(mRule24PolygolView4)) {
            return (ViewGroup) mRule24PolygolView4.getParent();
        } else if (isRule24PolygolViewIsCorrectAnswer(mRule24PolygolView5)) {
            return (ViewGroup) mRule24PolygolView5.getParent();
        } else if (isRule24PolygolViewIsCorrectAnswer(mRule24PolygolView6)) {
            return (ViewGroup) mRule24PolygolView6.getParent();
        }
        return null;
    }

    private boolean isRule24PolygolViewIsCorrectAnswer(Rule24PolygolView view) {
        return view.getmRule24_Polygol().toBits() == mCases.get(mCases.size() - 1).toBits();
    }
}
