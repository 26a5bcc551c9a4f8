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
 * Dạng câu hỏi ma trận 3 x 3 các đa giác, mỗi đa giác là một tập hợp 9 phần tử,
 * trong đó mỗi giá trị 0, 1, 2 xuất hiện đúng 3 lần.
 * Trong mỗi hàng, đa giác sau được suy ra từ đa giác trước bằng cách đổi 0 -> 1, 1 -> 2, 2 -> 0.
 * Người chơi phải tìm đa giác bị ẩn trong 6 phương án phía dưới.
 */
public class Rule38 extends BaseFragment implements View.OnClickListener {
    /**
     * The nine polygons of the grid in row-major order, three per row, each a list of nine values
     * from 0 to 2. The adapter holds this same list, so it is filled in place and then announced
     * with notifyDataSetChanged.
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

    public Rule38() {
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

        // The hidden cell index, 0 to 8, is picked before the grid is built. The adapter and every
        // answer check read it back through getmMissingNumber.
        mRule35Adapter.setmMissingNumber(mRandom.nextInt(9));
        // 9 phần tử của ma trận để khai báo
        for (int i = 0; i < 9; i++) {
            List<Integer> caseItem = new ArrayList<>();
            // A draw whose value has used up its three slots is dropped by continue. So each
            // polygon ends with exactly three 0s, three 1s and three 2s in random order. The loop
            // always ends, because some value keeps room until the size reaches 9.
            int circleCount = 3;
            int borderColorCount = 3;
            int fillColorCount = 3;
            // số lượng phần tử 1 tập hợp là 9 (tập hợp = đa giác)
            while (caseItem.size() < 9) {
                // mỗi phần tử nhận giá trị 0, 1 hoặc 2
                int caseValue = mRandom.nextInt(3);
                if (caseValue == 1) {
                    // mỗi tập hợp chỉ có 3 phần tử giá trị 1
                    if (circleCount > 0) {
                        circleCount--;
                    } else {
                        continue;
                    }
                }
                else if (caseValue == 0) {
                    // mỗi tập hợp chỉ có 3 phần tử giá trị 0
                    if (borderColorCount > 0) {
                        borderColorCount--;
                    } else {
                        continue;
                    }
                }
                else if (caseValue == 2) {
                    // mỗi tập hợp chỉ có 3 phần tử giá trị 2
                    if (fillColorCount > 0) {
                        fillColorCount--;
                    } else {
                        continue;
                    }
                }
                caseItem.add(caseValue);
            }
            mCases.add(caseItem);
        }

        // đa giác thứ 2 và 3 của mỗi hàng được suy ra từ đa giác đứng trước: 0 -> 1, 1 -> 2, 2 -> 0
        for (int i = 0; i < mCases.size(); i++) {
            // Indices 1, 2, 4, 5, 7 and 8 are the second and third columns, and their random
            // content is overwritten. The ascending order matters: polygon 2 is derived from
            // polygon 1 after polygon 1 has been derived from polygon 0. Example row: [0,1,2,...]
            // gives [1,2,0,...], then [2,0,1,...]. The mapping keeps three of each value.
            if (i == 1 || i == 2 || i == 4 || i == 5 || i == 7 || i == 8) {
                // mCases.size() is 9, the same as the length of each polygon, so j visits every
                // entry. The two counts must stay equal.
                for (int j = 0; j < mCases.size(); j++) {
                    if (mCases.get(i - 1).get(j) == 0) {
                        mCases.get(i).set(j, 1);
                    } else if (mCases.get(i - 1).get(j) == 1) {
                        mCases.get(i).set(j, 2);
                    } else {
                        mCases.get(i).set(j, 0);
                    }
                }
            }
        }
        mRule35Adapter.notifyDataSetChanged();

        // tạo 6 đa giác khách nhau cho phần chọn đa giác bổ sung
        mCaseAnswers = new ArrayList<>();
        // These six random polygons follow the same three-of-each rule as the grid, so counts
        // alone do not tell the answer apart. One of them may by chance equal the hidden polygon.
        for (int i = 0; i < 6; i++) {
            List<Integer> caseItem = new ArrayList<>();
            int elements1Count = 3;
            int elements2Count = 3;
            int elements3Count = 3;
            // số lượng phần tử 1 tập hợp là 9 (tập hợp = đa giác)
            while (caseItem.size() < 9) {
                // mỗi phần tử nhận giá trị 0, 1 hoặc 2
                int caseValue = mRandom.nextInt(3);
                if (caseValue == 1) {
                    // mỗi tập hợp chỉ có 3 phần tử giá trị 1
                    if (elements1Count > 0) {
                        elements1Count--;
                    } else {
                        continue;
                    }
                }
                else if (caseValue == 0) {
                    // mỗi tập hợp chỉ có 3 phần tử giá trị 0
                    if (elements2Count > 0) {
                        elements2Count--;
                    } else {
                        continue;
                    }
                }
                else if (caseValue == 2) {
                    // mỗi tập hợp chỉ có 3 phần tử giá trị 2
                    if (elements3Count > 0) {
                        elements3Count--;
                    } else {
                        continue;
                    }
                }
                caseItem.add(caseValue);
            }
            // caseItem này bỏ vào mCaseAnswers
            mCaseAnswers.add(caseItem);
        }
        // thế đa giác bị ẩn vào 1 vị trí ngẫu nhiên trong mảng case answers
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule35Adapter.getmMissingNumber()));

        // One random slot now holds the hidden polygon's own list object, so that option shows
        // exactly the hidden values.
        mRule35PolygolView1.setmCases(mCaseAnswers.get(0));
        mRule35PolygolView2.setmCases(mCaseAnswers.get(1));
        mRule35PolygolView3.setmCases(mCaseAnswers.get(2));
        mRule35PolygolView4.setmCases(mCaseAnswers.get(3));
        mRule35PolygolView5.setmCases(mCaseAnswers.get(4));
        mRule35PolygolView6.setmCases(mCaseAnswers.get(5));
        Log.d("appdev", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }


    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule35PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule35PolygolView6.getParent()).setSelected(false);
        // Only the tapped option stays selected, because all six parents were cleared just above.
        v.setSelected(true);
        // kiểm tra xem đáp án có đúng với đa giác bị ẩn đi không
        // thông qua số lượng phần tử
        Rule35PolygolView rule35PolygolView = v.findViewById(R.id.rule35_polygol);
        // The size is checked first, then each position. isTrue is decided before control passes
        // to super.onClick.
        if (rule35PolygolView.getmCases().size() == mCases.get(mRule35Adapter.getmMissingNumber()).size()) {
            // thông qua giá trị của từng phần tử
            boolean isSucced = true;
            for (int i = 0; i < rule35PolygolView.getmCases().size(); i++) {
                if (rule35PolygolView.getmCases().get(i) != mCases.get(mRule35Adapter.getmMissingNumber()).get(i)) {
                    isSucced = false;
                    break;
                }
            }
            isTrue = isSucced;
        } else {
            isTrue = false;
        }
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks options 1 to 6 in order and returns the parent of the first whose values match
        // the hidden polygon. Returns null if none matches.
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
     * True only when the view holds values equal, position by position, to the hidden polygon.
     */
    private boolean isRule35PolygolViewIsCorrectAnswer(Rule35PolygolView rule35PolygolView) {
        // kiểm tra xem đáp án có đúng với đa giác bị ẩn đi không
        // thông qua số lượng phần tử
        if (rule35PolygolView.getmCases().size() == mCases.get(mRule35Adapter.getmMissingNumber()).size()) {
            // thông qua giá trị của từng phần tử
            for (int i = 0; i < rule35PolygolView.getmCases().size(); i++) {
                if (rule35PolygolView.getmCases().get(i) != mCases.get(mRule35Adapter.getmMissingNumber()).get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
