package uit.quocnguyen.iqpracticetest.commons;

import android.content.Context;

public class GoogleServicesUtils {
    /** The package of the paid Pro version of this app. */
    public static final String IQ_TEST_PRO_PACKAGE = "uit.quocnguyen.iqpracticetestpro";

    public static void openIQTestPro(Context context) {
        Utils.openStorePage(context, IQ_TEST_PRO_PACKAGE);
    }
}
