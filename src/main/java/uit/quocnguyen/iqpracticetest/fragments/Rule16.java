/*
 * Builds a hard puzzle with a 3-column grid of nine polygon cells, numbered 0 to 8, and six
 * tappable answer tiles; the adapter hides one cell at random. onViewCreated fills the grid, gives
 * the six tiles case values 9 to 14 and then drops the hidden cell's value into one random tile.
 * Taps on a tile's parent go to onClick, which highlights only that tile and sets the inherited
 * isTrue flag before passing the click on to the base class. getCorrectAnswerView finds the tile
 * whose case matches the hidden cell.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule16Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule16PolygolView;

public class Rule16 extends BaseFragment implements View.OnClickListener {

    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule16Adapter mRule16Adapter;
    /**
     * Grid cell values; each entry equals its own index (0 to 8), so the hidden cell's value is
     * also its position.
     */
    private List<Integer> mCases;
    /**
     * Case values for the six answer tiles, in the order tile 1 to 6.
     */
    private List<Integer> mCaseAnswers;

    private Rule16PolygolView mRule16PolygolView1;
    private Rule16PolygolView mRule16PolygolView2;
    private Rule16PolygolView mRule16PolygolView3;
    private Rule16PolygolView mRule16PolygolView4;
    private Rule16PolygolView mRule16PolygolView5;
    private Rule16PolygolView mRule16PolygolView6;

    public Rule16() {
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule16, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv = view.findViewById(R.id.rule16_recycle_view);

        // Every answer tile holds a polygon view with the shared id rule16_polygol, so each lookup
        // goes through that tile's parent first; the parents are what receive clicks and
        // selection.
        mRule16PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule16_polygol);
        mRule16PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule16_polygol);
        mRule16PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule16_polygol);
        mRule16PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule16_polygol);
        mRule16PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule16_polygol);
        mRule16PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule16_polygol);

        ((ViewGroup)mRule16PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule16PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule16PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule16PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule16PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule16PolygolView6.getParent()).setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();

        mRule16Adapter = new Rule16Adapter(getActivity(), mCases, R.layout.rule16_polygol_item);
        rv.setAdapter(mRule16Adapter);

        // Hidden cell index in 0 to 8; it must stay within the nine entries added below, because
        // later lookups index mCases with it.
        mRule16Adapter.setmMissingNumber(mRandom.nextInt(9));

        for (int i = 0; i < 9; i++){
            mCases.add(i);
        }

        mCaseAnswers = new ArrayList<>();

        // Distractor values 9 to 14 lie outside the grid's 0 to 8, so none of them can equal the
        // hidden cell's value.
        for (int i = 9; i <= 14; i++){
            mCaseAnswers.add(i);
        }

        // Overwrites one random slot with the hidden value. Example: hidden index 4 and slot 3
        // give answers [9, 10, 11, 4, 13, 14], so tile 4 is the correct one.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule16Adapter.getmMissingNumber()));

        mRule16PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule16PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule16PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule16PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule16PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule16PolygolView6.setmCase(mCaseAnswers.get(5));

        Log.d("jdoe", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule16PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule16PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule16PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule16PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule16PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule16PolygolView6.getParent()).setSelected(false);

        // All six parents are cleared first, so at most one tile stays selected.
        v.setSelected(true);

        Rule16PolygolView rule16PolygolView = v.findViewById(R.id.rule16_polygol);

        // The tapped tile's case is compared with the hidden cell's value, and isTrue is assigned
        // before the base class handles the click.
        isTrue = rule16PolygolView.getmCase() == mCases.get(mRule16Adapter.getmMissingNumber());

        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks tiles 1 to 6 in order and returns the parent of the first whose case equals the
        // hidden value; it returns null only if none matches.
        if (mRule16PolygolView1.getmCase() == mCases.get(mRule16Adapter.getmMissingNumber())){
            return (ViewGroup)mRule16PolygolView1.getParent();
        }
        if (mRule16PolygolView2.getmCase() == mCases.get(mRule16Adapter.getmMissingNumber())){
            return (ViewGroup)mRule16PolygolView2.getParent();
        }
        if (mRule16PolygolView3.getmCase() == mCases.get(mRule16Adapter.getmMissingNumber())){
            return (ViewGroup)mRule16PolygolView3.getParent();
        }
        if (mRule16PolygolView4.getmCase() == mCases.get(mRule16Adapter.getmMissingNumber())){
            return (ViewGroup)mRule16PolygolView4.getParent();
        }
        if (mRule16PolygolView5.getmCase() == mCases.get(mRule16Adapter.getmMissingNumber())){
            return (ViewGroup)mRule16PolygolView5.getParent();
        }
        if (mRule16PolygolView6.getmCase() == mCases.get(mRule16Adapter.getmMissingNumber())){
            return (ViewGroup)mRule16PolygolView6.getParent();
        }

        return null;
    }
}
