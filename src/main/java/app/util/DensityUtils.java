package app.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversion and screen metrics. dp2px, dpToPx, dip2px and dipToPx are the same conversion,
 * rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The system status bar height in px, 0 when the system does not define one. */
    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /** The system navigation bar height in px, 0 when the system does not define one. */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
