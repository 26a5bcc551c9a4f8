/*
 * Holds app-wide fixed values: a test has 25 questions and 36 minutes (36 × 60 × 1000 = 2,160,000
 * ms), plus a date pattern and a database version.
 */
package uit.quocnguyen.iqpracticetest.commons;

public class Constant {
    public static final int COMMON_DATABASE_VERSION = 5;

    public static final int TOTAL_QUESTION_TO_TEST = 25;
    public static final int TOTAL_TIME_TO_TEST = 36 * 60 * 1000;
    public static final String DATE_FORMAT = "dd/MM/yyyy hh:mm:ss.SSS";
    public static final String SPACE = " ";
    public static final String START_APP_APP_ID = "201705303";
}
