/*
 * Builds a sequence puzzle. Six consecutive values on a wheel of 0 to 7 fill a three-column grid
 * through Rule14Adapter, and one randomly chosen position is marked missing. Six answer tiles show
 * distinct values, and exactly one of them equals the sequence value at the missing position.
 * Tapping a tile highlights it and sets isTrue by comparing the tile's value with that sequence
 * value. getCorrectAnswerView scans the tiles for the same value.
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

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule14Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule14PolygolView;

public class Rule14 extends BaseFragment implements View.OnClickListener {
    private RatioFrameLayout mRule14PolygolViewParent1;
    private RatioFrameLayout mRule14PolygolViewParent2;
    private RatioFrameLayout mRule14PolygolViewParent3;
    private RatioFrameLayout mRule14PolygolViewParent4;
    private RatioFrameLayout mRule14PolygolViewParent5;
    private RatioFrameLayout mRule14PolygolViewParent6;
    private GridLayoutManager gridLayoutManager;
    private Rule14Adapter mRule14Adapter;
    /**
     * The six sequence values, in grid order.
     */
    private List<Integer> mCases;
    /**
     * The values shown on the six answer tiles, in tile order.
     */
    private List<Integer> mCaseAnswers;
    /**
     * The first sequence value, from 0 to 7.
     */
    private int mStart;

    private RecyclerView rv;

    public Rule14() {
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule14, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule14_recycle_view);
        // Each tile is found through the rule14_polygol view inside its item container, then that
        // view's parent, which must be a RatioFrameLayout. The parent is what takes clicks and the
        // selected state.
        mRule14PolygolViewParent1 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule14_polygol).getParent();
        mRule14PolygolViewParent2 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule14_polygol).getParent();
        mRule14PolygolViewParent3 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule14_polygol).getParent();
        mRule14PolygolViewParent4 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule14_polygol).getParent();
        mRule14PolygolViewParent5 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule14_polygol).getParent();
        mRule14PolygolViewParent6 = (RatioFrameLayout) view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule14_polygol).getParent();
        mRule14PolygolViewParent1.setOnClickListener(this);
        mRule14PolygolViewParent2.setOnClickListener(this);
        mRule14PolygolViewParent3.setOnClickListener(this);
        mRule14PolygolViewParent4.setOnClickListener(this);
        mRule14PolygolViewParent5.setOnClickListener(this);
        mRule14PolygolViewParent6.setOnClickListener(this);
        // Three columns, so the six sequence values lay out as two rows of three.
        gridLayoutManager = new GridLayoutManager(this.getActivity(), 3);
        mCases = new ArrayList<>();
        mCaseAnswers = new ArrayList<>();
        rv.setLayoutManager(gridLayoutManager);
        mRule14Adapter = new Rule14Adapter(this.getContext(), mCases, R.layout.rule14_polygol_item);
        // The missing index runs from 0 to 5, one for each sequence position. It is read back
        // through the adapter's getter wherever the correct value is needed.
        mRule14Adapter.setmMissingNumber(mRandom.nextInt(6));
        //Khởi tạo dãy các mẩu có quy luật
        rv.setAdapter(mRule14Adapter);
        // Values wrap modulo 8. For example, mStart 5 gives 5, 6, 7, 0, 1, 2, so the six values
        // are always distinct.
        mStart = mRandom.nextInt(8);
        for (int i = 0; i < 6; i++) {
            if (mStart + i < 8) {
                mCases.add(mStart + i);
            } else {
                mCases.add(mStart + i - 8);
            }
        }
        //Khởi tạo dãy chứa các mẩu đáp án
        List<Integer> caseSample = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            caseSample.add(i);
        }
        // Draws without replacement from 0 to 7 and skips the missing value. A skipped value is
        // still removed from the pool. That leaves seven usable values for six slots, so the loop
        // ends before the pool empties. For example, if the missing value is 7, the six tiles are
        // drawn from 0 to 6.
        while (mCaseAnswers.size() < 6) {
            int index = mRandom.nextInt(caseSample.size());
            if (caseSample.get(index) != mCases.get(mRule14Adapter.getmMissingNumber()))
                mCaseAnswers.add(caseSample.get(index));
            caseSample.remove(index);
        }
        // Overwrites one random tile with the missing value. The loop above excluded that value,
        // so the tiles hold it exactly once and stay distinct.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule14Adapter.getmMissingNumber()));
        Rule14PolygolView rule14PolygolView1 = mRule14PolygolViewParent1.findViewById(R.id.rule14_polygol);
        Rule14PolygolView rule14PolygolView2 = mRule14PolygolViewParent2.findViewById(R.id.rule14_polygol);
        Rule14PolygolView rule14PolygolView3 = mRule14PolygolViewParent3.findViewById(R.id.rule14_polygol);
        Rule14PolygolView rule14PolygolView4 = mRule14PolygolViewParent4.findViewById(R.id.rule14_polygol);
        Rule14PolygolView rule14PolygolView5 = mRule14PolygolViewParent5.findViewById(R.id.rule14_polygol);
        Rule14PolygolView rule14PolygolView6 = mRule14PolygolViewParent6.findViewById(R.id.rule14_polygol);
        // Tiles 1 to 6 show answers 0 to 5, in order.
        rule14PolygolView1.setmCase(mCaseAnswers.get(0));
        rule14PolygolView2.setmCase(mCaseAnswers.get(1));
        rule14PolygolView3.setmCase(mCaseAnswers.get(2));
        rule14PolygolView4.setmCase(mCaseAnswers.get(3));
        rule14PolygolView5.setmCase(mCaseAnswers.get(4));
        rule14PolygolView6.setmCase(mCaseAnswers.get(5));
        Log.d("devtag", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View view) {
        mRule14PolygolViewParent1.setSelected(false);
        mRule14PolygolViewParent2.setSelected(false);
        mRule14PolygolViewParent3.setSelected(false);
        mRule14PolygolViewParent4.setSelected(false);
        mRule14PolygolViewParent5.setSelected(false);
        mRule14PolygolViewParent6.setSelected(false);
        // The tapped view is a tile's RatioFrameLayout container. All six containers are cleared
        // first, so only this one stays highlighted.
        view.setSelected(true);
        // The tap is correct only when the tapped tile's value equals the sequence value at the
        // missing index. isTrue is set before control passes to BaseFragment.onClick.
        if (((Rule14PolygolView) view.findViewById(R.id.rule14_polygol)).getmCase() == mCases.get(mRule14Adapter.getmMissingNumber())) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        super.onClick(view);
    }

    @Override
    public View getCorrectAnswerView() {
        View correctAnswer = null;
        // Scans tiles 1 to 6 in order and returns the container of the first tile holding the
        // missing value. Returns null if no tile holds it.
        if (((Rule14PolygolView) mRule14PolygolViewParent1.findViewById(R.id.rule14_polygol)).getmCase() == mCases.get(mRule14Adapter.getmMissingNumber())) {
            correctAnswer = mRule14PolygolViewParent1;
        } else if (((Rule14PolygolView) mRule14PolygolViewParent2.findViewById(R.id.rule14_polygol)).getmCase() == mCases.get(mRule14Adapter.getmMissingNumber())) {
            correctAnswer = mRule14PolygolViewParent2;
        } else if (((Rule14PolygolView) mRule14PolygolViewParent3.findViewById(R.id.rule14_polygol)).getmCase() == mCases.get(mRule14Adapter.getmMissingNumber())) {
            correctAnswer = mRule14PolygolViewParent3;
        } else if (((Rule14PolygolView) mRule14PolygolViewParent4.findViewById(R.id.rule14_polygol)).getmCase() == mCases.get(mRule14Adapter.getmMissingNumber())) {
            correctAnswer = mRule14PolygolViewParent4;
        } else if (((Rule14PolygolView) mRule14PolygolViewParent5.findViewById(R.id.rule14_polygol)).getmCase() == mCases.get(mRule14Adapter.getmMissingNumber())) {
            correctAnswer = mRule14PolygolViewParent5;
        } else if (((Rule14PolygolView) mRule14PolygolViewParent6.findViewById(R.id.rule14_polygol)).getmCase() == mCases.get(mRule14Adapter.getmMissingNumber())) {
            correctAnswer = mRule14PolygolViewParent6;
        }
        return correctAnswer;
    }
}
