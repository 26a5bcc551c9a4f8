/*
 * Builds an easy puzzle: a three-column grid holding the cases 0 to 8 in order with one cell
 * hidden, plus six answer shapes. Five answers come from the values 9 to 14, which no grid cell
 * uses. The hidden cell's value is written into one random slot, so exactly one answer matches.
 * onClick and getCorrectAnswerView judge an option by comparing its case with mCases at the
 * adapter's missing index, so both rely on onViewCreated having run.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule37Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule37PolygolView;

public class Rule37 extends BaseFragment implements View.OnClickListener{

    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;

    /**
     * Answer shapes; the parent of each is the clickable tile that gets selected and is returned
     * as the correct answer.
     */
    private Rule37PolygolView mRule37PolygolView1, mRule37PolygolView2, mRule37PolygolView3,
            mRule37PolygolView4, mRule37PolygolView5, mRule37PolygolView6;
    private Rule37Adapter mRule37Adapter;

    /**
     * Grid values; here they are 0 to 8 in order, so the value at each position equals the
     * position.
     */
    private List<Integer> mCases;
    private List<Integer> mCaseAnswers;

    {
        // Runs on every construction, so the inherited level is EASY before any lifecycle
        // callback.
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_rule37, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv = view.findViewById(R.id.rule37_recycle_view);

        // Every option item reuses the id rule37_polygol, so each shape is looked up inside its
        // own parent.
        mRule37PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule37_polygol);
        mRule37PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule37_polygol);
        mRule37PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule37_polygol);
        mRule37PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule37_polygol);
        mRule37PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule37_polygol);
        mRule37PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule37_polygol);

        ((ViewGroup)mRule37PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule37PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule37PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule37PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule37PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule37PolygolView6.getParent()).setOnClickListener(this);


        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);


        mCases = new ArrayList<>();

        mRule37Adapter = new Rule37Adapter(getActivity(), mCases, R.layout.rule37_polygol_item);
        rv.setAdapter(mRule37Adapter);

        // Since mCases holds 0 to 8 in order, the correct answer equals this hidden position.
        mRule37Adapter.setmMissingNumber(mRandom.nextInt(9));

        mCaseAnswers = new ArrayList<>();

        // The list was handed to the adapter while still empty; notifyDataSetChanged below makes
        // the grid rebind with the nine values.
        for (int i = 0; i < 9; i++) {
            mCases.add(i);
        }

        mRule37Adapter.notifyDataSetChanged();

        int index = -1;
        int index2 = -1;
        int index3 = -1;

        while (mCases.size() < 9) {
            if(index == -1){
                index = mRandom.nextInt(7);
                mCases.add(index);
                mCases.add(index+1);
                mCases.add(index+2);

            }else if (index2 == -1){
                index2 = mRandom.nextInt(7);
                if(index2!=index){
                    mCases.add(index2);
                    mCases.add(index2+1);
                    mCases.add(index2+2);
                }else {
                    index2 = -1;
                }
            }else if (index3 == -1){
                index3 = mRandom.nextInt(7);
                if(index3!=index&&index3!=index2){
                    mCases.add(index3);
                    mCases.add(index3+1);
                    mCases.add(index3+2);
                }else {
                    index3 = -1;
                }
            }
        }

        // There are exactly six candidates, 9 to 14, one per answer slot, so the loop below takes
        // all of them in random order.
        List<Integer> options = new ArrayList<>();

        for (int i = 9; i<15; i++){
            options.add(i);
        }

        // Each draw removes its candidate, so values never repeat and the loop ends after six
        // draws, for example 12, 9, 14, 10, 13, 11.
        while (mCaseAnswers.size() < 6){
            int o = mRandom.nextInt(options.size());

            mCaseAnswers.add(options.get(o));
            options.remove(o);
        }

        // With hidden position 4 and slot 2, the example becomes 12, 9, 4, 10, 13, 11, and 14
        // drops out. The planted value is below 9, so it is the only match.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule37Adapter.getmMissingNumber()));

        mRule37PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule37PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule37PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule37PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule37PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule37PolygolView6.setmCase(mCaseAnswers.get(5));

        // Logs the elapsed milliseconds since the inherited startTime.
        Log.d("nvquoc", getClass().getSimpleName()+ ":" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Deselects all six parents before selecting the tapped one, keeping a single highlighted
     * choice. isTrue is set before super.onClick(v), so the base handler sees this pick's outcome.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule37PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule37PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule37PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule37PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule37PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule37PolygolView6.getParent()).setSelected(false);

        v.setSelected(true);
        Rule37PolygolView rule37PolygolView = v.findViewById(R.id.rule37_polygol);
        if(rule37PolygolView.getmCase() == mCases.get(mRule37Adapter.getmMissingNumber())){
            isTrue = true;
        }else {
            isTrue = false;
        }
        super.onClick(v);
    }

    /**
     * Checks the options in order one to six and returns the parent of the first whose case equals
     * the hidden value. Returns null if none match.
     */
    @Override
    public View getCorrectAnswerView() {
        if (mRule37PolygolView1.getmCase() == mCases.get(mRule37Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule37PolygolView1.getParent());
        } else if (mRule37PolygolView2.getmCase() == mCases.get(mRule37Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule37PolygolView2.getParent());
        } else if (mRule37PolygolView3.getmCase() == mCases.get(mRule37Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule37PolygolView3.getParent());
        } else if (mRule37PolygolView4.getmCase() == mCases.get(mRule37Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule37PolygolView4.getParent());
        } else if (mRule37PolygolView5.getmCase() == mCases.get(mRule37Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule37PolygolView5.getParent());
        } else if (mRule37PolygolView6.getmCase() == mCases.get(mRule37Adapter.getmMissingNumber())) {
            return ((ViewGroup) mRule37PolygolView6.getParent());
        } else {
            return null;
        }
    }

}
