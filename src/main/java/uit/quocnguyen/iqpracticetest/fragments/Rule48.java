/*
 * Builds a puzzle from a 3-column grid of nine shuffled polygon cases and six answer options, then
 * judges which option the user taps. onViewCreated shuffles cases 0..8 into mCases and picks a
 * random index as the missing cell. It fills the options with six distinct values from 0..9 other
 * than the correct case, then overwrites one of them with the correct case. onClick and
 * getCorrectAnswerView both read mCases at the adapter's missing index, so onViewCreated must run
 * first.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule48Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;
import uit.quocnguyen.iqpracticetest.customviews.Rule48PolygolView;

public class Rule48 extends BaseFragment implements View.OnClickListener {

    private RecyclerView rv;
    /**
     * Each option polygon sits inside its own parent container, which receives the click listener
     * and the selected state.
     */
    private Rule48PolygolView mRule48PolygolView1,mRule48PolygolView2,mRule48PolygolView3,mRule48PolygolView4,mRule48PolygolView5,mRule48PolygolView6;

    private Rule48Adapter mRule48Adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * mCases holds the grid cases in display order; mCaseAnswers holds the case for each of the
     * six options.
     */
    private List<Integer> mCases,mCaseAnswers;

    public Rule48() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule48,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv  = view.findViewById(R.id.rule48_recycle_view);

        // All six option layouts share the rule48_polygol id, so each lookup starts from its own
        // parent_polygol_item container.
        mRule48PolygolView1 =  view.findViewById(R.id.parent_polygol_item1).findViewById(R.id.rule48_polygol);
        mRule48PolygolView2 =  view.findViewById(R.id.parent_polygol_item2).findViewById(R.id.rule48_polygol);
        mRule48PolygolView3 =  view.findViewById(R.id.parent_polygol_item3).findViewById(R.id.rule48_polygol);
        mRule48PolygolView4 =  view.findViewById(R.id.parent_polygol_item4).findViewById(R.id.rule48_polygol);
        mRule48PolygolView5 =  view.findViewById(R.id.parent_polygol_item5).findViewById(R.id.rule48_polygol);
        mRule48PolygolView6 =  view.findViewById(R.id.parent_polygol_item6).findViewById(R.id.rule48_polygol);

        ((ViewGroup) mRule48PolygolView1.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule48PolygolView2.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule48PolygolView3.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule48PolygolView4.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule48PolygolView5.getParent()).setOnClickListener(this);
        ((ViewGroup) mRule48PolygolView6.getParent()).setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rv.setLayoutManager(gridLayoutManager);

        mCases = new ArrayList<>();

        // mCases is still empty here and is filled afterwards, hence the notifyDataSetChanged call
        // once the shuffle ends.
        mRule48Adapter = new Rule48Adapter(getActivity(),mCases,R.layout.rule48_polygol_item);
        rv.setAdapter(mRule48Adapter);
        // An index 0..8 into mCases; the correct answer is the case stored at that index, not the
        // index itself.
        mRule48Adapter.setmMissingNumber(mRandom.nextInt(9));
        mCaseAnswers = new ArrayList<>();

        // Fill the grid with 0..8 in random order
        List<Integer> mListTemp = new ArrayList<>();
        for (int i = 0 ; i < 9 ; i++){
            mListTemp.add(i);
        }
        // Random pick-and-remove yields each of 0..8 once, in random order.
        while (mListTemp.size() > 0){
            int index = mRandom.nextInt(mListTemp.size());
            mCases.add(mListTemp.get(index));
            mListTemp.remove(index);
        }

        mRule48Adapter.notifyDataSetChanged();

        // Wrong answers are drawn from 0..9 without the correct case; one slot is then replaced by it
        List<Integer> mListTemp3 = new ArrayList<>();
        for (int i = 0 ; i <= 9 ; i++){
            mListTemp3.add(i);
        }

        // The candidates 0..9 always include the correct case, since the grid uses 0..8; it is
        // skipped, leaving nine others for six slots, so the loop always finishes.
        while (mCaseAnswers.size() < 6){
            int index = mRandom.nextInt(mListTemp3.size());
            if (mListTemp3.get(index) != mCases.get(mRule48Adapter.getmMissingNumber())){
                mCaseAnswers.add(mListTemp3.get(index));
            }
            // A candidate is removed even when rejected, so the correct case cannot be drawn again
            // and each value enters the answers at most once.
            mListTemp3.remove(index);
        }

        // Example: correct case 3 and answers [7,0,9,5,1,6] with slot 4 chosen gives
        // [7,0,9,5,3,6], so 3 appears exactly once because the filter kept it out earlier.
        mCaseAnswers.set(mRandom.nextInt(mCaseAnswers.size()),mCases.get(mRule48Adapter.getmMissingNumber()));

        // Option N shows mCaseAnswers.get(N-1).
        mRule48PolygolView1.setmCase(mCaseAnswers.get(0));
        mRule48PolygolView2.setmCase(mCaseAnswers.get(1));
        mRule48PolygolView3.setmCase(mCaseAnswers.get(2));
        mRule48PolygolView4.setmCase(mCaseAnswers.get(3));
        mRule48PolygolView5.setmCase(mCaseAnswers.get(4));
        mRule48PolygolView6.setmCase(mCaseAnswers.get(5));
        // Logs the milliseconds since the inherited startTime once setup is done.
        Log.d("devtag", getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onClick(View view) {
        ((ViewGroup)mRule48PolygolView1.getParent()).setSelected(false);
        ((ViewGroup)mRule48PolygolView2.getParent()).setSelected(false);
        ((ViewGroup)mRule48PolygolView3.getParent()).setSelected(false);
        ((ViewGroup)mRule48PolygolView4.getParent()).setSelected(false);
        ((ViewGroup)mRule48PolygolView5.getParent()).setSelected(false);
        ((ViewGroup)mRule48PolygolView6.getParent()).setSelected(false);
        view.setSelected(true);
        // The tapped view is the option's parent container, so its polygon is looked up inside it.
        isTrue = ((Rule48PolygolView) view.findViewById(R.id.rule48_polygol)).getmCase() == mCases.get(mRule48Adapter.getmMissingNumber());
        // isTrue is set before the base class handles the click.
        super.onClick(view);
    }

    @Override
    public View getCorrectAnswerView() {
        // Checks the options in order and returns the first container holding the correct case;
        // only one option holds it, and null comes back if none does.
        if (mRule48PolygolView1.getmCase() == mCases.get(mRule48Adapter.getmMissingNumber())){
            return ((ViewGroup) mRule48PolygolView1.getParent());
        }
        if (mRule48PolygolView2.getmCase() == mCases.get(mRule48Adapter.getmMissingNumber())){
            return ((ViewGroup) mRule48PolygolView2.getParent());
        }
        if (mRule48PolygolView3.getmCase() == mCases.get(mRule48Adapter.getmMissingNumber())){
            return ((ViewGroup) mRule48PolygolView3.getParent());
        }
        if (mRule48PolygolView4.getmCase() == mCases.get(mRule48Adapter.getmMissingNumber())){
            return ((ViewGroup) mRule48PolygolView4.getParent());
        }
        if (mRule48PolygolView5.getmCase() == mCases.get(mRule48Adapter.getmMissingNumber())){
            return ((ViewGroup) mRule48PolygolView5.getParent());
        }
        if (mRule48PolygolView6.getmCase() == mCases.get(mRule48Adapter.getmMissingNumber())){
            return ((ViewGroup) mRule48PolygolView6.getParent());
        }
        return null;
    }
}
