package uit.quocnguyen.iqpracticetest.commons;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Today's date, one value per calendar day: the daily part of the ad-click key.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static void openAppRating(Context context) {
        openStorePage(context, context.getPackageName());
    }

    public static void onShareThisApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, STORE_LINK + context.getPackageName());
        Intent chooser = Intent.createChooser(share, "Share This App");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Opens the store app on the package's page, or the store's web page where no store app is
     * installed. NEW_TASK lets it start from the application context too.
     */
    static void openStorePage(Context context, String packageName) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
