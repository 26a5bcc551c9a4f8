/*
 * Sets up an easy puzzle of nine cells, each a list of one to five angles plus an inside flag,
 * shown in a three-column RecyclerView grid with one cell hidden by the adapter, and six clickable
 * answer views. onViewCreated builds the cells so that the third cell of each row follows from the
 * first two, then builds six random answers. It adjusts those answers so only one can match and
 * places the hidden cell in a random answer slot. Matching, in onClick and getCorrectAnswerView
 * alike, looks only at the number of angles and the inside flag, never at the angle values.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule41Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule41PolygolView;

public class Rule41 extends BaseFragment implements View.OnClickListener{

    //components
    private RecyclerView rv;
    private GridLayoutManager gridLayoutManager;
    private Rule41Adapter mRule41Adapter;

    private Rule41PolygolView mRule41PolygolView1;
    private Rule41PolygolView mRule41PolygolView2;
    private Rule41PolygolView mRule41PolygolView3;
    private Rule41PolygolView mRule41PolygolView4;
    private Rule41PolygolView mRule41PolygolView5;
    private Rule41PolygolView mRule41PolygolView6;

    //data
    private List<List<Integer>> mCases;
    /**
     * Inside flag per cell, index-aligned with mCases and handed to the adapter alongside it.
     */
    private List<Boolean> isInsides;
    private List<List<Integer>> mCaseAnswers;
    /**
     * Inside flag per answer, aligned with mCaseAnswers and with answer views 1 to 6.
     */
    private List<Boolean> insideAnswers;

    public Rule41() {
        mDifficultyLevel = DIFFICULTY_LEVEL.EASY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule41, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init components
        rv = view.findViewById(R.id.rule41_recycle_view);
        //init item polygol
        mRule41PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule41_polygol);
        mRule41PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule41_polygol);
        mRule41PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule41_polygol);
        mRule41PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule41_polygol);
        mRule41PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule41_polygol);
        mRule41PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule41_polygol);

        //set on click for fragment item
        ((ViewGroup)mRule41PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule41PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule41PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule41PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule41PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule41PolygolView6.getParent()).setOnClickListener(this);

        //init layout manager
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);

        //set data on mCases
        mCases = new ArrayList<>();
        isInsides = new ArrayList<>();
        //khoi tao adapter
        mRule41Adapter = new Rule41Adapter(getActivity(), mCases, isInsides, R.layout.rule41_polygol_item);
        rv.setAdapter(mRule41Adapter);
        //lay ra vi tri khuyet thieu
        mRule41Adapter.setmMissingNumber(mRandom.nextInt(9));
        //init cases
        for (int i = 0; i < 9; i++){
            //tao dinh cho mang
            List<Integer> degree = new ArrayList<>();
            // The third cell of each row (2, 5, 8) takes the difference of the two previous
            // counts, so 4 and 1 give 3; equal counts give 0, and the list then stays empty. Other
            // cells draw 1 to 5 angles.
            int numberDegree = (i == 2 || i == 5 || i == 8) ? Math.abs(mCases.get(i - 1).size() - mCases.get(i - 2).size()) : mRandom.nextInt(5) + 1;
            while (degree.size() < numberDegree){
                // Candidates lie in 30..359 and are kept only when at least 30 away from every
                // stored angle; otherwise a new candidate is drawn.
                int newDegree = mRandom.nextInt(330) + 30;
                if (degree.size() > 0){
                    for (int j = 0; j < degree.size(); j++){
                        if (Math.abs(newDegree - degree.get(j)) >= 30){
                            // Adds only after the candidate passes the last stored angle. The add
                            // grows the list, so the loop then compares the candidate with itself,
                            // gets 0 and breaks, which prevents a second add.
                            if (j == degree.size() - 1) {
                                degree.add(newDegree);
                            }
                            continue;
                        }else {
                            break;
                        }
                    }
                }else {
                    degree.add(newDegree);
                }
            }
            mCases.add(degree);
        }
        //init dependent cases
        isInsides.add(mRandom.nextInt(2) == 1 ? true : false);
        isInsides.add(!isInsides.get(0));
        isInsides.add(mCases.get(0).size() > mCases.get(1).size() ? isInsides.get(0) : isInsides.get(1));
        isInsides.add(mRandom.nextInt(2) == 1 ? true : false);
        isInsides.add(!isInsides.get(3));
        isInsides.add(mCases.get(3).size() > mCases.get(4).size() ? isInsides.get(3) : isInsides.get(4));
        isInsides.add(mRandom.nextInt(2) == 1 ? true : false);
        isInsides.add(!isInsides.get(6));
        isInsides.add(mCases.get(6).size() > mCases.get(7).size() ? isInsides.get(6) : isInsides.get(7));
        // Redraws the grid now that both lists the adapter holds are filled.
        mRule41Adapter.notifyDataSetChanged();

        mCaseAnswers = new ArrayList<>();
        insideAnswers = new ArrayList<>();
        for (int i = 0; i < 6; i++){
            List<Integer> datas = new ArrayList<>();
            // Decoys follow the same angle-spacing rule as the cells but always have 1 to 5
            // angles.
            int length = mRandom.nextInt(5) + 1;
            while (datas.size() < length){
                int newDegree = mRandom.nextInt(330) + 30;
                if (datas.size() > 0){
                    for (int j = 0; j < datas.size(); j++){
                        if (Math.abs(newDegree - datas.get(j)) >= 30){
                            if (j == datas.size() - 1) {
                                datas.add(newDegree);
                            }
                            continue;
                        }else {
                            break;
                        }
                    }
                }else {
                    datas.add(newDegree);
                }
            }
            mCaseAnswers.add(datas);
            insideAnswers.add(mRandom.nextInt(2) == 1 ? true : false);
        }

        for (int i = 0; i < mCaseAnswers.size(); i++){
            // Any decoy with the hidden cell's angle count and flag gets its flag flipped, so no
            // decoy can pass the count-and-flag test and the real cell placed next is the only
            // match.
            if (mCaseAnswers.get(i).size() == mCases.get(mRule41Adapter.getmMissingNumber()).size() && insideAnswers.get(i) == isInsides.get(mRule41Adapter.getmMissingNumber())){
                insideAnswers.set(i, !isInsides.get(mRule41Adapter.getmMissingNumber()));
            }
        }
        //gan dinh so khuyet thieu vao mang dap an
        int missingPosition = mRandom.nextInt(mCaseAnswers.size());
        // The chosen slot takes the hidden cell's list and flag, overriding any flip made above
        // for that slot.
        mCaseAnswers.set(missingPosition, mCases.get(mRule41Adapter.getmMissingNumber()));
        insideAnswers.set(missingPosition, isInsides.get(mRule41Adapter.getmMissingNumber()));

        mRule41PolygolView1.setDatas(mCaseAnswers.get(0), insideAnswers.get(0));
        mRule41PolygolView2.setDatas(mCaseAnswers.get(1), insideAnswers.get(1));
        mRule41PolygolView3.setDatas(mCaseAnswers.get(2), insideAnswers.get(2));
        mRule41PolygolView4.setDatas(mCaseAnswers.get(3), insideAnswers.get(3));
        mRule41PolygolView5.setDatas(mCaseAnswers.get(4), insideAnswers.get(4));
        mRule41PolygolView6.setDatas(mCaseAnswers.get(5), insideAnswers.get(5));


        Log.d("devuser", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }


    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule41PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule41PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule41PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule41PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule41PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule41PolygolView6.getParent()).setSelected(false);
        v.setSelected(true);
        // The polygon view is looked up inside the clicked container, which shares its child id
        // with the other five.
        Rule41PolygolView polygol = v.findViewById(R.id.rule41_polygol);
        // Angle values are ignored; the verdict lands in the inherited isTrue before the base
        // handler runs.
        if (polygol.getmCase().size() == mCases.get(mRule41Adapter.getmMissingNumber()).size() &&
                polygol.isInside() == isInsides.get(mRule41Adapter.getmMissingNumber())){
            isTrue = true;
        }else isTrue = false;

        super.onClick(v);
    }

    @Override
    public View getCorrectAnswerView() {
        // Returns the first container whose view passes the count-and-flag test. After the setup
        // above, that is the slot holding the hidden cell; the method returns null if none passes.
        if (isRule41PolygolViewIsCorrectAnswer(mRule41PolygolView1)){
            return (ViewGroup)mRule41PolygolView1.getParent();
        }else if (isRule41PolygolViewIsCorrectAnswer(mRule41PolygolView2)){
            return (ViewGroup)mRule41PolygolView2.getParent();
        }else if (isRule41PolygolViewIsCorrectAnswer(mRule41PolygolView3)){
            return (ViewGroup)mRule41PolygolView3.getParent();
        }else if (isRule41PolygolViewIsCorrectAnswer(mRule41PolygolView4)){
            return (ViewGroup)mRule41PolygolView4.getParent();
        }else if (isRule41PolygolViewIsCorrectAnswer(mRule41PolygolView5)){
            return (ViewGroup)mRule41PolygolView5.getParent();
        }else if (isRule41PolygolViewIsCorrectAnswer(mRule41PolygolView6)){
            return (ViewGroup)mRule41PolygolView6.getParent();
        }


        return null;
    }

    private boolean isRule41PolygolViewIsCorrectAnswer(Rule41PolygolView view){
        return view.getmCase().size() == mCases.get(mRule41Adapter.getmMissingNumber()).size() &&
                view.isInside() == isInsides.get(mRule41Adapter.getmMissingNumber());
    }
}
