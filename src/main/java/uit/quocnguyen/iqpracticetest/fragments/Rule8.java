/*
 * Builds a 3x3 number puzzle in which seven cells hold random values from 1 to 49 and two cells
 * are derived from others by fixed sums. One of the six cells that take part in those sums is
 * hidden for the player to find. The list goes to the adapter and is shown in a three-column grid.
 * The hidden value is stored in mMissingNumber before the inherited answer generation and display
 * run.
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
import uit.quocnguyen.iqpracticetest.adapters.Rule8Adapter;
import uit.quocnguyen.iqpracticetest.commons.DIFFICULTY_LEVEL;

public class Rule8 extends BaseRule12345 {
    private RecyclerView rv;
    private List<Integer> mIntegers;
    private Rule8Adapter mRule8Adapter;
    private GridLayoutManager gridLayoutManager;

    public Rule8() {
        mDifficultyLevel = DIFFICULTY_LEVEL.NORMAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule8, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rv);

        mIntegers = new ArrayList<>();

        mIntegers.add(mRandom.nextInt(49) + 1); //add number 0
        mIntegers.add(mRandom.nextInt(49) + 1); //add number 1
        mIntegers.add(mRandom.nextInt(49) + 1); //add number 2
        mIntegers.add(mRandom.nextInt(49) + 1); //add number 3
        mIntegers.add(mRandom.nextInt(49) + 1); //add number 4

        // caculate and add number 5
        mIntegers.add(mIntegers.get(0) + mIntegers.get(3) - mIntegers.get(2));

        //add number 6,7
        mIntegers.add(mRandom.nextInt(49) + 1); //add number 6
        // Cell 5 is cell 0 + cell 3 - cell 2, and cell 8 is cell 3 + cell 6 - cell 5, so derived
        // cells can fall outside 1..49; for example 1 + 1 - 49 gives -47.
        mIntegers.add(mRandom.nextInt(49) + 1); //add number 7
        //caculate and add number 8
        mIntegers.add(mIntegers.get(3) + mIntegers.get(6) - mIntegers.get(5));

        mRule8Adapter = new Rule8Adapter(getActivity(), mIntegers, R.layout.rule8_number_item);
        // Only cells that appear in the two sums can be hidden, so the hidden value can be worked
        // out from the visible cells; cells 1, 4 and 7 stay visible.
        int[] mMissingPositions = {0, 2, 3, 5, 6, 8};
        int k = mRandom.nextInt(6);
        mRule8Adapter.setmMissingPosition(mMissingPositions[k]);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(mRule8Adapter);
        // Read only after the adapter holds the chosen position, and before onGenerateAnswer runs.
        mMissingNumber = mIntegers.get(mRule8Adapter.getmMissingPosition());

        onGenerateAnswer();
        onShowAnswers();
        // Logs the milliseconds elapsed since startTime.
        Log.d("nvquoc", this.getClass().getSimpleName() + ":" + (System.currentTimeMillis() - startTime));
    }
}
