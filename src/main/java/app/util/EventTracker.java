package app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng page and click tracking. Two kinds of event are sent, named like the app's other Umeng
 * events (Um_Event_ / Um_Key_): a click on a button of a page, and a page view that reports the
 * page, the page it was opened from, the seconds spent on it and where the user went next (or
 * what was tapped). The many method names below are the names callers use for these two events.
 */
public class EventTracker {

    /** A click on buttonName in pageName. */
    public static void trackEvent(Context context, String buttonName, String pageName) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_ButtonName", buttonName);
        map.put("Um_Key_PageName", pageName);
        MobclickAgent.onEventObject(context, "Um_Event_ButtonClick", map);
    }

    /** pageName, opened from fromPage, was shown for seconds and left towards (or tapped) toPage. */
    public static void trackEvent(Context context, String pageName, String fromPage, long seconds, String toPage) {
        MobclickAgent.onEventObject(context, "Um_Event_PageView", pageMap(pageName, fromPage, seconds, toPage));
    }

    /** A page event that also reports the outcome of the step, e.g. "成功". */
    public static void trackEvent(Context context, String pageName, String fromPage, long seconds, String toPage, String result) {
        Map<String, Object> map = pageMap(pageName, fromPage, seconds, toPage);
        map.put("Um_Key_Result", result);
        MobclickAgent.onEventObject(context, "Um_Event_PageView", map);
    }

    private static Map<String, Object> pageMap(String pageName, String fromPage, long seconds, String toPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_PageName", pageName);
        map.put("Um_Key_SourcePage", fromPage);
        map.put("Um_Key_Duration", seconds);
        map.put("Um_Key_TargetPage", toPage);
        return map;
    }

    public static void trackClick(Context context, String buttonName, String pageName) {
        trackEvent(context, buttonName, pageName);
    }

    public static void onClickEvent(Context context, String buttonName, String pageName) {
        trackEvent(context, buttonName, pageName);
    }

    public static void recordEvent(Context context, String buttonName, String pageName) {
        trackEvent(context, buttonName, pageName);
    }

    public static void logClick(Context context, String buttonName, String pageName) {
        trackEvent(context, buttonName, pageName);
    }

    public static void logEvent(Context context, String buttonName, String pageName) {
        trackEvent(context, buttonName, pageName);
    }

    public static void onEvent(Context context, String buttonName, String pageName) {
        trackEvent(context, buttonName, pageName);
    }

    public static void trackConfirm(Context context, String buttonName, String pageName) {
        trackEvent(context, buttonName, pageName);
    }

    public static void trackStart(Context context, String buttonName, String pageName) {
        trackEvent(context, buttonName, pageName);
    }

    public static void trackClick(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void onPageClick(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void onPageEvent(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void onPageStay(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void recordPageTime(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void recordPageView(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackPageDuration(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackPageTime(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackPageView(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void logEvent(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void logPageDuration(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void logPageView(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void onPageDuration(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void onPageEnd(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void onPageTime(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void onPageView(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void recordPageDuration(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void reportPageView(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void reportUsage(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void track(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackDuration(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackEnd(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackEventWithDuration(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackPage(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackPageEnd(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackPageExit(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackPageLeave(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }

    public static void trackPageStay(Context context, String pageName, String fromPage, long seconds, String toPage) {
        trackEvent(context, pageName, fromPage, seconds, toPage);
    }
}
