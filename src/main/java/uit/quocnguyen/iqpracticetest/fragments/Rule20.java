/*
 * Builds a 3x3 grid of nine codes made of three runs. Each run is a start value from 0 to 6
 * followed by start + 1 and start + 2, and the three starts are distinct. One grid index is hidden
 * through the adapter, and six answer views get the codes 9 to 14 with one slot replaced by the
 * hidden code. onClick sets isTrue by comparing the picked view's code with mCases at the hidden
 * index, and getCorrectAnswerView finds the matching view the same way, so both rely on
 * onViewCreated having run first.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule20Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule20PolygolView;

public class Rule20 extends BaseFragment implements View.OnClickListener{

    /**
     * Grid codes in display order, shared with the adapter. Values range from 0 to 8, and a value
     * can repeat across runs; for example, starts 4 and 3 both produce 4 and 5.
     */
    private List<Integer> mCases;
    private List<Integer> mAnswers;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView rv;
    private Rule20Adapter mRule20Adapter;
    private Rule20PolygolView mRule20PolygolView1;
    private Rule20PolygolView mRule20PolygolView2;
    private Rule20PolygolView mRule20PolygolView3;
    private Rule20PolygolView mRule20PolygolView4;
    private Rule20PolygolView mRule20PolygolView5;
    private Rule20PolygolView mRule20PolygolView6;


    public Rule20(){
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule20, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv = view.findViewById(R.id.rule20_recycle_view);
        mRule20PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule20_polygol);
        mRule20PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule20_polygol);
        mRule20PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule20_polygol);
        mRule20PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule20_polygol);
        mRule20PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule20_polygol);
        mRule20PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule20_polygol);

        ((ViewGroup)mRule20PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule20PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule20PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule20PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule20PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule20PolygolView6.getParent()).setOnClickListener(this);

        // Span 3 puts each run of three codes on its own grid row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();
        mRule20Adapter = new Rule20Adapter(getActivity(), mCases, R.layout.rule20_polygol_item);
        rv.setAdapter(mRule20Adapter);

        // The first run fills indices 0 to 2, the top row of the grid.
        mCases.add(mRandom.nextInt(7)); /* 0 - 6 */
        mCases.add(mCases.get(0) + 1); /* 0 1 */
        mCases.add(mCases.get(1) + 1); /* 0 1 2 */

        // temp1 and temp2 are the second and third starts, and step counts how many of them have
        // been accepted so far.
        int temp1 = 0, temp2 = 0;
        int step = 0;

        /* pick two more start values, both different from the first one and from each other */
        while (step < 2){
            // A new temp1 is drawn only while step is 0, so once accepted it stays fixed.
            if (step == 0){
                temp1 = mRandom.nextInt(7);
            }

            // A temp1 equal to the first start leaves step at 0, and the loop draws again.
            if (temp1 != mCases.get(0)){
                step = 1;
            }

            // A rejected temp2 leaves step at 1, so only temp2 is redrawn on the next pass. Five
            // of the seven values are valid for temp2, so the loop ends with probability 1.
            if (step == 1){
                temp2 = mRandom.nextInt(7);
            }

            // Example: the first start is 4, so a temp1 of 4 is rejected and a later 0 is
            // accepted; a temp2 of 0 is rejected and a later 3 is accepted, giving the runs 4 5 6,
            // 0 1 2 and 3 4 5.
            if (step == 1 && temp2 != mCases.get(0) && temp2 != temp1){
                step = 2;
            }
        }

        mCases.add(temp1); /* 0 1 2 0' */

        mCases.add(mCases.get(3) + 1); /* 0 1 2 0' 1' */
        mCases.add(mCases.get(4) + 1); /* 0 1 2 0' 1' 2' */

        mCases.add(temp2); /* 0 1 2 0' 1' 2' 0'' */

        mCases.add(mCases.get(6) + 1); /* 0 1 2 0' 1' 2' 0'' 1'' */
        mCases.add(mCases.get(7) + 1); /* 0 1 2 0' 1' 2' 0'' 1'' 2'' */
        // The hidden position is an index from 0 to 8 into mCases, not a code.
        mRule20Adapter.setmMissingNumber(mRandom.nextInt(mCases.size()));
        mRule20Adapter.notifyDataSetChanged();

        // The answer slot, 0 to 5, that will receive the correct code.
        int rightAnser = mRandom.nextInt(6);

        mAnswers = new ArrayList<>();

        List<Integer> lstRandom = new ArrayList<>();

        // The distractor codes 9 to 14 lie outside the grid's range of 0 to 8, so they never equal
        // the hidden code.
        for (int i=9; i <= 14; i++){
            lstRandom.add(i);
        }

        // Taking a random remaining element and removing it each pass gives a shuffled order with
        // each code once.
        while (lstRandom.size() > 0){
            int indexRandom = mRandom.nextInt(lstRandom.size());
            mAnswers.add(lstRandom.get(indexRandom));
            lstRandom.remove(indexRandom);
        }

        // One distractor is overwritten by the hidden code, so exactly one answer view then
        // matches.
        mAnswers.set(rightAnser, mCases.get(mRule20Adapter.getmMissingNumber()));

        // Answer view n shows mAnswers index n - 1.
        mRule20PolygolView1.setmCases(mAnswers.get(0));
        mRule20PolygolView2.setmCases(mAnswers.get(1));
        mRule20PolygolView3.setmCases(mAnswers.get(2));
        mRule20PolygolView4.setmCases(mAnswers.get(3));
        mRule20PolygolView5.setmCases(mAnswers.get(4));
        mRule20PolygolView6.setmCases(mAnswers.get(5));

        // Logs the milliseconds elapsed since the base class's startTime.
        Log.d("nvquoc", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Deselects all six parent items before selecting the clicked one, so only one stays
     * highlighted; v is a parent item because the listeners were set on the parents.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule20PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule20PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule20PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule20PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule20PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule20PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);

        int select = ((Rule20PolygolView) v.findViewById(R.id.rule20_polygol)).getmCase();
        // isTrue is set before the base onClick runs, so by then it reflects this click.
        isTrue = select == mCases.get(mRule20Adapter.getmMissingNumber()) ? true : false;

        super.onClick(v);
    }

    /**
     * Returns the parent of the single answer view whose code equals the hidden grid code, or null
     * if none matches.
     */
    @Override
    public View getCorrectAnswerView(){
        View correctAnswerView = null;

        if (mRule20PolygolView1.getmCase() == mCases.get(mRule20Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule20PolygolView1.getParent());

        if (mRule20PolygolView2.getmCase() == mCases.get(mRule20Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule20PolygolView2.getParent());

        if (mRule20PolygolView3.getmCase() == mCases.get(mRule20Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule20PolygolView3.getParent());

        if (mRule20PolygolView4.getmCase() == mCases.get(mRule20Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule20PolygolView4.getParent());

        if (mRule20PolygolView5.getmCase() == mCases.get(mRule20Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule20PolygolView5.getParent());

        if (mRule20PolygolView6.getmCase() == mCases.get(mRule20Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule20PolygolView6.getParent());
        return correctAnswerView;
    }

}
