package uit.quocnguyen.iqpracticetest.commons;

import android.view.View;

public class ViewUtils {
    private static final long CLICK_DELAY_MILLIS = 600;

    /**
     * Disables the view for a moment, so that a quick second tap does not run the click's action
     * twice.
     */
    public static void onAddDelayTimeForClick(final View view) {
        if (view == null) return;
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_DELAY_MILLIS);
    }
}
