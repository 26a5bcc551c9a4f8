/*
 * Builds a 3x3 counting puzzle: the nine cells are consecutive integers from a random start, one
 * cell is hidden, and six option views offer candidate values. onViewCreated fills the cells,
 * picks the hidden index and stores it in the adapter, then builds five distinct wrong values plus
 * the right one. onClick and getCorrectAnswerView both read mCases and the adapter's hidden index,
 * so they only work after onViewCreated has run. onClick records the verdict in isTrue before
 * handing control to the base handler.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule39Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule39PolygolView;

/**
 * Dạng câu hỏi ma trận 3 x 3: giá trị các ô tăng dần 1 đơn vị, bắt đầu từ một giá trị ngẫu nhiên.
 * Người chơi phải tìm ô bị ẩn trong 6 phương án phía dưới.
 */
public class Rule39 extends BaseFragment implements View.OnClickListener {
    /**
     * Nine cell values in grid order; the adapter is given this list while it is still empty, so
     * notifyDataSetChanged is called once it has been filled.
     */
    private List<Integer> mCases;
    /**
     * Six option values, one per option view in order; after generation exactly one of them equals
     * the hidden cell.
     */
    private List<Integer> mCaseAnswers;
    private Rule39Adapter mRule39Adapter;
    private RecyclerView rv;
    private Rule39PolygolView mRule39PolygolView1;
    private Rule39PolygolView mRule39PolygolView2;
    private Rule39PolygolView mRule39PolygolView3;
    private Rule39PolygolView mRule39PolygolView4;
    private Rule39PolygolView mRule39PolygolView5;
    private Rule39PolygolView mRule39PolygolView6;
    private GridLayoutManager gridLayoutManager;

    public Rule39() {
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule39, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule39_recycle_view);
        // Each option view sits inside a container; the container is the click target, so onClick
        // gets the container and finds the child by id.
        mRule39PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule39_polygol);
        mRule39PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule39_polygol);
        mRule39PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule39_polygol);
        mRule39PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule39_polygol);
        mRule39PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule39_polygol);
        mRule39PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule39_polygol);
        ((ViewGroup) mRule39PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule39PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule39PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule39PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule39PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule39PolygolView6.getParent()).setOnClickListener(this);

        // Three columns lay the nine cells out as a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        mRule39Adapter = new Rule39Adapter(getActivity(), mCases, R.layout.rule39_polygol_item);
        rv.setAdapter(mRule39Adapter);

        // Hidden cell index, 0 to 8; every later check reads it back from the adapter.
        mRule39Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();
        // 9 phần tử của ma trận để khai báo
        int startValue = mRandom.nextInt(4);
        // startValue is 0 to 3, so the cells run from start to start + 8, at most 11; for example
        // start 2 gives 2, 3, ..., 10.
        for (int i = 0; i < 9; i++) {
            // thêm index vào danh sách item
            int itemValue = startValue + i;
            if (itemValue > 13) {
                itemValue = 13 - itemValue;
            }
            mCases.add(itemValue);
        }

        mRule39Adapter.notifyDataSetChanged();
        // Candidate pool for wrong answers: the nineteen values 0 to 18.
        List<Integer> allItemValuaCase = new ArrayList<>();
        for (int i = 0; i <= 18; i++) {
            allItemValuaCase.add(i);
        }
        // mCases.get returns an Integer, so this resolves to remove(Object) and deletes the hidden
        // value itself, not the element at that index; for example, hidden value 6 leaves eighteen
        // values without 6.
        allItemValuaCase.remove(mCases.get(mRule39Adapter.getmMissingNumber()));
        // đút đáp án bổ sung
        while (mCaseAnswers.size() < 6) {
            // randomIndex is an int, so remove(int) deletes by index. Each pick leaves the pool,
            // which gives distinct distractors, none equal to the answer.
            int randomIndex = mRandom.nextInt(allItemValuaCase.size());
            mCaseAnswers.add(allItemValuaCase.get(randomIndex));
            allItemValuaCase.remove(randomIndex);
        }
        // set câu trã lời vào
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule39Adapter.getmMissingNumber()));

        // Option view k shows entry k - 1 of mCaseAnswers, so the slot chosen for the right answer
        // decides which view holds it.
        mRule39PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule39PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule39PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule39PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule39PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule39PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the time elapsed since the base fragment's startTime.
        Log.d("appdev", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }


    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule39PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule39PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule39PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule39PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule39PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule39PolygolView6.getParent()).setSelected(false);
        // All six containers were cleared first, so only the clicked one stays selected.
        v.setSelected(true);
        // kiểm tra xem đáp án có đúng với giá trị bị ẩn đi không
        Rule39PolygolView rule39PolygolView = v.findViewById(R.id.rule39_polygol);
        // The chosen view's value is compared with the hidden cell's value, and the result goes
        // into isTrue before the base onClick runs.
        isTrue = rule39PolygolView.getmCase() == mCases.get(mRule39Adapter.getmMissingNumber());
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Options are checked in order 1 to 6, and the matching container is returned because that
        // is the view that takes clicks; null is returned if no option's value matches.
        if (mRule39PolygolView1.getmCase() == mCases.get(mRule39Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule39PolygolView1.getParent();
        } else if (mRule39PolygolView2.getmCase() == mCases.get(mRule39Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule39PolygolView2.getParent();
        } else if (mRule39PolygolView3.getmCase() == mCases.get(mRule39Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule39PolygolView3.getParent();
        } else if (mRule39PolygolView4.getmCase() == mCases.get(mRule39Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule39PolygolView4.getParent();
        } else if (mRule39PolygolView5.getmCase() == mCases.get(mRule39Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule39PolygolView5.getParent();
        } else if (mRule39PolygolView6.getmCase() == mCases.get(mRule39Adapter.getmMissingNumber())) {
            return (ViewGroup) mRule39PolygolView6.getParent();
        }
        return null;
    }
}
