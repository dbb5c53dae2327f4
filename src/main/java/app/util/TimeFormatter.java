package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * <p>Shows a 24-hour "HH:mm" time of the prayer-times service as a 12-hour time.</p>
 */
public final class TimeFormatter {
    /**
     * "05:12" becomes "05:12 AM" and "17:49" becomes "05:49 PM"; text that is not a time is
     * returned as it is.
     */
    public static String format(String time) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat("HH:mm", Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
