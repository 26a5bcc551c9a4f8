/*
 * Decides on each launch whether to show the rate-the-app dialog, keeping a launch count, the time
 * of the first launch and a do-not-show flag in the "iqpracticetestapprater" preferences.
 * app_launched counts the launch and records the first launch time. It then shows PromoteAppDialog
 * once there have been at least three launches (the day wait is zero) or the stored highest score
 * is 90 or more. clickedRatingButton sets the flag, and from then on app_launched returns false at
 * once.
 */
package uit.quocnguyen.iqpracticetest.commons;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import uit.quocnguyen.iqpracticetest.dialogs.PromoteAppDialog;

public class AppRate {

    private final static int DAYS_UNTIL_PROMPT = 0;//Min number of days
    private final static int LAUNCHES_UNTIL_PROMPT = 3;
    private final static String APP_TITLE = "English Games";

    public static boolean app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("iqpracticetestapprater", 0);
        // Once the flag is set, the launch count stops changing, because this return comes before
        // any edit.
        if (prefs.getBoolean("dontshowagain", false)) {
            return false;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch has been recorded yet, so the current time is taken and
        // saved.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n launches and n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)
                || SharedPreferenceUtils.getHighestScore(mContext) >= 90) {
            // This path does not commit; the new count and first-launch time stay pending in the
            // editor that is handed to the dialog.
            showRateDialog(mContext, editor);
            return true;
        }

        editor.commit();
        return false;
    }

    public static void clickedRatingButton(Context mContext) {
        try {
            SharedPreferences prefs = mContext.getSharedPreferences("iqpracticetestapprater", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        } catch (Exception ex) {
        }

    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        PromoteAppDialog dialog = new PromoteAppDialog();
        dialog.setEditor(editor);
        // The context must be an AppCompatActivity; any other Context throws ClassCastException
        // here.
        dialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "");
    }

}
