package common.module.app.core.util;

/**
 * Week-day numbers as the control screens use them: 1 (Monday) to 7 (Sunday).
 */
public class WeekUtils {

    /** Wraps any day number into 1..7, so 0 is Sunday (7) and 8 is Monday (1). */
    public static int parseWeek(int week) {
        return ((week % 7) + 6) % 7 + 1;
    }
}
