package uit.quocnguyen.iqpracticetest.commons;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtils {
    /**
     * Takes milliseconds and drops whole hours: 3,725,000 ms is 62 min 5 s, shown as "02:05".
     */
    public static String getMinutesSeconds(int time) {
        int second = (time / 1000) % 60;
        int minute = ((time / 1000) / 60) % 60;

        return String.format("%02d:%02d", minute, second);
    }
    private static final int number_days = 2;
    public static String getDate(long milliSeconds){
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public static boolean isEnoughOneDay(long milliseconds){
        // must be more then 2 days
        long basics = number_days * 24 * 60 * 60* 1000;
        if(milliseconds > basics)
            return true;
        return false;
    }
}
