/*
 * Builds a nine-cell puzzle grid and six answer choices, then scores the player's pick.
 * onViewCreated shuffles the values 0 to 8 into mCases for a three-column RecyclerView and chooses
 * a random grid position, whose value is the correct answer. The six polygon views receive the
 * values 9 to 14 in random order, and then one random slot is overwritten with the correct value.
 * Clicks on each answer's parent container reach onClick, which keeps one selection and sets
 * isTrue. getCorrectAnswerView relies on the same state and so on onViewCreated having run.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule46Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule46PolygolView;

public class Rule46 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    private Rule46PolygolView mRule46PolygolView1,mRule46PolygolView2,mRule46PolygolView3,mRule46PolygolView4,mRule46PolygolView5,mRule46PolygolView6;
    /**
     * Permutation of 0 to 8 in grid order; the entry at the adapter's chosen position is the
     * correct answer value.
     */
    private List<Integer> mCases;
    /**
     * Six answer values in display order: entry i goes to polygon view i+1.
     */
    private List<Integer> mCaseAnswers;
    private Rule46Adapter mRule46Adapter;
    private GridLayoutManager gridLayoutManager;
    public Rule46(){
        // Marks this puzzle as normal difficulty.
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule46,container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule46_recycle_view);
        // All answer slots contain a polygon with the same id, so each slot container is found
        // first and searched within; a root search alone would return one polygon six times. The
        // containers carry the click listener and are what onClick receives.
        mRule46PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule46_polygol);
        mRule46PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule46_polygol);
        mRule46PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule46_polygol);
        mRule46PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule46_polygol);
        mRule46PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule46_polygol);
        mRule46PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule46_polygol);
        ((ViewGroup) mRule46PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule46PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule46PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule46PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule46PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule46PolygolView6.getParent()).setOnClickListener(this);


        // Three columns over nine cases gives a 3x3 grid.
        gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rv.setLayoutManager(gridLayoutManager);
        mCases = new ArrayList<>();
        // Built with the empty list, which is filled below.
        mRule46Adapter = new Rule46Adapter(getActivity(), mCases, R.layout.rule46_polygol_item);

        rv.setAdapter(mRule46Adapter);
        // Random position 0 to 8; mCases at this position gives the value the player must find.
        mRule46Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        int indexesCount = 9;
        // Shuffles by moving a random remaining entry into mCases; remove(int) removes by
        // position. Example: nextInt(9)=8 appends 8 and leaves [0,...,7].
        for (int i = 0; i< indexesCount; i++){
            indexes.add(i);
        }
        while (indexes.size()>0){
            int index = mRandom.nextInt(indexes.size());
            mCases.add(indexes.get(index));
            indexes.remove(index);
        }
        // The cases are added after setAdapter, so the RecyclerView must rebind.
        mRule46Adapter.notifyDataSetChanged();


        List<Integer> caseCandidate = new ArrayList<>();
        // Exactly six candidates, 9 to 14, all above the 0 to 8 range of the correct value.
        for(int i = 9;i <= 14; i++){
            caseCandidate.add(i);

        }
        // With six candidates and six slots, the loop takes every candidate once, only the order
        // being random.
        while (mCaseAnswers.size()<6){
            int index = mRandom.nextInt(caseCandidate.size());
            if (caseCandidate.get(index) != mCases.get(mRule46Adapter.getmMissingNumber()))
                mCaseAnswers.add(caseCandidate.get(index));
            caseCandidate.remove(index);
        }

        // One random slot is replaced by the correct value; the rest are at least 9, so exactly
        // one slot matches. Example: position 4 holds 6 and nextInt(6)=5, so view 6 shows 6.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule46Adapter.getmMissingNumber()));
        mRule46PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule46PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule46PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule46PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule46PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule46PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the milliseconds elapsed since startTime.
        Log.d("appdebug",getClass().getSimpleName()+":"+(System.currentTimeMillis()-startTime));
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) mRule46PolygolView1.getParent()).setSelected(false);
        ((ViewGroup) mRule46PolygolView2.getParent()).setSelected(false);
        ((ViewGroup) mRule46PolygolView3.getParent()).setSelected(false);
        ((ViewGroup) mRule46PolygolView4.getParent()).setSelected(false);
        ((ViewGroup) mRule46PolygolView5.getParent()).setSelected(false);
        ((ViewGroup) mRule46PolygolView6.getParent()).setSelected(false);
        // All containers are cleared first, so only the clicked one remains selected.
        v.setSelected(true);
        // v is the slot container; its polygon child carries the value.
        Rule46PolygolView mRule46PolygolView = v.findViewById(R.id.rule46_polygol);
        // isTrue is set before the base handler runs, so anything it does with isTrue reflects
        // this click.
        isTrue = mRule46PolygolView.getmCase() == mCases.get(mRule46Adapter.getmMissingNumber());
        super.onClick(v);

    }
    @Override
    public View getCorrectAnswerView() {
        // Checks views 1 to 6 in order and returns the container of the first holding the correct
        // value, or null if none does.
        if (mRule46PolygolView1.getmCase() == mCases.get(mRule46Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule46PolygolView1.getParent());
        else if (mRule46PolygolView2.getmCase() == mCases.get(mRule46Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule46PolygolView2.getParent());
        else if (mRule46PolygolView3.getmCase() == mCases.get(mRule46Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule46PolygolView3.getParent());
        else if (mRule46PolygolView4.getmCase() == mCases.get(mRule46Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule46PolygolView4.getParent());
        else if (mRule46PolygolView5.getmCase() == mCases.get(mRule46Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule46PolygolView5.getParent());
        else if (mRule46PolygolView6.getmCase() == mCases.get(mRule46Adapter.getmMissingNumber()))
            return ((ViewGroup) mRule46PolygolView6.getParent());
        else
            return null;
    }
}
