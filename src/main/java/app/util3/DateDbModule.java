package app.util3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's local database (name and version, handed to LiteDao) and the date formats the screens
 * show times in.
 */
public class DateDbModule {

    public String getDbName() {
        return "hmyz.db";
    }

    public int getVersion() {
        return 1;
    }

    /** e.g. 2020-05-01 */
    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** e.g. 2020-05-01 13:45 */
    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** e.g. 2020-05-01 13:45:09 */
    public static String formatDateTimeSeconds(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
