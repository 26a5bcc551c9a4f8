/*
 * Builds one number-grid puzzle: nine values from 0 to 8 fill a three-column RecyclerView through
 * Rule42Adapter, one cell index is marked missing, and six tappable answer views offer candidates.
 * onViewCreated first fills the grid, then builds the answers, because both the answer filter and
 * the correct slot read mCases at the missing index. onClick and getCorrectAnswerView compare
 * answer views against that same hidden value, so mCases and the adapter's missing index must not
 * change after setup.
 */
package uit.quocnguyen.iqpracticetest.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.adapters.Rule42Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule42PolygolView;

public class Rule42 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    private Rule42Adapter mRule42Adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Grid values in row-major order, nine entries from 0 to 8; the list is handed to the adapter
     * empty and filled afterwards, which is why notifyDataSetChanged follows generation.
     */
    private List<Integer> mCases;
    /**
     * Six candidate values, where index i goes to answer view i+1.
     */
    private List<Integer> mCaseAnswers;

    /**
     * Each answer view sits in a clickable parent container; that container gets the listener and
     * the selection state, and it is what getCorrectAnswerView returns.
     */
    private Rule42PolygolView mRule42PolygolView1;
    private Rule42PolygolView mRule42PolygolView2;
    private Rule42PolygolView mRule42PolygolView3;
    private Rule42PolygolView mRule42PolygolView4;
    private Rule42PolygolView mRule42PolygolView5;
    private Rule42PolygolView mRule42PolygolView6;

    /**
     * The difficulty is fixed for this puzzle type and stored in the base fragment's field.
     */
    public Rule42(){
        this.mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule42, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule42_recycle_view);

        // Every answer item reuses the same child id, so the lookup goes through the distinct
        // parent id first.
        mRule42PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule42_polygol);
        mRule42PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule42_polygol);
        mRule42PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule42_polygol);
        mRule42PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule42_polygol);
        mRule42PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule42_polygol);
        mRule42PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule42_polygol);

        ((ViewGroup)mRule42PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule42PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule42PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule42PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule42PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule42PolygolView6.getParent()).setOnClickListener(this);

        // Three columns turn the nine values into a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<Integer>();
        mRule42Adapter = new Rule42Adapter(getActivity(), mCases, R.layout.rule42_polygol_item);
        rv.setAdapter(mRule42Adapter);

        // Index 0..8 into mCases of the cell the adapter hides; every later comparison reads
        // mCases at this index.
        mRule42Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<Integer>();

        //generate quiz question
        int gridType = mRandom.nextInt(2);
        // Start values are drawn from 0 to 6 so a run of three ends at 8 at most. Starts cannot
        // repeat, but runs may overlap: starts 2, 5, 0 give 2,3,4,5,6,7,0,1,2.
        if(gridType != 0){ // three rows, each an increasing run starting at a distinct value
            int rowOfCase = -1;
            int secondRow = -1;
            // Each accepted row adds three values, so the size goes 3, 6, 9 and the loop exits at
            // exactly nine; a draw that clashes with an earlier start adds nothing and is simply
            // redrawn.
            while(mCases.size() < 9) {
                if(rowOfCase == -1){
                    rowOfCase = mRandom.nextInt(7);
                    mCases.add(rowOfCase);
                    mCases.add(rowOfCase + 1);
                    mCases.add(rowOfCase + 2);
                } else if(secondRow == -1){
                    int newRow = mRandom.nextInt(7);
                    if(newRow != rowOfCase) {
                        mCases.add(newRow);
                        mCases.add(newRow + 1);
                        mCases.add(newRow + 2);
                        secondRow = newRow;
                    }
                } else {
                    int newRow = mRandom.nextInt(7);
                    if(newRow != rowOfCase && newRow != secondRow) {
                        mCases.add(newRow);
                        mCases.add(newRow + 1);
                        mCases.add(newRow + 2);
                    }
                }
            }
        } else {
            // Otherwise the grid is a random permutation of 0..8: each pass moves a random
            // remaining value out of lstTmp, so every value appears once.
            List<Integer> lstTmp = new ArrayList<Integer>();
            for(int i = 0; i < 9; i++){
                lstTmp.add(i);
            }
            while (lstTmp.size() > 0){
                int index = mRandom.nextInt(lstTmp.size());
                mCases.add(lstTmp.get(index));
                lstTmp.remove(index);
            }
        }

        //refresh question
        mRule42Adapter.notifyDataSetChanged();

        //generate answer
        List<Integer> lstIntTmpAnswer = new ArrayList<Integer>();
        // Distractors come from 9 to 19, eleven values outside the grid's 0..8 range, so none can
        // equal the hidden value.
        for(int i = 9; i <= 19; i++){
            lstIntTmpAnswer.add(i);
        }
        // Removing each drawn index from the pool keeps the six picks distinct.
        while (mCaseAnswers.size() < 6){
            int index = mRandom.nextInt(lstIntTmpAnswer.size());
                if(lstIntTmpAnswer.get(index) != mCases.get(mRule42Adapter.getmMissingNumber()))
                    mCaseAnswers.add(lstIntTmpAnswer.get(index));
            lstIntTmpAnswer.remove(index);
        }

        // One random slot is overwritten with the hidden value, leaving exactly one correct answer
        // among the six.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule42Adapter.getmMissingNumber()));

        mRule42PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule42PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule42PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule42PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule42PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule42PolygolView6.setmCase(mCaseAnswers.get(5));

        // Logs the milliseconds elapsed since the base fragment's startTime.
        Log.d("qzdev", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - super.startTime));
    }

    /**
     * Clears selection on all six containers before marking the tapped one, so only one stays
     * selected; isTrue is set before super.onClick runs, so the base handler sees this choice.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule42PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule42PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule42PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule42PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule42PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule42PolygolView6.getParent()).setSelected(false);

        v.setSelected(true);

        // The tapped view is a container, so its answer view is found by child id and its value is
        // compared with the hidden cell.
        isTrue = ((Rule42PolygolView)v.findViewById(R.id.rule42_polygol)).getmCase() == mCases.get(mRule42Adapter.getmMissingNumber()) ? true : false;

        super.onClick(v);
    }

    /**
     * Returns the container of the first answer view, checked in order 1 to 6, whose value equals
     * the hidden cell, or null if none does; after onViewCreated exactly one matches.
     */
    @Override public View getCorrectAnswerView() {
        return (mRule42PolygolView1.getmCase() == mCases.get(mRule42Adapter.getmMissingNumber())) ? (ViewGroup)mRule42PolygolView1.getParent() :
                (mRule42PolygolView2.getmCase() == mCases.get(mRule42Adapter.getmMissingNumber())) ? (ViewGroup)mRule42PolygolView2.getParent() :
                        (mRule42PolygolView3.getmCase() == mCases.get(mRule42Adapter.getmMissingNumber())) ? (ViewGroup)mRule42PolygolView3.getParent() :
                                (mRule42PolygolView4.getmCase() == mCases.get(mRule42Adapter.getmMissingNumber())) ? (ViewGroup)mRule42PolygolView4.getParent() :
                                        (mRule42PolygolView5.getmCase() == mCases.get(mRule42Adapter.getmMissingNumber())) ? (ViewGroup)mRule42PolygolView5.getParent() :
                                                (mRule42PolygolView6.getmCase() == mCases.get(mRule42Adapter.getmMissingNumber())) ? (ViewGroup)mRule42PolygolView6.getParent() : null;
    }
}
