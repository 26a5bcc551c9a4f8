/*
 * Builds one number-grid puzzle at normal difficulty: a shuffled set of 0 to 8 fills a
 * three-column RecyclerView through Rule43Adapter, one cell index is hidden, and six tappable
 * answer views offer candidates. onViewCreated generates the grid before the answers, since the
 * answer filter and the correct slot both read mCases at the hidden index. onClick scores a tap
 * against that value, and getCorrectAnswerView locates the matching container, so the grid and the
 * hidden index must stay as set up.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule43Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule43PolygolView;

public class Rule43 extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv;
    private Rule43Adapter mRule43Adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Nine grid values in row-major order; the adapter receives this list empty and is refreshed
     * once it is filled.
     */
    private List<Integer> mCases;
    /**
     * Six candidate values, where index i goes to answer view i+1.
     */
    private List<Integer> mCaseAnswers;

    /**
     * Each answer view sits in a clickable parent container, which carries the listener and the
     * selection state.
     */
    private Rule43PolygolView mRule43PolygolView1;
    private Rule43PolygolView mRule43PolygolView2;
    private Rule43PolygolView mRule43PolygolView3;
    private Rule43PolygolView mRule43PolygolView4;
    private Rule43PolygolView mRule43PolygolView5;
    private Rule43PolygolView mRule43PolygolView6;

    /**
     * The difficulty is fixed for this puzzle type and stored in the base fragment's field.
     */
    public Rule43(){
        this.mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule43, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rule43_recycle_view);

        // Every answer item reuses one child id, so the lookup goes through the distinct parent id
        // first.
        mRule43PolygolView1 = view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule43_polygol);
        mRule43PolygolView2 = view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule43_polygol);
        mRule43PolygolView3 = view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule43_polygol);
        mRule43PolygolView4 = view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule43_polygol);
        mRule43PolygolView5 = view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule43_polygol);
        mRule43PolygolView6 = view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule43_polygol);

        ((ViewGroup)mRule43PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule43PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule43PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule43PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule43PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup)mRule43PolygolView6.getParent()).setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<Integer>();
        mRule43Adapter = new Rule43Adapter(getActivity(), mCases, R.layout.rule43_polygol_item);
        rv.setAdapter(mRule43Adapter);
        // Index 0..8 into mCases of the cell the adapter hides; all scoring reads mCases at this
        // index.
        mRule43Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<Integer>();

        //generate quiz question
        List<Integer> lstTmp = new ArrayList<Integer>();
        for(int i = 0; i < 9; i++){
            lstTmp.add(i);
        }
        // Each pass moves a random remaining value out of lstTmp, so the grid is a permutation of
        // 0..8 with every value appearing once.
        while (lstTmp.size() > 0){
            int index = mRandom.nextInt(lstTmp.size());
            mCases.add(lstTmp.get(index));
            lstTmp.remove(index);
        }

        //refresh question
        mRule43Adapter.notifyDataSetChanged();

        //generate answer
        List<Integer> lstIntTmpAnswer = new ArrayList<Integer>();
        // The pool 9..14 holds exactly six values outside the grid range, so the loop takes all of
        // them in random order.
        for(int i = 9; i <= 14; i++){
            lstIntTmpAnswer.add(i);
        }
        while (mCaseAnswers.size() < 6){
            int index = mRandom.nextInt(lstIntTmpAnswer.size());
            // Removing each drawn index keeps the picks distinct; for example, the answers might
            // become 12,9,14,10,13,11.
            if(lstIntTmpAnswer.get(index) != mCases.get(mRule43Adapter.getmMissingNumber()))
                mCaseAnswers.add(lstIntTmpAnswer.get(index));
            lstIntTmpAnswer.remove(index);
        }

        // One random slot is then replaced by the hidden value, so the six answers contain exactly
        // one correct value.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()), mCases.get(mRule43Adapter.getmMissingNumber()));

        mRule43PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule43PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule43PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule43PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule43PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule43PolygolView6.setmCase(mCaseAnswers.get(5));

        // Logs the milliseconds elapsed since the base fragment's startTime.
        Log.d("qzdev", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - super.startTime));
    }

    /**
     * Clears all six containers before selecting the tapped one, so only one stays selected;
     * isTrue is assigned before super.onClick runs.
     */
    @Override
    public void onClick(View v) {
        ((ViewGroup)mRule43PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule43PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule43PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule43PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule43PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule43PolygolView6.getParent()).setSelected(false);

        v.setSelected(true);

        // The tapped view is the container, so its answer view is found by child id and compared
        // with the hidden cell.
        isTrue = ((Rule43PolygolView)v.findViewById(R.id.rule43_polygol)).getmCase() == mCases.get(mRule43Adapter.getmMissingNumber()) ? true : false;

        super.onClick(v);
    }

    /**
     * Checks the answer views in order 1 to 6 and returns the container of the first one holding
     * the hidden value, or null if none does.
     */
    @Override public View getCorrectAnswerView() {
        return (mRule43PolygolView1.getmCase() == mCases.get(mRule43Adapter.getmMissingNumber())) ? (ViewGroup)mRule43PolygolView1.getParent() :
                (mRule43PolygolView2.getmCase() == mCases.get(mRule43Adapter.getmMissingNumber())) ? (ViewGroup)mRule43PolygolView2.getParent() :
                        (mRule43PolygolView3.getmCase() == mCases.get(mRule43Adapter.getmMissingNumber())) ? (ViewGroup)mRule43PolygolView3.getParent() :
                                (mRule43PolygolView4.getmCase() == mCases.get(mRule43Adapter.getmMissingNumber())) ? (ViewGroup)mRule43PolygolView4.getParent() :
                                        (mRule43PolygolView5.getmCase() == mCases.get(mRule43Adapter.getmMissingNumber())) ? (ViewGroup)mRule43PolygolView5.getParent() :
                                                (mRule43PolygolView6.getmCase() == mCases.get(mRule43Adapter.getmMissingNumber())) ? (ViewGroup)mRule43PolygolView6.getParent() : null;
    }
}
