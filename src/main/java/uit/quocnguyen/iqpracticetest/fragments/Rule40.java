/*
 * Sets up a hard puzzle of nine three-value angle cases, shown in a three-column RecyclerView grid
 * in which the adapter hides one cell, plus six clickable answer views. onViewCreated must run
 * first. It finds the views and picks the hidden index, then fills the cases so that each row
 * steps by fixed amounts. It then fills six random answer triples and puts the hidden case into
 * one random slot. onClick and getCorrectAnswerView both compare answer data value by value with
 * the hidden case: the first records the pick in the inherited isTrue, the second finds the
 * matching answer container.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule40Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule40PolygolView;

public class Rule40 extends BaseFragment implements View.OnClickListener {

    //components
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule40Adapter mRule40Adapter;

    /**
     * Polygon views inside the six answer containers; the containers, their parents, take the
     * clicks and hold the selection state.
     */
    private Rule40PolygolView mRule40PolygolView1;
    private Rule40PolygolView mRule40PolygolView2;
    private Rule40PolygolView mRule40PolygolView3;
    private Rule40PolygolView mRule40PolygolView4;
    private Rule40PolygolView mRule40PolygolView5;
    private Rule40PolygolView mRule40PolygolView6;

    //data
    private List<List<Integer>> mCases;
    /**
     * Six answer triples, index-aligned with answer views 1 to 6; after setup one entry is the
     * hidden case's own list object.
     */
    private List<List<Integer>> mCaseAnswers;

    public Rule40() {
        // The difficulty field is inherited from BaseFragment and is set here so it holds its
        // value before any lifecycle callback runs.
        mDifficultyLevel = DIFFICULTY_LEVEL.HARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule40, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init components
        rv = view.findViewById(R.id.rule40_recycle_view);
        //search for polygol view
        mRule40PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule40_polygol);
        mRule40PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule40_polygol);
        mRule40PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule40_polygol);
        mRule40PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule40_polygol);
        mRule40PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule40_polygol);
        mRule40PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule40_polygol);

        //set on click for fragment item
        ((ViewGroup)mRule40PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule40PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule40PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule40PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule40PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule40PolygolView6.getParent()).setOnClickListener(this);

        //set layout manager
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);

        //set data on mCases
        mCases = new ArrayList<>();
        //khoi tao adapter
        mRule40Adapter = new Rule40Adapter(getActivity(), mCases, R.layout.rule40_polygol_item);
        rv.setAdapter(mRule40Adapter);

        // Picks the hidden cell in 0..8 before the cases exist; every later check reads it back
        // through getmMissingNumber.
        mRule40Adapter.setmMissingNumber(mRandom.nextInt(9));
        //init cases
        for (int i = 0; i < 9; i++){
            //tao dinh cho mang
            List<Integer> degree = new ArrayList<>();
            //tim dinh a mac dinh
            int a = mRandom.nextInt(200);
            int b = -1, c = -1;
            degree.add(a);
            //tim dinh b va c, cach nhau it nhat 30
            while (degree.size() < 3){
                if (b == -1){
                    b = mRandom.nextInt(200);
                    if (Math.abs(a - b) >= 30){
                        degree.add(b);
                    }else b = -1;
                }else if (c == -1){
                    c = mRandom.nextInt(200);
                    if (Math.abs(a - c) >= 30 && Math.abs(b - c) >= 30){
                        degree.add(c);
                    }else c = -1;
                }
            }
            mCases.add(degree);
        }
        //set case dependent
        for (int i = 0; i < mCases.size(); i++){
            // Cells in columns 1 and 2 are rebuilt from their left neighbour by adding 30, 90 and
            // 150, so only column 0 keeps its random values. Going left to right matters, because
            // cell 2 reads cell 1 after cell 1 was updated. For example (10, 60, 120) becomes (40,
            // 150, 270), then (70, 240, 420); values are not wrapped at 360.
            if (i == 1 || i == 2 || i == 4 || i == 5 || i == 7 || i == 8){
                mCases.get(i).set(0, mCases.get(i - 1).get(0) + 30);
                mCases.get(i).set(1, mCases.get(i - 1).get(1) + 90);
                mCases.get(i).set(2, mCases.get(i - 1).get(2) + 150);
            }
        }



        mCaseAnswers = new ArrayList<>();
        for (int i = 0; i < 6; i++){
            List<Integer> datas = new ArrayList<>();
            // Decoy values span 0..359 and are drawn independently of each other.
            datas.add(mRandom.nextInt(360));
            datas.add(mRandom.nextInt(360));
            datas.add(mRandom.nextInt(360));
            mCaseAnswers.add(datas);
        }

        // One of the six slots, chosen at random, is overwritten with the hidden case list, so at
        // least that slot matches it.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule40Adapter.getmMissingNumber()));

        mRule40PolygolView1.setmCases(mCaseAnswers.get(0));
        mRule40PolygolView2.setmCases(mCaseAnswers.get(1));
        mRule40PolygolView3.setmCases(mCaseAnswers.get(2));
        mRule40PolygolView4.setmCases(mCaseAnswers.get(3));
        mRule40PolygolView5.setmCases(mCaseAnswers.get(4));
        mRule40PolygolView6.setmCases(mCaseAnswers.get(5));

        Log.d("devuser", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule40PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule40PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule40PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule40PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule40PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule40PolygolView6.getParent()).setSelected(false);
        // Only the clicked container stays selected after all six are cleared.
        v.setSelected(true);
        //tra kq
        Rule40PolygolView polygolView = v.findViewById(R.id.rule40_polygol);
        // Lengths are compared first, then values pair by pair; the first difference stops the
        // loop and marks the pick wrong.
        if (polygolView.getmCases().size() == mCases.get(mRule40Adapter.getmMissingNumber()).size()){
            boolean isTrue = true;
            for (int i = 0; i < polygolView.getmCases().size(); i++){
                if (polygolView.getmCases().get(i) != mCases.get(mRule40Adapter.getmMissingNumber()).get(i)){
                    isTrue = false;
                    break;
                }
            }
            this.isTrue = isTrue;
        }else {
            this.isTrue = false;
        }

        // Base handling runs only after isTrue holds this click's result.
        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks views 1 to 6 in order and returns the first matching container, or null when none
        // matches.
        if (isRule40PolygolViewIsCorrectAnswer(mRule40PolygolView1)){
            return (ViewGroup)mRule40PolygolView1.getParent();
        }else if (isRule40PolygolViewIsCorrectAnswer(mRule40PolygolView2)){
            return (ViewGroup)mRule40PolygolView2.getParent();
        }else if (isRule40PolygolViewIsCorrectAnswer(mRule40PolygolView3)){
            return (ViewGroup)mRule40PolygolView3.getParent();
        }else if (isRule40PolygolViewIsCorrectAnswer(mRule40PolygolView4)){
            return (ViewGroup)mRule40PolygolView4.getParent();
        }else if (isRule40PolygolViewIsCorrectAnswer(mRule40PolygolView5)){
            return (ViewGroup)mRule40PolygolView5.getParent();
        }else if (isRule40PolygolViewIsCorrectAnswer(mRule40PolygolView6)){
            return (ViewGroup)mRule40PolygolView6.getParent();
        }


        return null;
    }

    /**
     * Uses the same length-then-value comparison as onClick and returns false at the first
     * differing value.
     */
    private boolean isRule40PolygolViewIsCorrectAnswer(Rule40PolygolView view){
        if (view.getmCases().size() == mCases.get(mRule40Adapter.getmMissingNumber()).size()){
            boolean isTrue = true;
            for (int i = 0; i < view.getmCases().size(); i++){
                if (view.getmCases().get(i) != mCases.get(mRule40Adapter.getmMissingNumber()).get(i)){
                    isTrue = false;
                    return isTrue;
                }
            }
            return isTrue;
        }else {
            return false;
        }
    }
}
