/*
 * Builds a 3-by-3 puzzle of nine four-value cases that shift by one across 0..8, picks one case as
 * missing, and offers six candidate lists, one of which is that missing case. onViewCreated wires
 * everything in order: it finds the grid and the six answer cards, stores the missing index in the
 * adapter, fills mCases, then builds mCaseAnswers and hands one list to each card. onClick and
 * getCorrectAnswerView both compare a card's list, position by position, with mCases at the
 * adapter's missing index, so that setup must finish before either runs. The verdict goes into the
 * inherited isTrue flag before the base class click handling runs.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule32Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule32PolygolView;

public class Rule32 extends BaseFragment implements View.OnClickListener{

    private RecyclerView rv;
    private Rule32Adapter mRule32Adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * The nine cases in grid order. The adapter is handed this same list object, so cases added
     * after construction reach it once notifyDataSetChanged is called.
     */
    private List<List<Integer>> mCases;
    private Rule32PolygolView mRule32PolygolView1, mRule32PolygolView2, mRule32PolygolView3, mRule32PolygolView4, mRule32PolygolView5, mRule32PolygolView6;
    /**
     * Six candidate lists, indexed like the answer cards; exactly one slot is replaced by the list
     * object taken from mCases at the missing index.
     */
    private List<List<Integer>> mCaseAnswers;

    public Rule32() {
        // The inherited difficulty field is fixed at the hardest level for this puzzle.
        mDifficultyLevel = DIFFICULTY_LEVEL.HARDEST;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only inflates, without attaching to the container; all lookups and data setup wait for
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_rule32, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ================recyclerView================
        rv = view.findViewById(R.id.rule32_recycle_view);
        // =================mRule32PolygolView answer===================
        mRule32PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule32_polygol);
        // Each answer card is an included layout that reuses the inner id rule32_polygol, so the
        // lookup goes through the card's own id first.
        mRule32PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule32_polygol);
        mRule32PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule32_polygol);
        mRule32PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule32_polygol);
        mRule32PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule32_polygol);
        mRule32PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule32_polygol);
        //transfer item click listener to parentview
        ((ViewGroup)mRule32PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule32PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule32PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule32PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule32PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule32PolygolView6.getParent()).setOnClickListener(this);
        //GridLayoutManager
        gridLayoutManager = new GridLayoutManager(getActivity(),9/3);
        // The manager was built with 9/3 = 3 spans, so the nine cases fill three rows of three in
        // mCases order.
        rv.setLayoutManager(gridLayoutManager);
        //Init list of cases list
        mCases = new ArrayList<>();
        //init adapter
        mRule32Adapter = new Rule32Adapter(getActivity(),mCases,R.layout.rule32_polygol_item);
        // The adapter receives mCases while it is still empty and sees the cases through that
        // shared list once they are added below.
        rv.setAdapter(mRule32Adapter);
        //init missing number
        mRule32Adapter.setmMissingNumber(mRandom.nextInt(8+1-0)+0);
        //add case: each case is a window of 4 consecutive values in 0..8, wrapping around
        List<Integer> case1 = new ArrayList<>();
        // The missing index set above comes from nextInt(9), giving 0..8, so it always names one
        // of the nine cases built here.
        case1.add(0);case1.add(1);case1.add(2);case1.add(3);
        List<Integer> case2 = new ArrayList<>();
        case2.add(1);case2.add(2);case2.add(3);case2.add(4);
        List<Integer> case3 = new ArrayList<>();
        case3.add(2);case3.add(3);case3.add(4);case3.add(5);
        List<Integer> case4 = new ArrayList<>();
        case4.add(3);case4.add(4);case4.add(5);case4.add(6);
        List<Integer> case5 = new ArrayList<>();
        case5.add(4);case5.add(5);case5.add(6);case5.add(7);
        List<Integer> case6 = new ArrayList<>();
        case6.add(5);case6.add(6);case6.add(7);case6.add(8);

        // Example: if the missing index is 7, the player must find case8, which is [7,8,0,1].
        List<Integer> case7 = new ArrayList<>();
        case7.add(6);case7.add(7);case7.add(8);case7.add(0);
        List<Integer> case8 = new ArrayList<>();
        case8.add(7);case8.add(8);case8.add(0);case8.add(1);

        List<Integer> case9 = new ArrayList<>();
        case9.add(8);case9.add(0);case9.add(1);case9.add(2);
        // The add order fixes both grid order and the meaning of the missing index: index k is
        // case k+1, whose first value is k.
        mCases.add(case1); mCases.add(case2); mCases.add(case3); mCases.add(case4); mCases.add(case5); mCases.add(case6);
        mCases.add(case7);
        mCases.add(case8);
        mCases.add(case9);

        // Needed because the cases were added after the adapter was attached.
        mRule32Adapter.notifyDataSetChanged();
        //=============================
        //init Answers
        mCaseAnswers = new ArrayList<>();//2d caseanswer
        // Builds six distractor lists, one per answer card.
        for(int i=0;i<6;i++)
        {
            List<Integer> case1d = new ArrayList<>();
            // Draws are kept only if not already present, giving four distinct values from 0..8;
            // with nine values available the loop finishes. Order is random, so a distractor can
            // by chance equal the missing case.
            while(case1d.size()<4)
            {
                int number = mRandom.nextInt(8+1-0)+0;
                if(!case1d.contains(number))
                {
                    case1d.add(number);
                }
            }
            mCaseAnswers.add(case1d);
        }
        //set correctanswer
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()),mCases.get(mRule32Adapter.getmMissingNumber()));
        //set cases for Rule32PolygolViews
        mRule32PolygolView1.setmCases(mCaseAnswers.get(0));
        // The slot overwritten above was drawn from 0..5; for example, a draw of 2 puts the answer
        // on card 3.
        mRule32PolygolView2.setmCases(mCaseAnswers.get(1));
        mRule32PolygolView3.setmCases(mCaseAnswers.get(2));
        mRule32PolygolView4.setmCases(mCaseAnswers.get(3));
        mRule32PolygolView5.setmCases(mCaseAnswers.get(4));
        mRule32PolygolView6.setmCases(mCaseAnswers.get(5));
        // Logs the milliseconds elapsed since the inherited startTime.
        Log.d("devtag",getClass().getSimpleName()+":"+(System.currentTimeMillis()-startTime));

    }

    /**
     * Clears the selection on all six cards, then marks the clicked card, so at most one card is
     * selected. The listener sits on the card, so the polygon view is looked up inside it. isTrue
     * becomes true only when the lengths match and every position matches the missing case. It is
     * set before super.onClick, so the base handling sees the result of this click.
     */
    @Override
    public void onClick(View view) {

        ((ViewGroup)mRule32PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule32PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule32PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule32PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule32PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule32PolygolView6.getParent()).setSelected(false);
        view.setSelected(true);
        //===================
        Rule32PolygolView mRule32PolygolView = view.findViewById(R.id.rule32_polygol);
        //check answer
        if(mRule32PolygolView.getmCases().size() == mCases.get(mRule32Adapter.getmMissingNumber()).size())
        {
            isTrue = true;
            for(int i=0;i<mRule32PolygolView.getmCases().size();i++)
            {
                if(mRule32PolygolView.getmCases().get(i) != mCases.get(mRule32Adapter.getmMissingNumber()).get(i))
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
     * Checks cards 1 to 6 in order and returns the first card whose list matches the missing case,
     * or null if none does. Because one slot holds that very case, a card is found once
     * onViewCreated has run.
     */
    @Override
    public View getCorrectAnswerView() {
        if(isRule32PolygolViewIsCorrectAnswer(mRule32PolygolView1)){
            return ((ViewGroup)mRule32PolygolView1.getParent());
        }
        else if(isRule32PolygolViewIsCorrectAnswer(mRule32PolygolView2)){
            return ((ViewGroup)mRule32PolygolView2.getParent());
        }
        else if(isRule32PolygolViewIsCorrectAnswer(mRule32PolygolView3)){
            return ((ViewGroup)mRule32PolygolView3.getParent());
        }
        else if(isRule32PolygolViewIsCorrectAnswer(mRule32PolygolView4)){
            return ((ViewGroup)mRule32PolygolView4.getParent());
        }
        else if(isRule32PolygolViewIsCorrectAnswer(mRule32PolygolView5)){
            return ((ViewGroup)mRule32PolygolView5.getParent());
        }
        else if(isRule32PolygolViewIsCorrectAnswer(mRule32PolygolView6)){
            return ((ViewGroup)mRule32PolygolView6.getParent());
        }
        return null;
    }
    /**
     * Applies the same test as onClick: sizes must be equal, then it returns false at the first
     * differing position. Order matters: [3,4,5,6] does not match [4,5,6,3].
     */
    private boolean isRule32PolygolViewIsCorrectAnswer(Rule32PolygolView rule32PolygolView)
    {
        if(rule32PolygolView.getmCases().size() == mCases.get(mRule32Adapter.getmMissingNumber()).size())
        {
            for(int i=0;i<rule32PolygolView.getmCases().size();i++) {
                if (rule32PolygolView.getmCases().get(i) != mCases.get(mRule32Adapter.getmMissingNumber()).get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
