/*
 * Builds a hard 3x3 pattern puzzle and checks the answer the user picks. Each of the nine cells is
 * a list of 16 values from 0 to 2. In each row, the first two cells are random and the third is
 * worked out from them value by value. The adapter hides one cell, and six candidate tiles are
 * offered below the grid. One tile shares the hidden cell's list and the rest are random. onClick
 * and getCorrectAnswerView both find the right tile by comparing each tile's list with the hidden
 * cell, value by value.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule21Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule21PolygolView;

public class Rule21 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule21Adapter mRule21Adapter;
    /**
     * Nine cells in row-major order, each a list of 16 values in 0..2; the adapter draws the grid
     * from this list.
     */
    private List<List<Integer>> mCases;
    /**
     * Six candidate patterns, one per tile; after setup, one slot holds the very list object
     * stored for the hidden cell.
     */
    private List<List<Integer>> mCaseAnswers;
    private Rule21PolygolView mRule21PolygolView1, mRule21PolygolView2, mRule21PolygolView3
            , mRule21PolygolView4, mRule21PolygolView5, mRule21PolygolView6;

    public Rule21() {
        super();
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule21, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule21_recycle_view);
        // Each candidate view sits inside a parent item; that parent is the clickable tile, and
        // onClick finds the view again through it by the same id.
        mRule21PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule21_polygol);
        mRule21PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule21_polygol);
        mRule21PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule21_polygol);
        mRule21PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule21_polygol);
        mRule21PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule21_polygol);
        mRule21PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule21_polygol);
        ((ViewGroup) mRule21PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule21PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule21PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule21PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule21PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule21PolygolView6.getParent()).setOnClickListener(this);
        // Three columns, so the nine cells show as three rows of three, matching the row logic
        // below.
        gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // The adapter is given mCases while it is still empty; the cells are added further down.
        mRule21Adapter = new Rule21Adapter(getActivity(), mCases, R.layout.rule21_polygol_item);
        rv.setAdapter(mRule21Adapter);
        // Index 0..8 of the cell the adapter hides; onClick and getCorrectAnswerView read the same
        // index back from the adapter.
        mRule21Adapter.setmMissingNumber(mRandom.nextInt(9));
        // The third cell of each row is derived cell by cell from the first two; the others are random
        for (int i = 0; i < 9; ++i) {
            List<Integer> list = new ArrayList<>();
            for (int j = 0; j < 16; ++j) {
                // Derived cells read cells built in earlier passes, so cells 0 and 1 must already
                // be in mCases when i reaches 2; the loop has to run in index order.
                if (i == 2) {
                    // Pair rule, the same in either order: 0,0 gives 0; 1,1 gives 0; 2,2 gives 1;
                    // 0,1 gives 1; 0,2 gives 2; 1,2 gives 2. For example, 2 and 0 give 2.
                    if (mCases.get(0).get(j) == mCases.get(1).get(j)) {
                        switch (mCases.get(0).get(j)) {
                            case 0:
                                list.add(0);
                                break;
                            case 1:
                                list.add(0);
                                break;
                            case 2:
                                list.add(1);
                                break;
                        }
                    } else if ((mCases.get(0).get(j) == 0 && mCases.get(1).get(j) == 1)
                            || (mCases.get(0).get(j) == 1 && mCases.get(1).get(j) == 0)) {
                        list.add(1);
                    } else if ((mCases.get(0).get(j) == 0 && mCases.get(1).get(j) == 2)
                            || (mCases.get(0).get(j) == 2 && mCases.get(1).get(j) == 0)) {
                        list.add(2);
                    } else if ((mCases.get(0).get(j) == 2 && mCases.get(1).get(j) == 1)
                            || (mCases.get(0).get(j) == 1 && mCases.get(1).get(j) == 2)) {
                        list.add(2);
                    }
                } else if (i == 5) {
                    if (mCases.get(3).get(j) == mCases.get(4).get(j)) {
                        switch (mCases.get(3).get(j)) {
                            case 0:
                                list.add(0);
                                break;
                            case 1:
                                list.add(0);
                                break;
                            case 2:
                                list.add(1);
                                break;
                        }
                    } else if ((mCases.get(3).get(j) == 0 && mCases.get(4).get(j) == 1)
                            || (mCases.get(3).get(j) == 1 && mCases.get(4).get(j) == 0)) {
                        list.add(1);
                    } else if ((mCases.get(3).get(j) == 0 && mCases.get(4).get(j) == 2)
                            || (mCases.get(3).get(j) == 2 && mCases.get(4).get(j) == 0)) {
                        list.add(2);
                    } else if ((mCases.get(3).get(j) == 2 && mCases.get(4).get(j) == 1)
                            || (mCases.get(3).get(j) == 1 && mCases.get(4).get(j) == 2)) {
                        list.add(2);
                    }
                } else if (i == 8) {
                    if (mCases.get(6).get(j) == mCases.get(7).get(j)) {
                        switch (mCases.get(6).get(j)) {
                            case 0:
                                list.add(0);
                                break;
                            case 1:
                                list.add(0);
                                break;
                            case 2:
                                list.add(1);
                                break;
                        }
                    } else if ((mCases.get(6).get(j) == 0 && mCases.get(7).get(j) == 1)
                            || (mCases.get(6).get(j) == 1 && mCases.get(7).get(j) == 0)) {
                        list.add(1);
                    } else if ((mCases.get(6).get(j) == 0 && mCases.get(7).get(j) == 2)
                            || (mCases.get(6).get(j) == 2 && mCases.get(7).get(j) == 0)) {
                        list.add(2);
                    } else if ((mCases.get(6).get(j) == 2 && mCases.get(7).get(j) == 1)
                            || (mCases.get(6).get(j) == 1 && mCases.get(7).get(j) == 2)) {
                        list.add(2);
                    }
                } else {
                    // Cells 0, 1, 3, 4, 6 and 7 take uniform values 0..2, so the pair rule always
                    // gets values in range and adds exactly one value per position.
                    list.add(mRandom.nextInt(3));
                }
            }
            mCases.add(list);
        }

        // The adapter must be told the list changed, because it was built before the nine cells
        // were added.
        mRule21Adapter.notifyDataSetChanged();

        mCaseAnswers = new ArrayList<>();
        // Six random 16-value patterns used as distractors.
        for (int i = 0; i < 6; ++i) {
            List<Integer> list = new ArrayList<>();
            for (int j = 0; j < 16; ++j) {
                    list.add(mRandom.nextInt(3));
            }
            mCaseAnswers.add(list);
        }
        // One random slot 0..5 is replaced by the hidden cell's list, so at least one tile shows
        // the right pattern.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule21Adapter.getmMissingNumber()));
        // Tiles 1 to 6 show answer slots 0 to 5 in order.
        mRule21PolygolView1.setmCases(mCaseAnswers.get(0));
        mRule21PolygolView2.setmCases(mCaseAnswers.get(1));
        mRule21PolygolView3.setmCases(mCaseAnswers.get(2));
        mRule21PolygolView4.setmCases(mCaseAnswers.get(3));
        mRule21PolygolView5.setmCases(mCaseAnswers.get(4));
        mRule21PolygolView6.setmCases(mCaseAnswers.get(5));
        // Logs how long setup took, measured from the inherited startTime.
        Log.d("iqtest",getClass().getSimpleName() + ":" +(System.currentTimeMillis() - startTime));
    }

    /**
     * Only one tile stays selected at a time. The clicked tile's pattern is compared position by
     * position with the hidden cell, and the result goes into the inherited isTrue before the base
     * handler runs.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule21PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule21PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule21PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule21PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule21PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule21PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        Rule21PolygolView rule21PolygolView = v.findViewById(R.id.rule21_polygol);
        // A length mismatch counts as wrong without checking any values.
        if (rule21PolygolView.getmCases().size() == mCases.get(mRule21Adapter.getmMissingNumber()).size()) {
            int count = 0;
            for (int j = 0; j < rule21PolygolView.getmCases().size(); j++) {
                // The count stops at the first difference, so it reaches the full size only when
                // all 16 values match.
                if (rule21PolygolView.getmCases().get(j) == mCases.get(mRule21Adapter.getmMissingNumber()).get(j)) {
                    ++count;
                } else {
                    break;
                }
            }
            if (count == rule21PolygolView.getmCases().size()) {
                isTrue = true;
            } else {
                isTrue = false;
            }
        } else {
            isTrue = false;
        }

        super.onClick(v);
    }

    /**
     * Checks tiles 1 to 6 in that order and returns the parent of the first one whose pattern
     * equals the hidden cell, or null if none match.
     */
    @Override
    public View getCorrectAnswerView() {
        if (isRule21PolygolViewIsCorrectAnswer(mRule21PolygolView1)) {
            return (ViewGroup) mRule21PolygolView1.getParent();
        }
        if (isRule21PolygolViewIsCorrectAnswer(mRule21PolygolView2)) {
            return (ViewGroup) mRule21PolygolView2.getParent();
        }
        if (isRule21PolygolViewIsCorrectAnswer(mRule21PolygolView3)) {
            return (ViewGroup) mRule21PolygolView3.getParent();
        }
        if (isRule21PolygolViewIsCorrectAnswer(mRule21PolygolView4)) {
            return (ViewGroup) mRule21PolygolView4.getParent();
        }
        if (isRule21PolygolViewIsCorrectAnswer(mRule21PolygolView5)) {
            return (ViewGroup) mRule21PolygolView5.getParent();
        }
        if (isRule21PolygolViewIsCorrectAnswer(mRule21PolygolView6)) {
            return (ViewGroup) mRule21PolygolView6.getParent();
        }
        return null;
    }

    /**
     * Returns true only when the lengths are equal and every position holds the same value as the
     * hidden cell.
     */
    private boolean isRule21PolygolViewIsCorrectAnswer(Rule21PolygolView rule21PolygolView) {
        if (rule21PolygolView.getmCases().size() == mCases.get(mRule21Adapter.getmMissingNumber()).size()) {
            for (int j = 0; j < rule21PolygolView.getmCases().size(); j++) {
                if (rule21PolygolView.getmCases().get(j) != mCases.get(mRule21Adapter.getmMissingNumber()).get(j)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }
}
