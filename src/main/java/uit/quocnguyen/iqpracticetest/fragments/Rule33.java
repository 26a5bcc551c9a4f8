/*
 * Builds a 3-by-3 puzzle whose rows are chains of four-value cases over 0..3, picks one of the
 * nine as missing, and offers six candidate lists, one of which is that case. onViewCreated finds
 * the grid and the six answer cards, stores the missing index in the adapter, fills mCases row by
 * row and then builds mCaseAnswers for the cards. onClick and getCorrectAnswerView compare a
 * card's list position by position with mCases at the adapter's missing index, so that setup must
 * run first. onClick records its verdict in the inherited isTrue before handing the click to the
 * base class.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule33Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule33PolygolView;

public class Rule33 extends BaseFragment implements View.OnClickListener{

    private RecyclerView rv;
    private Rule33Adapter mRule33Adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Nine cases in grid order: indices 0-2, 3-5 and 6-8 form the three rows, each a random seed
     * followed by two derived steps. The adapter shares this list object and sees additions after
     * notifyDataSetChanged.
     */
    private List<List<Integer>> mCases;
    private Rule33PolygolView mRule33PolygolView1, mRule33PolygolView2, mRule33PolygolView3, mRule33PolygolView4, mRule33PolygolView5, mRule33PolygolView6;
    /**
     * Six candidate lists, indexed like the answer cards; one slot is replaced by the list object
     * from mCases at the missing index.
     */
    private List<List<Integer>> mCaseAnswers;

    public Rule33() {
        // The inherited difficulty field is fixed at the hardest level for this puzzle.
        mDifficultyLevel = DIFFICULTY_LEVEL.HARDEST;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only inflates, without attaching to the container; every lookup and all case generation
        // happen in onViewCreated.
        return inflater.inflate(R.layout.fragment_rule33, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ================recyclerView================
        rv = view.findViewById(R.id.rule33_recycle_view);
        // =================mRule33PolygolView answer===================
        mRule33PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule33_polygol);
        // Each answer card is an included layout that reuses the inner id rule33_polygol, so the
        // lookup goes through the card's own id first.
        mRule33PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule33_polygol);
        mRule33PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule33_polygol);
        mRule33PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule33_polygol);
        mRule33PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule33_polygol);
        mRule33PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule33_polygol);
        //transfer item click listener to parentview
        ((ViewGroup) mRule33PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule33PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule33PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule33PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule33PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule33PolygolView6.getParent()).setOnClickListener(this);
        //GridLayoutManager
        gridLayoutManager = new GridLayoutManager(getActivity(),9/3);
        // The manager was built with 9/3 = 3 spans, so each row of three holds one seed and its
        // two derived cases.
        rv.setLayoutManager(gridLayoutManager);
        //Init list of cases list
        mCases = new ArrayList<>();
        //init adapter
        mRule33Adapter = new Rule33Adapter(getActivity(),mCases,R.layout.rule33_polygol_item);
        // The adapter receives mCases while it is empty and sees the cases through this shared
        // list once they are added.
        rv.setAdapter(mRule33Adapter);
        //init missing number
        mRule33Adapter.setmMissingNumber(mRandom.nextInt(8+1-0)+0);
        //each row starts with a random case; the next case steps values 1 and 3 forward
        //and values 2 and 4 backward, wrapping within {0,1,2,3}
        List<Integer> case1 = new ArrayList<>();
        //each case only have 4 value {x,x,x,x}
        case1.add(mRandom.nextInt(3+1-0)+0);
        // Like the value above, each seed value comes from nextInt(4), so it lies in 0..3 and
        // repeats are allowed, for example [2,2,0,2].
        case1.add(mRandom.nextInt(3+1-0)+0);
        case1.add(mRandom.nextInt(3+1-0)+0);
        case1.add(mRandom.nextInt(3+1-0)+0);
        //build case2 from case1
        List<Integer> case2 = new ArrayList<>();
        // Worked step: from case1 [3,0,1,2], position 0 wraps from 3 to 0, position 1 wraps from 0
        // to 3, and positions 2 and 3 become 2 and 1, giving [0,3,2,1].
        case2.add((case1.get(0)+1) > 3 ? 0:(case1.get(0)+1) );
        case2.add((case1.get(1)-1) < 0 ? 3:(case1.get(1)-1) );
        case2.add((case1.get(2)+1) > 3 ? 0:(case1.get(2)+1) );
        case2.add((case1.get(3)-1) < 0 ? 3:(case1.get(3)-1) );
        //build case3 from case2
        List<Integer> case3 = new ArrayList<>();
        // Applying the same step again, the example [0,3,2,1] becomes [1,2,3,0].
        case3.add((case2.get(0)+1) > 3 ? 0:(case2.get(0)+1) );
        case3.add((case2.get(1)-1) < 0 ? 3:(case2.get(1)-1) );
        case3.add((case2.get(2)+1) > 3 ? 0:(case2.get(2)+1) );
        case3.add((case2.get(3)-1) < 0 ? 3:(case2.get(3)-1) );
        // another case
        List<Integer> case4 = new ArrayList<>();
        // The second row's seed is drawn independently, so the rows need not share any values.
        case4.add(mRandom.nextInt(3+1-0)+0);
        case4.add(mRandom.nextInt(3+1-0)+0);
        case4.add(mRandom.nextInt(3+1-0)+0);
        case4.add(mRandom.nextInt(3+1-0)+0);
        //build case5 from case4
        List<Integer> case5 = new ArrayList<>();
        // The same step as case2, applied to the second row's seed.
        case5.add((case4.get(0)+1) > 3 ? 0:(case4.get(0)+1) );
        case5.add((case4.get(1)-1) < 0 ? 3:(case4.get(1)-1) );
        case5.add((case4.get(2)+1) > 3 ? 0:(case4.get(2)+1) );
        case5.add((case4.get(3)-1) < 0 ? 3:(case4.get(3)-1) );
        //build case6 from case5
        List<Integer> case6 = new ArrayList<>();
        case6.add((case5.get(0)+1) > 3 ? 0:(case5.get(0)+1) );
        case6.add((case5.get(1)-1) < 0 ? 3:(case5.get(1)-1) );
        case6.add((case5.get(2)+1) > 3 ? 0:(case5.get(2)+1) );
        case6.add((case5.get(3)-1) < 0 ? 3:(case5.get(3)-1) );
        // another case
        List<Integer> case7 = new ArrayList<>();
        // The third row's seed is again drawn independently with nextInt(4) per value.
        case7.add(mRandom.nextInt(3+1-0)+0);
        case7.add(mRandom.nextInt(3+1-0)+0);
        case7.add(mRandom.nextInt(3+1-0)+0);
        case7.add(mRandom.nextInt(3+1-0)+0);
        //build case8 from case7
        List<Integer> case8 = new ArrayList<>();
        // The same step again, so case8 and case9 follow case7 exactly as case2 and case3 follow
        // case1.
        case8.add((case7.get(0)+1) > 3 ? 0:(case7.get(0)+1) );
        case8.add((case7.get(1)-1) < 0 ? 3:(case7.get(1)-1) );
        case8.add((case7.get(2)+1) > 3 ? 0:(case7.get(2)+1) );
        case8.add((case7.get(3)-1) < 0 ? 3:(case7.get(3)-1) );
        //build case9 from case8
        List<Integer> case9 = new ArrayList<>();
        case9.add((case8.get(0)+1) > 3 ? 0:(case8.get(0)+1) );
        case9.add((case8.get(1)-1) < 0 ? 3:(case8.get(1)-1) );
        case9.add((case8.get(2)+1) > 3 ? 0:(case8.get(2)+1) );
        case9.add((case8.get(3)-1) < 0 ? 3:(case8.get(3)-1) );
        // The add order sets the grid positions and the meaning of the missing index, which
        // nextInt(9) drew from 0..8. For example, index 5 is case6, the last case of the second
        // row.
        mCases.add(case1); mCases.add(case2); mCases.add(case3); mCases.add(case4); mCases.add(case5); mCases.add(case6); mCases.add(case7); mCases.add(case8); mCases.add(case9);
        // Needed because the cases were added after the adapter was attached.
        mRule33Adapter.notifyDataSetChanged();
        //=============================
        //init Answers
        mCaseAnswers = new ArrayList<>();//2d caseanswer
        // Builds six distractor lists, one per answer card.
        for(int i=0;i<6;i++)
        {
            List<Integer> case1d = new ArrayList<>();
            //init case value form {0,1,2,3}
            for(int j=0;j<9-5;j++)
            {
                // The bound 9-5 gives 4 iterations, matching a case's length. Values come from
                // 0..3 and may repeat, so a distractor can by chance equal the missing case.
                case1d.add(mRandom.nextInt(3+1-0)+0);
            }
            mCaseAnswers.add(case1d);
        }
        //set correctanswer
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()),mCases.get(mRule33Adapter.getmMissingNumber()));
        //set cases for Rule33PolygolViews
        mRule33PolygolView1.setmCases(mCaseAnswers.get(0));
        // The overwritten slot was drawn from 0..5; for example, a draw of 0 puts the answer on
        // card 1.
        mRule33PolygolView2.setmCases(mCaseAnswers.get(1));
        mRule33PolygolView3.setmCases(mCaseAnswers.get(2));
        mRule33PolygolView4.setmCases(mCaseAnswers.get(3));
        mRule33PolygolView5.setmCases(mCaseAnswers.get(4));
        mRule33PolygolView6.setmCases(mCaseAnswers.get(5));
        // Logs the milliseconds elapsed since the inherited startTime.
        Log.d("devtag",getClass().getSimpleName()+":"+(System.currentTimeMillis()-startTime));

    }

    /**
     * Clears the selection on all six cards, then marks the clicked card, so at most one is
     * selected. The polygon view is looked up inside the clicked card, because the listener sits
     * on the card. isTrue becomes true only when the lengths match and every position equals the
     * missing case. It is set before super.onClick so the base handling sees this click's result.
     */
    @Override
    public void onClick(View view) {

        ((ViewGroup) mRule33PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule33PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule33PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule33PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule33PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule33PolygolView6.getParent()).setSelected(false);
        view.setSelected(true);
        //===================
        Rule33PolygolView mRule33PolygolView = view.findViewById(R.id.rule33_polygol);
        //check answer
        if(mRule33PolygolView.getmCases().size() == mCases.get(mRule33Adapter.getmMissingNumber()).size())
        {
            isTrue = true;
            for(int i=0;i<mRule33PolygolView.getmCases().size();i++)
            {
                if(mRule33PolygolView.getmCases().get(i) != mCases.get(mRule33Adapter.getmMissingNumber()).get(i))
                {
                    isTrue = false;
                    break;
                }
            }
        }
        else
            isTrue = false;
        super.onClick(view);
    }

    /**
     * Tries cards 1 to 6 in order and returns the first card whose list matches the missing case,
     * or null if none does. Since one slot holds that very case, a card is found once
     * onViewCreated has run, though a chance duplicate on an earlier card would be returned first.
     */
    @Override
    public View getCorrectAnswerView() {
        if(isRule33PolygolViewIsCorrectAnswer(mRule33PolygolView1)){
            return ((ViewGroup) mRule33PolygolView1.getParent());
        }
        else if(isRule33PolygolViewIsCorrectAnswer(mRule33PolygolView2)){
            return ((ViewGroup) mRule33PolygolView2.getParent());
        }
        else if(isRule33PolygolViewIsCorrectAnswer(mRule33PolygolView3)){
            return ((ViewGroup) mRule33PolygolView3.getParent());
        }
        else if(isRule33PolygolViewIsCorrectAnswer(mRule33PolygolView4)){
            return ((ViewGroup) mRule33PolygolView4.getParent());
        }
        else if(isRule33PolygolViewIsCorrectAnswer(mRule33PolygolView5)){
            return ((ViewGroup) mRule33PolygolView5.getParent());
        }
        else if(isRule33PolygolViewIsCorrectAnswer(mRule33PolygolView6)){
            return ((ViewGroup) mRule33PolygolView6.getParent());
        }
        return null;
    }
    /**
     * Uses the same test as onClick: sizes must be equal, then it returns false at the first
     * differing position. With a missing case of [1,2,3,0], a card showing [1,2,3,1] fails at
     * position 3.
     */
    private boolean isRule33PolygolViewIsCorrectAnswer(Rule33PolygolView rule33PolygolView)
    {
        if(rule33PolygolView.getmCases().size() == mCases.get(mRule33Adapter.getmMissingNumber()).size())
        {
            for(int i=0;i<rule33PolygolView.getmCases().size();i++) {
                if (rule33PolygolView.getmCases().get(i) != mCases.get(mRule33Adapter.getmMissingNumber()).get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
