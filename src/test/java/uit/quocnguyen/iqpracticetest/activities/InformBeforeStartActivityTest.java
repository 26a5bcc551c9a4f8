/*
 * Walks from the home screen's Start button to the age screen and checks its controls. The shown
 * age starts at index 3 of the ages array. The left and right arrows move one step and stop at
 * either end, and each step saves the position to shared preferences. Start then shows the
 * progress overlay, finishes the screen and launches MainActivity.
 */
package uit.quocnguyen.iqpracticetest.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import uit.quocnguyen.iqpracticetest.AppTestSupport;
import uit.quocnguyen.iqpracticetest.MainActivity;
import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.SharedPreferenceUtils;

public class InformBeforeStartActivityTest extends AppTestSupport {

    @Test
    public void arrowsStepThroughTheAgesSavingEachAndStartOpensTheTest() {
        HomeActivity home = startApp();
        click(home, R.id.btnStart);
        InformBeforeStartActivity age = follow(home, InformBeforeStartActivity.class);
        String[] ages = age.getResources().getStringArray(R.array.ages);
        TextView tvAges = age.findViewById(R.id.tvAges);
        assertEquals(ages[3], tvAges.getText().toString());

        click(age, R.id.btnLeft);
        assertEquals(ages[2], tvAges.getText().toString());
        assertEquals(2, SharedPreferenceUtils.getPositionOfAgeInList(app()));
        // Pressing left ages.length + 2 times passes index 0 by more than the whole list. The age
        // and the saved position staying at 0 show the arrow clamps instead of wrapping.
        for (int i = 0; i < ages.length + 2; i++) click(age, R.id.btnLeft);
        assertEquals(ages[0], tvAges.getText().toString());
        assertEquals(0, SharedPreferenceUtils.getPositionOfAgeInList(app()));
        // The same overshoot to the right must stop at the last index.
        for (int i = 0; i < ages.length + 2; i++) click(age, R.id.btnRight);
        assertEquals(ages[ages.length - 1], tvAges.getText().toString());
        assertEquals(ages.length - 1, SharedPreferenceUtils.getPositionOfAgeInList(app()));

        click(age, R.id.btnStart);
        assertEquals(View.VISIBLE, age.findViewById(R.id.flProgress).getVisibility());
        assertTrue(age.isFinishing());
        assertEquals(MainActivity.class.getName(), started(age).getComponent().getClassName());
    }
}
