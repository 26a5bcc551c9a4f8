/*
 * Stores a few user values in SharedPreferences, each in its own preference file: the list
 * position of the chosen age, the highest test score, the number of tests taken, and an ad click
 * count for each day. Every save uses commit, which writes synchronously before it returns. When
 * nothing is stored, the getters return 3 for the age position and 0 for the others.
 */
package uit.quocnguyen.iqpracticetest.commons;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {
    private static final String THE_AGE_OF_USER_SHARED_PREFERENCE = "THE_AGE_OF_USER_SHARED_PREFERENCE";
    private static final String THE_POSITION_AGE_IN_LIST = "THE_POSITION_AGE_IN_LIST";

    private static final String THE_HIGHEST_SCORE_IQ_TEST_SHARED_PREFERENCE = "THE_HIGHEST_SCORE_IQ_TEST_SHARED_PREFERENCE";
    private static final String THE_HIGHEST_SCORE_IQ_TEST = "THE_HIGHEST_SCORE_IQ_TEST";

    private static final String THE_TOTAL_NUMBER_TEST_SHARED_PREFERENCE = "THE_TOTAL_NUMBER_TEST_SHARED_PREFERENCE";
    private static final String THE_TOTAL_NUMBER_TEST = "THE_TOTAL_NUMBER_TEST";

    private static final String IQ_TEST_NUMBER_CLICK_ADS = "IQ_TEST_NUMBER_CLICK_ADS";

    public static void onSavePositionOfAgeInList(Context context, int position) {
        SharedPreferences.Editor editor = context.getSharedPreferences(THE_AGE_OF_USER_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit();
        editor.putInt(THE_POSITION_AGE_IN_LIST, position);
        editor.commit();
    }

    public static int getPositionOfAgeInList(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(THE_AGE_OF_USER_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        return preferences.getInt(THE_POSITION_AGE_IN_LIST, 3);
    }


    /**
     * Overwrites the stored value without comparing it, so keeping the maximum is up to the
     * caller.
     */
    public static void onSaveHighestScore(Context context, int score) {
        // Mode 0 is the value of Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = context.getSharedPreferences(THE_HIGHEST_SCORE_IQ_TEST_SHARED_PREFERENCE, 0).edit();
        editor.putInt(THE_HIGHEST_SCORE_IQ_TEST, score);
        editor.commit();
    }

    public static int getHighestScore(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(THE_HIGHEST_SCORE_IQ_TEST_SHARED_PREFERENCE, 0);
        return preferences.getInt(THE_HIGHEST_SCORE_IQ_TEST, 0);
    }

    /**
     * Stores the count it is given rather than adding to it; to record one more test, pass
     * getTotalNumberTest(context) + 1.
     */
    public static void onSaveTotalNumberTest(Context context, int totalNumberTest) {
        SharedPreferences.Editor editor = context.getSharedPreferences(THE_TOTAL_NUMBER_TEST_SHARED_PREFERENCE, 0).edit();
        editor.putInt(THE_TOTAL_NUMBER_TEST, totalNumberTest);
        editor.commit();
    }

    public static int getTotalNumberTest(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(THE_TOTAL_NUMBER_TEST_SHARED_PREFERENCE, 0);
        return preferences.getInt(THE_TOTAL_NUMBER_TEST, 0);
    }


    /**
     * The key joins a fixed prefix with Utils.getCurrentDate(), so each date string keeps its own
     * counter, and a new date starts again from 0 and becomes 1 after the first call.
     */
    public static void onSaveNumberClickAds(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Preferences", Context.MODE_MULTI_PROCESS).edit();
        editor.putInt(IQ_TEST_NUMBER_CLICK_ADS + Utils.getCurrentDate(), getNumberClickAds(context) + 1);
        editor.commit();
    }

    public static int getNumberClickAds(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Preferences", Context.MODE_MULTI_PROCESS);
        return preferences.getInt(IQ_TEST_NUMBER_CLICK_ADS + Utils.getCurrentDate(), 0);
    }
}
