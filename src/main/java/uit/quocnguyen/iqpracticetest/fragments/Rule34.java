/*
 * Builds a colour-mixing puzzle. Each of the three rows gets two random figures of nine
 * base-colour tiles, plus a third figure mixed from them tile by tile with
 * Rule34PolygolView.mixColors. A random cell is hidden through the adapter. Six option figures are
 * then drawn from every colour a tile can take, kept distinct and unequal to the hidden figure,
 * and one of them is replaced by it. onClick and getCorrectAnswerView compare a view's tile list
 * with the hidden case using List.equals.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule34Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule34PolygolView;

/**
 * A 3x3 grid of figures, each a 3x3 block of colour tiles, one figure hidden, and six candidates
 * to choose from. In each row every tile of the third figure is the mix of the tiles at the same
 * place in the first two.
 */
public class Rule34 extends BaseFragment {

    private RecyclerView rv;
    private Rule34Adapter mRule34Adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Colour ints, compared with equals: they lie outside the Integer cache.
     */
    private List<List<Integer>> mCases;
    /**
     * Six option figures in the order given to views 1 to 6; one entry is the same list object as
     * the hidden case.
     */
    private List<List<Integer>> mCaseAnswers;
    private Rule34PolygolView mRule34PolygolView1, mRule34PolygolView2, mRule34PolygolView3, mRule34PolygolView4, mRule34PolygolView5, mRule34PolygolView6;

    public Rule34() {
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule34, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule34_recycle_view);
        mRule34PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule34_polygol);
        mRule34PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule34_polygol);
        mRule34PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule34_polygol);
        mRule34PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule34_polygol);
        mRule34PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule34_polygol);
        mRule34PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule34_polygol);
        ((ViewGroup) mRule34PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule34PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule34PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule34PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule34PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule34PolygolView6.getParent()).setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // The adapter gets the list while it is still empty; the nine figures are added below, and
        // notifyDataSetChanged then redraws the grid.
        mRule34Adapter = new Rule34Adapter(getActivity(), mCases, R.layout.rule34_polygol_item);
        rv.setAdapter(mRule34Adapter);
        // Index 0 to 8 of the hidden cell; getmMissingNumber reads it back both to pick the answer
        // and to check each pick.
        mRule34Adapter.setmMissingNumber(mRandom.nextInt(9));

        // Each row: two figures of random base colours, then their tile-by-tile mix. A base colour
        // mixed with itself stays the same.
        for (int row = 0; row < 3; row++) {
            List<Integer> part1 = new ArrayList<>();
            List<Integer> part2 = new ArrayList<>();
            List<Integer> part3 = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                // The first two figures use only base colours: a random index from 0 to
                // NUMBER_COLORS - 1, mapped through getColorCode.
                part1.add(Rule34PolygolView.getColorCode(mRandom.nextInt(Rule34PolygolView.NUMBER_COLORS)));
                part2.add(Rule34PolygolView.getColorCode(mRandom.nextInt(Rule34PolygolView.NUMBER_COLORS)));
                // Tile i of the third figure mixes tile i of the first two, so both lists must
                // already hold index i when this runs.
                part3.add(Rule34PolygolView.mixColors(part1.get(i), part2.get(i)));
            }
            mCases.add(part1);
            mCases.add(part2);
            mCases.add(part3);
        }
        // Logs nothing here; the grid is redrawn only once all nine figures are in the list.
        mRule34Adapter.notifyDataSetChanged();

        // The six colours a tile of the grid can show: the three base colours and their three
        // pairwise mixes.
        List<Integer> palette = new ArrayList<>();
        for (int i = 0; i < Rule34PolygolView.NUMBER_COLORS; i++) {
            // j starts at i, so each unordered pair is taken once, giving NUMBER_COLORS *
            // (NUMBER_COLORS + 1) / 2 entries, which is six for three colours.
            for (int j = i; j < Rule34PolygolView.NUMBER_COLORS; j++) {
                palette.add(Rule34PolygolView.mixColors(Rule34PolygolView.getColorCode(i), Rule34PolygolView.getColorCode(j)));
            }
        }
        // This is the hidden figure's own list; it is reused as an option below, not copied.
        List<Integer> answer = mCases.get(mRule34Adapter.getmMissingNumber());
        // Six distinct random figures from the palette, none equal to the hidden one.
        mCaseAnswers = new ArrayList<>();
        // With a six-colour palette there are 6^9 = 10,077,696 possible figures, so rejected draws
        // are rare and the loop ends quickly.
        while (mCaseAnswers.size() < 6) {
            List<Integer> part = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                // Tiles come from the whole palette, so an option may show mixed colours anywhere,
                // as the third figures of the grid do.
                part.add(palette.get(mRandom.nextInt(palette.size())));
            }
            // List.equals compares tile by tile, and contains uses the same equals, so no two
            // options repeat and none equals the hidden figure.
            if (!part.equals(answer) && !mCaseAnswers.contains(part)) {
                mCaseAnswers.add(part);
            }
        }
        // After one random slot is overwritten, exactly one option equals the hidden figure.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), answer);
        mRule34PolygolView1.setmCases(mCaseAnswers.get(0));
        mRule34PolygolView2.setmCases(mCaseAnswers.get(1));
        mRule34PolygolView3.setmCases(mCaseAnswers.get(2));
        mRule34PolygolView4.setmCases(mCaseAnswers.get(3));
        mRule34PolygolView5.setmCases(mCaseAnswers.get(4));
        mRule34PolygolView6.setmCases(mCaseAnswers.get(5));
        // Logs the milliseconds since startTime under the devlog tag.
        Log.d("devlog", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule34PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule34PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule34PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule34PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule34PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule34PolygolView6.getParent()).setSelected(false);
        // All six option parents are cleared first, so only the tapped one ends up selected.
        v.setSelected(true);
        // The clicked view is the parent container, so the tile view is looked up inside it;
        // isTrue is set before the base onClick runs.
        isTrue = isRule34PolygolViewIsCorrectAnswer(v.findViewById(R.id.rule34_polygol));
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks the options in display order and returns the parent of the first match, or null
        // if none matches.
        if (isRule34PolygolViewIsCorrectAnswer(mRule34PolygolView1)) {
            return (ViewGroup) mRule34PolygolView1.getParent();
        }
        if (isRule34PolygolViewIsCorrectAnswer(mRule34PolygolView2)) {
            return (ViewGroup) mRule34PolygolView2.getParent();
        }
        if (isRule34PolygolViewIsCorrectAnswer(mRule34PolygolView3)) {
            return (ViewGroup) mRule34PolygolView3.getParent();
        }
        if (isRule34PolygolViewIsCorrectAnswer(mRule34PolygolView4)) {
            return (ViewGroup) mRule34PolygolView4.getParent();
        }
        if (isRule34PolygolViewIsCorrectAnswer(mRule34PolygolView5)) {
            return (ViewGroup) mRule34PolygolView5.getParent();
        }
        if (isRule34PolygolViewIsCorrectAnswer(mRule34PolygolView6)) {
            return (ViewGroup) mRule34PolygolView6.getParent();
        }
        return null;
    }

    /**
     * List.equals compares tile by tile with equals, so the colour ints are compared by value.
     */
    private boolean isRule34PolygolViewIsCorrectAnswer(Rule34PolygolView rule34PolygolView) {
        return mCases.get(mRule34Adapter.getmMissingNumber()).equals(rule34PolygolView.getmCases());
    }
}
