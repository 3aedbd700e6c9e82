/*
 * Builds labelled date ranges for preset periods as TimeReq values whose start and end are
 * yyyy-MM-dd strings, computed from the current time in the default time zone. Each call uses its
 * own local Calendar, so no state is shared between calls. The all and custom presets carry empty
 * start and end strings.
 */
package com.melromex.phonemanager.parent.network.req;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeReqUtils {
    /**
     * Start is day 1 of the previous month, and end is the day before day 1 of this month, which
     * is the previous month's last day; on 15 March this gives 1 February to 28 or 29 February.
     */
    public static TimeReq getLastMouth() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar.add(Calendar.DAY_OF_MONTH,-1);
        return new TimeReq("上月",dateFormat.format(calendar.getTime()),dateFormat.format(endCalendar.getTime()));
    }
    /**
     * Runs from day 1 of this month up to today; on day 1 both strings hold the same date.
     */
    public static TimeReq getMouth() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new TimeReq("本月",dateFormat.format(calendar.getTime()),dateFormat.format(new Date()));
    }
    /**
     * Monday to Sunday of the previous week. Setting DAY_OF_WEEK resolves against the calendar's
     * first day of week, which is set to Monday here.
     */
    public static TimeReq getLastWeek() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.add(Calendar.WEEK_OF_YEAR,-1);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // The clone freezes the Monday before calendar is moved on to the end of the week.
        Calendar startCalendar = (Calendar) calendar.clone();
        // Adding 6 days to Monday gives the Sunday that closes the same week, e.g. a Monday on the
        // 3rd gives the 9th, rolling into the next month if needed.
        calendar.add(Calendar.DAY_OF_WEEK,6);
        Calendar endCalendar = (Calendar) calendar.clone();
        return new TimeReq("上周",dateFormat.format(startCalendar.getTime()),dateFormat.format(endCalendar.getTime()));
    }
    /**
     * Start is this week's Monday and end is today, with Sunday counted as the last day of its
     * week rather than the first.
     */
    public static TimeReq getTOWeek() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        // 周日算作本周最后一天
        if (day_of_week == Calendar.SUNDAY) {
            // Sunday is 1 in Calendar, so raising it to 8 places it after Saturday (7) and keeps
            // the offset below pointing back to the Monday six days earlier.
            day_of_week += 7;
        }
        Calendar startCalendar = (Calendar) calendar.clone();
        // The offset is MONDAY (2) minus the day number: Wednesday (4) gives -2 days, and Sunday
        // (8) gives -6 days, both landing on Monday; only the clone moves.
        startCalendar.add(Calendar.DAY_OF_WEEK,-(day_of_week)+ Calendar.MONDAY);
        return new TimeReq("本周",dateFormat.format(startCalendar.getTime()),dateFormat.format(new Date()));
    }
    /**
     * Start and end are both today's date.
     */
    public static TimeReq getToday() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        return new TimeReq("今天",dateFormat.format(calendar.getTime()),dateFormat.format(calendar.getTime()));
    }
    /**
     * Adding -1 to DAY_OF_WEEK moves back one calendar day and carries into the previous month or
     * year as needed, so both ends hold yesterday's date.
     */
    public static TimeReq getYesterday() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DAY_OF_WEEK,-1);

        return new TimeReq("昨天",dateFormat.format(calendar.getTime()),dateFormat.format(calendar.getTime()));
    }
    /**
     * Start and end are both empty strings.
     */
    public static TimeReq getAll() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return new TimeReq("全部","","");
    }
    public static TimeReq getCustom() {
        return new TimeReq("自定义","","");
    }
}
