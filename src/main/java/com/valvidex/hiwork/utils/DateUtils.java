package com.valvidex.hiwork.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期工具
 * <p>
 * Static helpers plus an instance part reached through getIntances() (or new DateUtils()). Date
 * strings are read as "yyyy-MM-dd", optionally followed by a time.
 */
public class DateUtils {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Solar-calendar festivals shown under the day numbers of the date picker, keyed by
     * month * 100 + day.
     */
    private static final int[] JR_KEYS = {101, 214, 308, 312, 401, 501, 504, 601, 701, 801, 910, 1001, 1224, 1225};
    private static final String[] JR_NAMES = {"元旦", "情人节", "妇女节", "植树节", "愚人节", "劳动节", "青年节",
            "儿童节", "建党节", "建军节", "教师节", "国庆节", "平安夜", "圣诞节"};

    /**
     * Server time layouts tried in order by parseServerTime when no format is given.
     */
    private static final String[] SERVER_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};

    private static final Pattern NET_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

    private static DateUtils instance;

    public DateUtils() {
    }

    public static DateUtils getIntances() {
        if (instance == null) {
            synchronized (DateUtils.class) {
                if (instance == null) {
                    instance = new DateUtils();
                }
            }
        }
        return instance;
    }

    // ------------------------------------------------------------------ static

    /**
     * 今天，格式 yyyy-MM-dd
     */
    public static String getNowDate() {
        return getNowDateTime("yyyy-MM-dd");
    }

    /**
     * 当前时间按 format 格式化，如 getNowDateTime("yyyy") 得到 "2021"
     */
    public static String getNowDateTime(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * Compares two dates written in format: 1 when date1 is later, -1 when it is earlier, 0 when
     * they are equal or either one cannot be parsed.
     */
    public static int compare_date(String date1, String date2, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINA);
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            if (d1.getTime() > d2.getTime()) {
                return 1;
            } else if (d1.getTime() < d2.getTime()) {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 节日名称，没有节日时返回空字符串（month 为 1~12）
     */
    public static String getJR(int month, int day) {
        int key = month * 100 + day;
        for (int i = 0; i < JR_KEYS.length; i++) {
            if (JR_KEYS[i] == key) {
                return JR_NAMES[i];
            }
        }
        return "";
    }

    /**
     * Formats a remaining time in milliseconds as HH:mm:ss; hours are not wrapped at 24, so
     * 90000000 ms gives "25:00:00".
     */
    public static String getTime(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    // ------------------------------------------------------------------ instance: today

    public String getYear() {
        return getNowDateTime("yyyy");
    }

    /**
     * 当前月份，两位数字，如 "03"
     */
    public String getMonth() {
        return getNowDateTime("MM");
    }

    /**
     * 当前日期（几号），两位数字，如 "05"
     */
    public String getDay() {
        return getNowDateTime("dd");
    }

    // ------------------------------------------------------------------ instance: given date

    /**
     * Year of a "yyyy-MM-dd..." string, 0 when it cannot be read.
     */
    public int getYear(String date) {
        Calendar calendar = toCalendar(date);
        return calendar == null ? 0 : calendar.get(Calendar.YEAR);
    }

    /**
     * Month (1..12) of a "yyyy-MM-dd..." string, 0 when it cannot be read.
     */
    public int getMonth(String date) {
        Calendar calendar = toCalendar(date);
        return calendar == null ? 0 : calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Day of month of a "yyyy-MM-dd..." string, 0 when it cannot be read.
     */
    public int getDay(String date) {
        Calendar calendar = toCalendar(date);
        return calendar == null ? 0 : calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 星期几，如 "星期一"；无法解析时返回空字符串
     */
    public String getWeekDay(String date) {
        Calendar calendar = toCalendar(date);
        return calendar == null ? "" : WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public String timeStamp2Date(Date date, String format) {
        if (date == null) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Parses a time sent by the server. With an empty format the usual layouts are tried
     * ("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "/Date(ms)/", plain
     * milliseconds). Returns null when nothing matches.
     */
    public Date parseServerTime(String serverTime, String format) {
        if (TextUtils.isEmpty(serverTime)) {
            return null;
        }
        String time = serverTime.trim();
        if (!TextUtils.isEmpty(format)) {
            try {
                return new SimpleDateFormat(format, Locale.CHINA).parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        Matcher matcher = NET_DATE.matcher(time);
        if (matcher.find()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        if (time.matches("\\d{10,13}")) {
            long value = Long.parseLong(time);
            return new Date(time.length() == 10 ? value * 1000 : value);
        }
        for (String pattern : SERVER_FORMATS) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
                df.setLenient(false);
                return df.parse(time);
            } catch (ParseException ignored) {
                // try the next layout
            }
        }
        return null;
    }

    /**
     * Formats a date sent by the server (text in any layout parseServerTime knows, a number of
     * milliseconds, or a Date) as "yyyy-MM-dd HH:mm". Text that cannot be parsed is returned as
     * it is; null gives "".
     */
    public String formatTime(Object time) {
        if (time == null) {
            return "";
        }
        Date date;
        if (time instanceof Date) {
            date = (Date) time;
        } else if (time instanceof Number) {
            date = new Date(((Number) time).longValue());
        } else {
            date = parseServerTime(time.toString(), "");
        }
        if (date == null) {
            return time.toString();
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * The month offset months from the current one, as "yyyy-MM": getLast12Months(-5) in
     * March 2021 gives "2020-10".
     */
    public String getLast12Months(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(calendar.getTime());
    }

    private Calendar toCalendar(String date) {
        Date parsed = parseServerTime(date, "");
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }
}
