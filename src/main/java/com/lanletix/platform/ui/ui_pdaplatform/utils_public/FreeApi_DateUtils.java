package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 * <p>
 * Date text, Date and millisecond conversions in the device's time zone. None of the methods
 * throw on bad input: text that does not parse gives 0, null or "" as each method says.
 */
public class FreeApi_DateUtils {

    /**
     * Pattern used by str2Long / long2Str when the time of day is wanted.
     */
    private static final String PATTERN_PRECISE = "yyyy-MM-dd HH:mm";
    /**
     * Pattern used by str2Long / long2Str for a date only.
     */
    private static final String PATTERN_DATE = "yyyy-MM-dd";

    private static SimpleDateFormat format(String pattern) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * The current time in the pattern, e.g. "2023-07" for "yyyy-MM".
     */
    public static String getNowStringDate(String pattern) {
        return format(pattern).format(new Date());
    }

    /**
     * Text to milliseconds: "yyyy-MM-dd HH:mm" when isPreciseTime is true, else "yyyy-MM-dd"
     * (midnight). Text after the pattern is ignored, so "2023-07-01 10:30" read as a date gives
     * 2023-07-01 00:00. Null or unparseable text gives 0.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        return stringToLong(dateStr, isPreciseTime ? PATTERN_PRECISE : PATTERN_DATE);
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm" when isPreciseTime is true, else "yyyy-MM-dd".
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return longToString(timestamp, isPreciseTime ? PATTERN_PRECISE : PATTERN_DATE);
    }

    /**
     * Milliseconds to text in the pattern, e.g. "2023-07" for "yyyy-MM".
     */
    public static String longToString(long timestamp, String pattern) {
        return format(pattern).format(new Date(timestamp));
    }

    /**
     * Text in the pattern to milliseconds. Null or unparseable text gives 0.
     */
    public static long stringToLong(String dateStr, String pattern) {
        Date date = stringToDate(dateStr, pattern);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Text in the pattern to a Date. Null or unparseable text gives null.
     */
    public static Date stringToDate(String dateStr, String pattern) {
        if (dateStr == null) return null;
        try {
            return format(pattern).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A Date to text in the pattern. A null date gives "".
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) return "";
        return format(pattern).format(date);
    }

    /**
     * Same as dateToString: a Date to text in the pattern, "" for null.
     */
    public static String getStringDate(Date date, String pattern) {
        return dateToString(date, pattern);
    }

    /**
     * A Date to milliseconds. A null date gives 0.
     */
    public static long dateToLong(Date date) {
        return date == null ? 0 : date.getTime();
    }

    /**
     * Compares two texts in the pattern: 1 when date1 is later than date2, -1 when earlier, 0 when
     * equal. For "yyyy-MM", ("2023-08", "2023-07") gives 1. If either text does not parse, 0.
     */
    public static int compare_date(String date1, String date2, String pattern) {
        Date d1 = stringToDate(date1, pattern);
        Date d2 = stringToDate(date2, pattern);
        if (d1 == null || d2 == null) return 0;
        if (d1.getTime() > d2.getTime()) return 1;
        if (d1.getTime() < d2.getTime()) return -1;
        return 0;
    }
}
