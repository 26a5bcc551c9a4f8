/*
 * Builds a 3x3 grid of figures held as 8-bit masks, then offers six candidate masks for the last
 * cell. onViewCreated draws a row as a, b and a OR b, where b takes only lines that a lacks. It
 * turns every mask into a fresh Rule7_Polygol for the adapter or for an answer view. It then mixes
 * the answer with near misses and random masks. onClick and getCorrectAnswerView judge a tile by
 * comparing its mask with the mask of the last grid figure, so figures match by value and not by
 * object.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule7Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule7PolygolView;
import uit.quocnguyen.iqpracticetest.models.Rule7_Polygol;

/**
 * Puzzle fragment with nine squares of sides and spokes from the centre in a 3x3 grid. In each row
 * the second figure has none of the first figure's lines, and the third puts the two together. The
 * adapter always leaves the last cell blank, and the player picks it from six candidates.
 */
public class Rule7 extends BaseFragment {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule7Adapter mRule7Adapter;
    /**
     * The six answer figures. Clicks and selection go to each figure's direct parent.
     */
    private Rule7PolygolView mRule7PolygolView1;
    private Rule7PolygolView mRule7PolygolView2;
    private Rule7PolygolView mRule7PolygolView3;
    private Rule7PolygolView mRule7PolygolView4;
    private Rule7PolygolView mRule7PolygolView5;
    private Rule7PolygolView mRule7PolygolView6;

    /**
     * mCases is the adapter's list and is filled after setAdapter. Its last element is the answer.
     * mCaseAnswers holds the six tile figures in screen order.
     */
    private List<Rule7_Polygol> mCases;
    private List<Rule7_Polygol> mCaseAnswers;

    public Rule7() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule7, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule7_recycle_view);
        mRule7PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule7_polygol);
        mRule7PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule7_polygol);
        mRule7PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule7_polygol);
        mRule7PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule7_polygol);
        mRule7PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule7_polygol);
        mRule7PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule7_polygol);
        ((ViewGroup) mRule7PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule7PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule7PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule7PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule7PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule7PolygolView6.getParent()).setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule7Adapter = new Rule7Adapter(mCases, getActivity(), R.layout.rule7_polygol_item);
        rv.setAdapter(mRule7Adapter);

        // Figures are built as 8-bit masks (see Rule7_Polygol.toBits). Each row is a, b, a OR b, where b keeps
        // only lines that a lacks. It is redrawn until no second figure is empty, so the third
        // figure differs from both.
        int[] figures = new int[9];
        do {
            for (int i = 0; i < 9; i += 3) {
                // Worked row: a = 11 (00001011), and a draw of 174 (10101110) masked with ~11
                // gives b = 164 (10100100), so the third figure is 11 | 164 = 175. a is always 1
                // to 255. b may be empty, and always is when a is 255. An empty b makes the whole
                // grid redraw.
                figures[i] = mRandom.nextInt(255) + 1;
                figures[i + 1] = mRandom.nextInt(256) & ~figures[i];
                figures[i + 2] = figures[i] | figures[i + 1];
            }
        } while (figures[1] == 0 || figures[4] == 0 || figures[7] == 0);
        for (int i = 0; i < 9; i++) {
            mCases.add(toPolygol(figures[i]));
        }
        // Needed because the list was filled after the adapter was attached.
        mRule7Adapter.notifyDataSetChanged();

        // The last cell is the hidden one. Wrong candidates start with the near misses: the two
        // operands and the answer with one line more or less, then random figures. Empty
        // figures, the answer and duplicates are skipped, and each is put at a random place.
        int answer = figures[8];
        List<Integer> candidates = new ArrayList<>();
        // a and b are both non-empty and share no line. So neither equals the answer, they differ
        // from each other, and both pass the filter below.
        candidates.add(figures[6]);
        candidates.add(figures[7]);
        // Shift binds tighter than XOR, so this flips one random bit of the answer and adds or
        // removes one line. The answer has at least two lines, so the result is never empty. The
        // two flips can hit the same bit, and the second is then skipped as a duplicate.
        candidates.add(answer ^ 1 << mRandom.nextInt(8));
        candidates.add(answer ^ 1 << mRandom.nextInt(8));
        List<Integer> answers = new ArrayList<>();
        while (answers.size() < 6) {
            // After the near misses run out, random masks from 1 to 255 fill the remaining places.
            int candidate = candidates.isEmpty() ? mRandom.nextInt(255) + 1 : candidates.remove(0);
            if (candidate != 0 && candidate != answer && !answers.contains(candidate)) {
                // Inserting at a random index from 0 to the current size keeps the near misses out
                // of fixed tiles.
                answers.add(mRandom.nextInt(answers.size() + 1), candidate);
            }
        }
        // Replaces one candidate, possibly a near miss, with the answer. None of the six equals
        // it, so it shows exactly once.
        answers.set(mRandom.nextInt(answers.size()), answer);
        mCaseAnswers = new ArrayList<>();
        for (int bits : answers) {
            mCaseAnswers.add(toPolygol(bits));
        }
        mRule7PolygolView1.setmRule7_Polygol(mCaseAnswers.get(0));
        mRule7PolygolView2.setmRule7_Polygol(mCaseAnswers.get(1));
        mRule7PolygolView3.setmRule7_Polygol(mCaseAnswers.get(2));
        mRule7PolygolView4.setmRule7_Polygol(mCaseAnswers.get(3));
        mRule7PolygolView5.setmRule7_Polygol(mCaseAnswers.get(4));
        mRule7PolygolView6.setmRule7_Polygol(mCaseAnswers.get(5));
        Log.d("devlog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Each call builds a new object with the shared mRandom, so the grid and the answer views
     * never share a figure instance.
     */
    private Rule7_Polygol toPolygol(int bits) {
        Rule7_Polygol polygol = new Rule7_Polygol(mRandom);
        polygol.setBits(bits);
        return polygol;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule7PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule7PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule7PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule7PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule7PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule7PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        // v is the clicked tile parent, so the figure is found inside it. isTrue is set before
        // super.onClick(v) runs.
        isTrue = isRule7PolygolViewIsCorrectAnswer(v.findViewById(R.id.rule7_polygol));
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks views 1 to 6 in order and returns the first parent whose mask matches, or null
        // when none does.
        if (isRule7PolygolViewIsCorrectAnswer(mRule7PolygolView1)) {
            return (ViewGroup) mRule7PolygolView1.getParent();
        } else if (isRule7PolygolViewIsCorrectAnswer(mRule7PolygolView2)) {
            return (ViewGroup) mRule7PolygolView2.getParent();
        } else if (isRule7PolygolViewIsCorrectAnswer(mRule7PolygolView3)) {
            return (ViewGroup) mRule7PolygolView3.getParent();
        } else if (isRule7PolygolViewIsCorrectAnswer(mRule7PolygolView4)) {
            return (ViewGroup) mRule7PolygolView4.getParent();
        } else if (isRule7PolygolViewIsCorrectAnswer(mRule7PolygolView5)) {
            return (ViewGroup) mRule7PolygolView5.getParent();
        } else if (isRule7PolygolViewIsCorrectAnswer(mRule7PolygolView6)) {
            return (ViewGroup) mRule7PolygolView6.getParent();
        }
        return null;
    }

    private boolean isRule7PolygolViewIsCorrectAnswer(Rule7PolygolView view) {
        // Compares masks rather than references, since every figure was built separately. Index
        // size - 1 is the hidden last cell.
        return view.getmRule7_Polygol().toBits() == mCases.get(mCases.size() - 1).toBits();
    }
}
