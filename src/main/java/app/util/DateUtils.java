package app.util;

import com.melromex.phonemanager.parent.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers. The units the app uses: durations, limits and times of day are seconds
 * (a time of day counts from midnight, so 54000 is 15:00); instants are epoch milliseconds; the
 * server sends dates as "yyyy-MM-dd", date-times as "yyyy-MM-dd HH:mm:ss" and clock times as
 * "HH:mm". Week days are numbered 1 (Monday) to 7 (Sunday). Many callers use their own name for
 * the same operation, so several methods below share one implementation.
 */
public class DateUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String CLOCK = "HH:mm";
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /** Smaller longs passed to formatTime are seconds of the day, larger ones epoch milliseconds. */
    private static final long MIN_EPOCH_MILLIS = 100_000_000_000L;

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "HH:mm" (the last as a time
     * on 1970-01-01, which is enough to compare two clock times). Empty or unreadable text gives 0.
     */
    private static long parseMillis(String text) {
        if (text == null) {
            return 0;
        }
        for (String pattern : new String[]{DATE_TIME, "yyyy-MM-dd HH:mm", DATE, CLOCK}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    private static long parseMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Midnight of today plus offset days, in milliseconds. */
    public static long getStartOfDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.getTimeInMillis();
    }

    // ---- durations in seconds -> text ----

    /** e.g. 5400 -> "1小时30分钟", 900 -> "15分钟". */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
    }

    public static String formatUseTime(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatLimitTime(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatTimeLimit(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatTotalTime(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatUsageTime(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatIntervalTime(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatHourMinute(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatSeconds(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatPlaytime(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatPlayTimeDisplay(long seconds) {
        return formatDuration(seconds);
    }

    public static String getPlaytimeText(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatRemainingTime(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatCountdown(long seconds) {
        return formatDuration(seconds);
    }

    /** Seconds as "H:mm", the form the time pickers split on ":" and the server takes, e.g. "1:30". */
    public static String toHourMinute(long seconds) {
        return seconds / 3600 + ":" + String.format(Locale.getDefault(), "%02d", seconds % 3600 / 60);
    }

    public static String formatPlayTime(long seconds) {
        return toHourMinute(seconds);
    }

    public static String getPlaytimeHourMinute(long seconds) {
        return toHourMinute(seconds);
    }

    /** A pace in seconds per kilometre as 6'05''. */
    public static String formatSpeed(long secondsPerKm) {
        return secondsPerKm / 60 + "'" + String.format(Locale.getDefault(), "%02d", secondsPerKm % 60) + "''";
    }

    // ---- times of day ----

    /** Seconds since midnight as "HH:mm", e.g. 54000 -> "15:00". */
    public static String formatTimeOfDay(long secondsOfDay) {
        return String.format(Locale.getDefault(), "%02d:%02d", secondsOfDay / 3600, secondsOfDay % 3600 / 60);
    }

    public static String formatClockTime(long secondsOfDay) {
        return formatTimeOfDay(secondsOfDay);
    }

    public static String formatClockDuration(long secondsOfDay) {
        return formatTimeOfDay(secondsOfDay);
    }

    public static String secondsToTime(long secondsOfDay) {
        return formatTimeOfDay(secondsOfDay);
    }

    public static String toTimeString(long secondsOfDay) {
        return formatTimeOfDay(secondsOfDay);
    }

    public static String secondsToHourMinute(long secondsOfDay) {
        return formatTimeOfDay(secondsOfDay);
    }

    /** The clock time "HH:mm" of an epoch-millisecond instant or of a count of seconds since midnight. */
    public static String formatTime(long time) {
        return time >= MIN_EPOCH_MILLIS ? format(CLOCK, time) : formatTimeOfDay(time);
    }

    /** The clock time "HH:mm" of a server date-time. */
    public static String formatTime(String dateTime) {
        return format(CLOCK, parseMillis(dateTime));
    }

    /** "HH:mm" as seconds since midnight, e.g. "21:30" -> 77400. */
    public static long toSeconds(String clock) {
        String[] parts = clock.trim().split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60;
    }

    public static long timeToSeconds(String clock) {
        return toSeconds(clock);
    }

    public static long parseTimeToSeconds(String clock) {
        return toSeconds(clock);
    }

    public static long parseTime(String clock) {
        return toSeconds(clock);
    }

    public static long toMinutes(String clock) {
        return toSeconds(clock) / 60;
    }

    /** Seconds too: its only caller (FlexibleControlAddTimeActivity) adds 24 * 3600 to it for a period past midnight. */
    public static long parseTimeMillis(String clock) {
        return toSeconds(clock);
    }

    /** text read with pattern, in milliseconds; 0 when it does not match. */
    public static long parseTime(String text, String pattern) {
        return parseMillis(text, pattern);
    }

    public static long parseClock(String text, String pattern) {
        return parseMillis(text, pattern);
    }

    // ---- dates and date-times ----

    /** Epoch milliseconds as "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return format(DATE, millis);
    }

    /** The date offset days from today as "yyyy-MM-dd". */
    public static String formatDate(int offset) {
        return formatDate(getStartOfDay(offset));
    }

    /** A server date or date-time as "yyyy-MM-dd". */
    public static String formatDate(String dateTime) {
        return formatDate(parseMillis(dateTime));
    }

    public static String format(long millis) {
        return formatDate(millis);
    }

    public static String formatMillis(long millis) {
        return formatDate(millis);
    }

    /** A server date as "MM.dd". */
    public static String formatShortDate(String date) {
        return format("MM.dd", parseMillis(date));
    }

    /** A server date as "yyyy.MM.dd". */
    public static String formatFullDate(String date) {
        return format("yyyy.MM.dd", parseMillis(date));
    }

    /** Epoch milliseconds in the server's "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTime(long millis) {
        return format(DATE_TIME, millis);
    }

    public static String formatDateTime(String dateTime) {
        return format("yyyy-MM-dd HH:mm", parseMillis(dateTime));
    }

    /** A message time as "yyyy-MM-dd HH:mm". */
    public static String formatTimestamp(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String getCurrentDateTime() {
        return format("yyyy-MM-dd HH:mm", System.currentTimeMillis());
    }

    public static String getTodayDate() {
        return formatDate(System.currentTimeMillis());
    }

    public static String getCurrentDate() {
        return getTodayDate();
    }

    public static String currentDate() {
        return getTodayDate();
    }

    public static String today() {
        return getTodayDate();
    }

    /** The date offered for a kid's birthday before one is picked: today. */
    public static String getDefaultDate() {
        return getTodayDate();
    }

    public static String getBirthday() {
        return getDefaultDate();
    }

    public static String getDateByOffset(int offset) {
        return formatDate(offset);
    }

    public static String getDateOffset(int offset) {
        return formatDate(offset);
    }

    public static String getOffsetDate(int offset) {
        return formatDate(offset);
    }

    public static String getDateString(int offset) {
        return formatDate(offset);
    }

    /** Midnight offset days from today, in milliseconds. */
    public static long getDayOffset(int offset) {
        return getStartOfDay(offset);
    }

    public static long addDays(int offset) {
        return getStartOfDay(offset);
    }

    public static long dayOffset(int offset) {
        return getStartOfDay(offset);
    }

    public static long getDayOffsetTime(int offset) {
        return getStartOfDay(offset);
    }

    /** Midnight of today, in milliseconds. */
    public static long getToday() {
        return getStartOfDay(0);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static Calendar nowCalendar() {
        return Calendar.getInstance();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int currentYear() {
        return getCurrentYear();
    }

    /** Today as 1 (Monday) to 7 (Sunday). */
    public static int getCurrentWeek() {
        return DateUtils2.getWeekDay("");
    }

    /** Calendar's DAY_OF_WEEK for today as text: "1" is Sunday, "2" Monday ... "7" Saturday. */
    public static String getDayOfWeek() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    /** The name of week day 1 (Monday) to 7 (Sunday). */
    public static int getWeekNameRes(int week) {
        switch (week) {
            case 1:
                return R.string.str_monday;
            case 2:
                return R.string.str_tuesday;
            case 3:
                return R.string.str_wednesday;
            case 4:
                return R.string.str_thursday;
            case 5:
                return R.string.str_friday;
            case 6:
                return R.string.str_saturday;
            default:
                return R.string.str_sunday;
        }
    }

    /** month is 1-based. */
    public static int daysInMonth(int year, int month) {
        return DateUtils2.getDaysInMonth(year, month);
    }

    /** A server date or date-time in milliseconds; 0 when empty or unreadable. */
    public static long parseDate(String dateTime) {
        return parseMillis(dateTime);
    }

    /** text read with pattern, e.g. a picked birthday with "yyyy-MM-dd"; today when unreadable. */
    public static Date parseDate(String text, String pattern) {
        long millis = parseMillis(text, pattern);
        return new Date(millis == 0 ? System.currentTimeMillis() : millis);
    }

    public static long toMillis(String dateTime) {
        return parseMillis(dateTime);
    }

    public static long parseDateTime(String dateTime) {
        return parseMillis(dateTime);
    }

    public static long parseDateTime(String text, String pattern) {
        return parseMillis(text, pattern);
    }

    public static long parseToMillis(String dateTime) {
        return parseMillis(dateTime);
    }

    public static long parseToMillis(String text, String pattern) {
        return parseMillis(text, pattern);
    }

    public static long getTimeMillis(String dateTime) {
        return parseMillis(dateTime);
    }

    public static long dateTimeToMillis(String dateTime) {
        return parseMillis(dateTime);
    }

    public static boolean isPast(String dateTime) {
        return parseMillis(dateTime) < System.currentTimeMillis();
    }

    /** Whole days since a server date-time, e.g. created 7.5 days ago -> 7. */
    public static long daysSince(String dateTime) {
        return (System.currentTimeMillis() - parseMillis(dateTime)) / DAY_MILLIS;
    }

    /** Milliseconds left until a server date-time, negative once it has passed. */
    public static long getRemainingTime(String endTime) {
        return parseMillis(endTime) - System.currentTimeMillis();
    }

    /** Days left until a server date-time, a started day counting as one; 0 once it has passed. */
    public static long getRemainingDays(String endTime) {
        long left = getRemainingTime(endTime);
        return left <= 0 ? 0 : (left + DAY_MILLIS - 1) / DAY_MILLIS;
    }

    /**
     * The daily screen time in seconds that the national guidance allows a child born on the
     * given "yyyy-MM-dd" date: none under 3 years, one hour from 3 years on.
     */
    public static long standardUseTime(String birthday) {
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(parseMillis(birthday));
        Calendar threeYears = Calendar.getInstance();
        threeYears.add(Calendar.YEAR, -3);
        return born.after(threeYears) ? 0 : 3600;
    }

    public static long getStandardTime(String birthday) {
        return standardUseTime(birthday);
    }
}
