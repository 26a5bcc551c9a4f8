/*
 * Sets up a puzzle screen with a two-column grid drawn by Rule53Adapter and four tappable answer
 * frames. onViewCreated draws a total from 30 to 59 and gives it to the adapter along with a
 * missing-cell index from 0 to 3. It gives the same total to all four option views, passing
 * setWrongRule(false, ...) to exactly one option and true to the other three. onClick marks the
 * tapped frame selected and sets isTrue from that option's isWrongRule. getCorrectAnswerView scans
 * the four frames for the option that does not report a wrong rule.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ritesh.ratiolayout.RatioFrameLayout;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule53Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule53PolygolView;

/**
 * The click listener is registered on the four option frames, so onClick receives a frame, not the
 * polygon view inside it.
 */
public class Rule53 extends BaseFragment implements View.OnClickListener {
    private GridLayoutManager gridLayoutManager;
    private RecyclerView rv;
    /**
     * Drawn once per view creation and shared by the adapter and all four option views.
     */
    private int mTotalNumber;
    private Rule53Adapter mRule53Adapter;
    /**
     * The four clickable option frames, each the direct parent of a polygon view with id
     * rule53_polygol; onClick and getCorrectAnswerView reach the option state through them.
     */
    private RatioFrameLayout mRule53PolygolViewParent1;
    private RatioFrameLayout mRule53PolygolViewParent2;
    private RatioFrameLayout mRule53PolygolViewParent3;
    private RatioFrameLayout mRule53PolygolViewParent4;

    public Rule53() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule53, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // nextInt(30) yields 0 to 29, so the total lies in 30 to 59; for example, a draw of 12
        // gives 42.
        mTotalNumber = mRandom.nextInt(30) + 30;
        rv = view.findViewById(R.id.rule53_recycle_view);

        // Each option layout holds a polygon view whose direct parent must be a RatioFrameLayout,
        // or the cast throws a ClassCastException; that parent is the view that takes clicks and
        // the selected state.
        mRule53PolygolViewParent1 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule53_polygol).getParent();
        mRule53PolygolViewParent2 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule53_polygol).getParent();
        mRule53PolygolViewParent3 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule53_polygol).getParent();
        mRule53PolygolViewParent4 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule53_polygol).getParent();

        mRule53PolygolViewParent1.setOnClickListener(this);
        mRule53PolygolViewParent2.setOnClickListener(this);
        mRule53PolygolViewParent3.setOnClickListener(this);
        mRule53PolygolViewParent4.setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(gridLayoutManager);

        // The adapter gets the same total as the options and a missing-cell index from 0 to 3,
        // both set before it is attached to the grid.
        mRule53Adapter = new Rule53Adapter(getContext(), R.layout.rule53_polygol_item);
        mRule53Adapter.setmTotalNumber(mTotalNumber);
        mRule53Adapter.setmMissingNumber(mRandom.nextInt(4));

        rv.setAdapter(mRule53Adapter);
        // Rebinds the grid once both values are in place.
        mRule53Adapter.notifyDataSetChanged();

        Rule53PolygolView rule53PolygolView1 = mRule53PolygolViewParent1.findViewById(R.id.rule53_polygol);
        Rule53PolygolView rule53PolygolView2 = mRule53PolygolViewParent2.findViewById(R.id.rule53_polygol);
        Rule53PolygolView rule53PolygolView3 = mRule53PolygolViewParent3.findViewById(R.id.rule53_polygol);
        Rule53PolygolView rule53PolygolView4 = mRule53PolygolViewParent4.findViewById(R.id.rule53_polygol);

        // The draw picks the single option that gets false; for example, 2 gives the third option
        // false and the other three true, and every option gets the same total and true as the
        // third argument.
        switch (mRandom.nextInt(4)) {
            case 0:
                rule53PolygolView1.setWrongRule(false, mTotalNumber, true);
                rule53PolygolView2.setWrongRule(true, mTotalNumber, true);
                rule53PolygolView3.setWrongRule(true, mTotalNumber, true);
                rule53PolygolView4.setWrongRule(true, mTotalNumber, true);
                break;
            case 1:
                rule53PolygolView1.setWrongRule(true, mTotalNumber, true);
                rule53PolygolView2.setWrongRule(false, mTotalNumber, true);
                rule53PolygolView3.setWrongRule(true, mTotalNumber, true);
                rule53PolygolView4.setWrongRule(true, mTotalNumber, true);
                break;
            case 2:
                rule53PolygolView1.setWrongRule(true, mTotalNumber, true);
                rule53PolygolView2.setWrongRule(true, mTotalNumber, true);
                rule53PolygolView3.setWrongRule(false, mTotalNumber, true);
                rule53PolygolView4.setWrongRule(true, mTotalNumber, true);
                break;
            case 3:
                rule53PolygolView1.setWrongRule(true, mTotalNumber, true);
                rule53PolygolView2.setWrongRule(true, mTotalNumber, true);
                rule53PolygolView3.setWrongRule(true, mTotalNumber, true);
                rule53PolygolView4.setWrongRule(false, mTotalNumber, true);
                break;
        }
        // Logs, under the applog tag, the class name and the milliseconds elapsed since startTime.
        Log.d("applog", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        // Clearing all four frames before selecting the tapped one leaves exactly one frame
        // selected.
        mRule53PolygolViewParent1.setSelected(false);
        mRule53PolygolViewParent2.setSelected(false);
        mRule53PolygolViewParent3.setSelected(false);
        mRule53PolygolViewParent4.setSelected(false);
        v.setSelected(true);
        // v is the tapped frame, so findViewById searches it for its polygon view; the answer
        // counts as right when that option does not report a wrong rule.
        isTrue = !((Rule53PolygolView) v.findViewById(R.id.rule53_polygol)).isWrongRule();
        // isTrue is assigned before the base class click handling runs.
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Frames are checked in order 1 to 4, and the first whose polygon does not report a wrong
        // rule is returned.
        if (!((Rule53PolygolView) mRule53PolygolViewParent1.findViewById(R.id.rule53_polygol)).isWrongRule()) {
            return mRule53PolygolViewParent1;
        } else if (!((Rule53PolygolView) mRule53PolygolViewParent2.findViewById(R.id.rule53_polygol)).isWrongRule()) {
            return mRule53PolygolViewParent2;
        } else if (!((Rule53PolygolView) mRule53PolygolViewParent3.findViewById(R.id.rule53_polygol)).isWrongRule()) {
            return mRule53PolygolViewParent3;
        } else if (!((Rule53PolygolView) mRule53PolygolViewParent4.findViewById(R.id.rule53_polygol)).isWrongRule()) {
            return mRule53PolygolViewParent4;
        } else {
            // Reached only if all four options report a wrong rule.
            return null;
        }
    }
}
