/*
 * Builds a 3x3 puzzle grid from the codes 0 to 8 in shuffled order. One grid index is marked as
 * missing through the adapter. Six answer views below the grid get the codes 9 to 14, and one of
 * their slots is replaced by the hidden cell's code. onClick sets isTrue and getCorrectAnswerView
 * finds the right view, and both compare against mCases at the adapter's missing index, so
 * onViewCreated must run before either of them.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule19Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule19PolygolView;

public class Rule19 extends BaseFragment implements View.OnClickListener{

    /**
     * The nine grid codes in display order. The adapter is built on this same list, so the list is
     * filled after the adapter exists and the codes appear once notifyDataSetChanged runs.
     */
    private List<Integer> mCases;
    /**
     * The six answer codes, in the order of answer views 1 to 6; exactly one of them equals the
     * hidden grid code.
     */
    private List<Integer> mAnswers;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView rv;
    private Rule19Adapter mRule19Adapter;
    private Rule19PolygolView mRule19PolygolView1;
    private Rule19PolygolView mRule19PolygolView2;
    private Rule19PolygolView mRule19PolygolView3;
    private Rule19PolygolView mRule19PolygolView4;
    private Rule19PolygolView mRule19PolygolView5;
    private Rule19PolygolView mRule19PolygolView6;


    public Rule19(){
        mDifficultyLevel = DIFFICULTY_LEVEL.HARDEST;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule19, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each answer polygon is looked up inside its own parent item, and the click listener goes
        // on that parent, so onClick receives the parent and has to search down for the polygon
        // again.
        rv = view.findViewById(R.id.rule19_recycle_view);
        mRule19PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule19_polygol);
        mRule19PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule19_polygol);
        mRule19PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule19_polygol);
        mRule19PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule19_polygol);
        mRule19PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule19_polygol);
        mRule19PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule19_polygol);

        ((ViewGroup)mRule19PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule19PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule19PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule19PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule19PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule19PolygolView6.getParent()).setOnClickListener(this);

        // Three columns lay the nine cases out as a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();
        mRule19Adapter = new Rule19Adapter(getActivity(), mCases, R.layout.rule19_polygol_item);
        rv.setAdapter(mRule19Adapter);

        // Taking a random remaining element and removing it each pass gives a random order of 0 to
        // 8 with no repeats, and the loop leaves lstRandom empty.
        List<Integer> lstRandom = new ArrayList<>();
        for (int i=0; i < 9; i++){
            lstRandom.add(i);
        }

        while (lstRandom.size() > 0){
            int indexRandom = mRandom.nextInt(lstRandom.size());
            mCases.add(lstRandom.get(indexRandom));
            lstRandom.remove(indexRandom);
        }

        // The missing number is a grid index from 0 to 8, not a code; the hidden code is
        // mCases.get(index). For example, with mCases [4, 7, 0, ...] and index 1, the correct
        // answer code is 7.
        mRule19Adapter.setmMissingNumber(mRandom.nextInt(mCases.size()));
        mRule19Adapter.notifyDataSetChanged();

        // The answer slot, 0 to 5, that will carry the correct code.
        int rightAnser = mRandom.nextInt(6);

        mAnswers = new ArrayList<>();

        // lstRandom is empty after the grid shuffle and is reused here for the distractor codes 9
        // to 14, which can never equal a grid code of 0 to 8.
        for (int i=9; i <= 14; i++){
            lstRandom.add(i);
        }

        while (lstRandom.size() > 0){
            int indexRandom = mRandom.nextInt(lstRandom.size());
            mAnswers.add(lstRandom.get(indexRandom));
            lstRandom.remove(indexRandom);
        }

        // Overwrites one shuffled distractor with the hidden code, so exactly one answer view
        // matches and the overwritten distractor is not shown.
        mAnswers.set(rightAnser, mCases.get(mRule19Adapter.getmMissingNumber()));

        // Answer view n shows mAnswers index n - 1, and getCorrectAnswerView compares each view's
        // own code rather than these indexes.
        mRule19PolygolView1.setmCases(mAnswers.get(0));
        mRule19PolygolView2.setmCases(mAnswers.get(1));
        mRule19PolygolView3.setmCases(mAnswers.get(2));
        mRule19PolygolView4.setmCases(mAnswers.get(3));
        mRule19PolygolView5.setmCases(mAnswers.get(4));
        mRule19PolygolView6.setmCases(mAnswers.get(5));

        // Logs the milliseconds elapsed since the base class's startTime.
        Log.d("nvquoc", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Clearing all six parent items first leaves only the clicked item highlighted; v is that
     * parent item, not the polygon.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule19PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule19PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule19PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule19PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule19PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule19PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);

        int select = ((Rule19PolygolView) v.findViewById(R.id.rule19_polygol)).getmCase();
        // isTrue is assigned before delegating to the base onClick, so it already reflects this
        // click when that call runs.
        isTrue = select == mCases.get(mRule19Adapter.getmMissingNumber()) ? true : false;

        super.onClick(v);
    }

    /**
     * Checks the six answer views and returns the parent of the one whose code equals the hidden
     * grid code. Only one can match, so the order of the checks does not change the result, and
     * null comes back only if none matches.
     */
    @Override
    public View getCorrectAnswerView(){
        View correctAnswerView = null;

        if (mRule19PolygolView1.getmCase() == mCases.get(mRule19Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule19PolygolView1.getParent());

        if (mRule19PolygolView2.getmCase() == mCases.get(mRule19Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule19PolygolView2.getParent());

        if (mRule19PolygolView3.getmCase() == mCases.get(mRule19Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule19PolygolView3.getParent());

        if (mRule19PolygolView4.getmCase() == mCases.get(mRule19Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule19PolygolView4.getParent());

        if (mRule19PolygolView5.getmCase() == mCases.get(mRule19Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule19PolygolView5.getParent());

        if (mRule19PolygolView6.getmCase() == mCases.get(mRule19Adapter.getmMissingNumber()))
            correctAnswerView = ((ViewGroup)mRule19PolygolView6.getParent());
        return correctAnswerView;
    }

}
