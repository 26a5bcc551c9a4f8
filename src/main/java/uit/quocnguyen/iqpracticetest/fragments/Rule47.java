/*
 * Builds a puzzle from a 3-column grid of nine shuffled polygon cases and six answer options, then
 * judges which option the user taps. onViewCreated shuffles cases 0..8 into mCases and picks a
 * random index into it as the missing cell. It then fills the options with five values from 9..14
 * plus the case at that index. onClick and getCorrectAnswerView both compare an option's case with
 * mCases at the adapter's missing index, so they depend on onViewCreated having run first.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule47Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule47PolygolView;

public class Rule47 extends BaseFragment implements View.OnClickListener {

    private RecyclerView rv;
    /**
     * Each option polygon sits inside its own parent container; that parent, not the polygon,
     * receives the click listener and the selected state.
     */
    private Rule47PolygolView mRule47PolygolView1,mRule47PolygolView2,mRule47PolygolView3,mRule47PolygolView4,mRule47PolygolView5,mRule47PolygolView6;

    private Rule47Adapter mRule47Adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * mCases holds the nine grid cases in display order; mCaseAnswers holds the case shown by each
     * of the six options, in option order.
     */
    private List<Integer> mCases,mCaseAnswers;

    public Rule47() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule47,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv  = view.findViewById(R.id.rule47_recycle_view);

        // Every option layout reuses the rule47_polygol id, so each lookup is first narrowed to
        // its own parent_polygol_item container.
        mRule47PolygolView1 =  view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule47_polygol);
        mRule47PolygolView2 =  view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule47_polygol);
        mRule47PolygolView3 =  view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule47_polygol);
        mRule47PolygolView4 =  view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule47_polygol);
        mRule47PolygolView5 =  view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule47_polygol);
        mRule47PolygolView6 =  view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule47_polygol);

        ((ViewGroup)mRule47PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule47PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule47PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule47PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule47PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule47PolygolView6.getParent()).setOnClickListener(this);

        // Three columns lay the nine cases out as a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();

        // The adapter is created while mCases is still empty; the list is filled below, which is
        // why notifyDataSetChanged follows the shuffle.
        mRule47Adapter = new Rule47Adapter(getActivity(),mCases,R.layout.rule47_polygol_item);
        rv.setAdapter(mRule47Adapter);
        // This is an index 0..8 into mCases, not a case value; the correct answer is the case
        // stored there, e.g. index 4 with mCases [5,2,8,0,7,...] gives case 7.
        mRule47Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();

        // Fill the grid with 0..8 in random order
        List<Integer> mListTemp = new ArrayList<>();
        for (int i = 0 ; i < 9 ; i++){
            mListTemp.add(i);
        }
        // Each pass takes a random remaining value and removes it, so mCases ends with all nine
        // values exactly once.
        while (mListTemp.size() > 0){
            int index = mRandom.nextInt(mListTemp.size());
            mCases.add(mListTemp.get(index));
            mListTemp.remove(index);
        }

        mRule47Adapter.notifyDataSetChanged();

        // Wrong answers are drawn from 9..14; one slot is then replaced by the correct case
        List<Integer> mListTemp3 = new ArrayList<>();
        for (int i = 9 ; i <= 14 ; i++){
            mListTemp3.add(i);
        }

        // The correct case is always 0..8, so the filter never rejects any of the six candidates
        // here; all of 9..14 are taken in random order and the candidate list empties just as the
        // answers reach six.
        while (mCaseAnswers.size() < 6){
            int index = mRandom.nextInt(mListTemp3.size());
            if (mListTemp3.get(index) != mCases.get(mRule47Adapter.getmMissingNumber())){
                mCaseAnswers.add(mListTemp3.get(index));
            }
            mListTemp3.remove(index);
        }
        
        // Overwriting one random slot leaves five wrong options and one correct one, e.g.
        // [12,9,14,10,13,11] with slot 2 and correct case 7 becomes [12,9,7,10,13,11].
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()),mCases.get(mRule47Adapter.getmMissingNumber()));

        mRule47PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule47PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule47PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule47PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule47PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule47PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the milliseconds since the inherited startTime once the puzzle is built.
        Log.d("devtag", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View view) {
        ((ViewGroup)mRule47PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule47PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule47PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule47PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule47PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule47PolygolView6.getParent()).setSelected(false);
        view.setSelected(true);
        // view is the tapped parent container, so its polygon is found inside it by id.
        isTrue = ((Rule47PolygolView) view.findViewById(R.id.rule47_polygol)).getmCase() == mCases.get(mRule47Adapter.getmMissingNumber());
        // isTrue is already updated by the time the base class handles the click.
        super.onClick(view);
    }

    /**
     * Returns the container of the first option whose case equals the correct case; the correct
     * value is placed in exactly one slot, and null comes back only if no option matches.
     */
    @Override
    public View getCorrectAnswerView() {
        if (mRule47PolygolView1.getmCase() == mCases.get(mRule47Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule47PolygolView1.getParent());
        }
        if (mRule47PolygolView2.getmCase() == mCases.get(mRule47Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule47PolygolView2.getParent());
        }
        if (mRule47PolygolView3.getmCase() == mCases.get(mRule47Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule47PolygolView3.getParent());
        }
        if (mRule47PolygolView4.getmCase() == mCases.get(mRule47Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule47PolygolView4.getParent());
        }
        if (mRule47PolygolView5.getmCase() == mCases.get(mRule47Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule47PolygolView5.getParent());
        }
        if (mRule47PolygolView6.getmCase() == mCases.get(mRule47Adapter.getmMissingNumber())){
            return ((ViewGroup)mRule47PolygolView6.getParent());
        }
        return null;
    }
}
