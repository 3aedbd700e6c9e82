package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts route planning in an installed map app, from (slat, slon, sname) to (dlat, dlon, dname),
 * coordinates in GCJ-02 as the app's positions are. A start of 0, 0 means "my location". When the
 * map app is missing startActivity throws ActivityNotFoundException, which callers report as "not
 * installed".
 */
public class MapNavigator {

    /** Gaode (AMap). */
    public static void openGaodeNavigation(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String start = slat == 0 && slon == 0 ? "" : "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname);
        open(activity, "com.autonavi.minimap", "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + start + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0");
    }

    public static void openBaiduNavigation(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String origin = slat == 0 && slon == 0 ? "" : "origin=latlng:" + slat + "," + slon + "|name:" + Uri.encode(sname) + "&";
        open(activity, "com.baidu.BaiduMap", "baidumap://map/direction?" + origin + "destination=latlng:" + dlat + "," + dlon
                + "|name:" + Uri.encode(dname) + "&coord_type=gcj02&mode=driving&src=" + activity.getPackageName());
    }

    public static void openTencentNavigation(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String from = slat == 0 && slon == 0 ? "" : "&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slon;
        open(activity, "com.tencent.map", "qqmap://map/routeplan?type=drive" + from + "&to=" + Uri.encode(dname)
                + "&tocoord=" + dlat + "," + dlon + "&referer=" + activity.getPackageName());
    }

    public static void navigateToAmap(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        openGaodeNavigation(activity, slat, slon, sname, dlat, dlon, dname);
    }

    public static void navigateToBaidu(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        openBaiduNavigation(activity, slat, slon, sname, dlat, dlon, dname);
    }

    public static void navigateToTencent(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        openTencentNavigation(activity, slat, slon, sname, dlat, dlon, dname);
    }

    private static void open(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
