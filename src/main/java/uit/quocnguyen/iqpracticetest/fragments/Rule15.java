/*
 * Builds a four-choice puzzle shown with a two-column grid driven by Rule15Adapter, which is given
 * a random missing index. Of the four answer tiles, one randomly chosen tile has its wrong-rule
 * flag cleared and the other three have it set. A tap highlights the tile and sets isTrue when
 * that tile's flag is clear. getCorrectAnswerView returns the container of the first tile whose
 * flag is clear. The question counts as HARD difficulty.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule15Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule15PolygolView;

public class Rule15 extends BaseFragment implements View.OnClickListener {
    private RatioFrameLayout mRule15PolygolViewParent1;
    private RatioFrameLayout mRule15PolygolViewParent2;
    private RatioFrameLayout mRule15PolygolViewParent3;
    private RatioFrameLayout mRule15PolygolViewParent4;
    private GridLayoutManager gridLayoutManager;
    private Rule15Adapter mRule15Adapter;

    private RecyclerView rv;

    public Rule15() {
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule15, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule15_recycle_view);
        // As in Rule14, each tile's clickable RatioFrameLayout is reached as the parent of the
        // rule15_polygol view inside its item container.
        mRule15PolygolViewParent1 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule15_polygol).getParent();
        mRule15PolygolViewParent2 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule15_polygol).getParent();
        mRule15PolygolViewParent3 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule15_polygol).getParent();
        mRule15PolygolViewParent4 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule15_polygol).getParent();
        mRule15PolygolViewParent1.setOnClickListener(this);
        mRule15PolygolViewParent2.setOnClickListener(this);
        mRule15PolygolViewParent3.setOnClickListener(this);
        mRule15PolygolViewParent4.setOnClickListener(this);
        // Two columns for the grid.
        gridLayoutManager = new GridLayoutManager(this.getActivity(), 2);
        rv.setLayoutManager(gridLayoutManager);
        mRule15Adapter = new Rule15Adapter(this.getContext(), R.layout.rule15_polygol_item);
        // The missing index is 0 to 3. This fragment never reads it back, and correctness here
        // depends only on the tiles' wrong-rule flags.
        mRule15Adapter.setmMissingNumber(mRandom.nextInt(4));
        rv.setAdapter(mRule15Adapter);
        mRule15Adapter.notifyDataSetChanged();
        Rule15PolygolView rule15PolygolView1 = mRule15PolygolViewParent1.findViewById(R.id.rule15_polygol);
        Rule15PolygolView rule15PolygolView2 = mRule15PolygolViewParent2.findViewById(R.id.rule15_polygol);
        Rule15PolygolView rule15PolygolView3 = mRule15PolygolViewParent3.findViewById(R.id.rule15_polygol);
        Rule15PolygolView rule15PolygolView4 = mRule15PolygolViewParent4.findViewById(R.id.rule15_polygol);
        // The four cases cover every value of nextInt(4). Each case clears the flag on one tile
        // and sets it on the other three, so exactly one tile counts as correct.
        switch (mRandom.nextInt(4)) {
            case 0: {
                rule15PolygolView1.setWrongRule(false);
                rule15PolygolView2.setWrongRule(true);
                rule15PolygolView3.setWrongRule(true);
                rule15PolygolView4.setWrongRule(true);
                break;
            }
            case 1: {
                rule15PolygolView1.setWrongRule(true);
                rule15PolygolView2.setWrongRule(false);
                rule15PolygolView3.setWrongRule(true);
                rule15PolygolView4.setWrongRule(true);
                break;
            }
            case 2: {
                rule15PolygolView1.setWrongRule(true);
                rule15PolygolView2.setWrongRule(true);
                rule15PolygolView3.setWrongRule(false);
                rule15PolygolView4.setWrongRule(true);
                break;
            }
            case 3: {
                rule15PolygolView1.setWrongRule(true);
                rule15PolygolView2.setWrongRule(true);
                rule15PolygolView3.setWrongRule(true);
                rule15PolygolView4.setWrongRule(false);
                break;
            }
        }
        Log.d("devtag", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View view) {
        mRule15PolygolViewParent1.setSelected(false);
        mRule15PolygolViewParent2.setSelected(false);
        mRule15PolygolViewParent3.setSelected(false);
        mRule15PolygolViewParent4.setSelected(false);
        // The tapped view is the tile's container. All four are cleared first, so only the tapped
        // tile stays highlighted.
        view.setSelected(true);
        // The tap is correct only when the tapped tile's wrong-rule flag is clear. isTrue is set
        // before control passes to BaseFragment.onClick.
        if (!((Rule15PolygolView) view.findViewById(R.id.rule15_polygol)).isWrongRule()) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        super.onClick(view);
    }

    @Override
    public View getCorrectAnswerView() {
        View correctAnswer = null;
        // Checks tiles 1 to 4 in order and returns the container of the first tile whose flag is
        // clear. It would return null only if all four were flagged, which the setup switch never
        // does.
        if (!((Rule15PolygolView) mRule15PolygolViewParent1.findViewById(R.id.rule15_polygol)).isWrongRule()) {
            correctAnswer = mRule15PolygolViewParent1;
        } else if (!((Rule15PolygolView) mRule15PolygolViewParent2.findViewById(R.id.rule15_polygol)).isWrongRule()) {
            correctAnswer = mRule15PolygolViewParent2;
        } else if (!((Rule15PolygolView) mRule15PolygolViewParent3.findViewById(R.id.rule15_polygol)).isWrongRule()) {
            correctAnswer = mRule15PolygolViewParent3;
        } else if (!((Rule15PolygolView) mRule15PolygolViewParent4.findViewById(R.id.rule15_polygol)).isWrongRule()) {
            correctAnswer = mRule15PolygolViewParent4;
        }
        return correctAnswer;
    }
}
