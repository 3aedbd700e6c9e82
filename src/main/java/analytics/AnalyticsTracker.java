package analytics;

import com.melromex.phonemanager.parent.network.NetServer;

import app.util.SpUtils;

/**
 * Reports ad-conversion actions (TYPE_APP_ACTIVE_NEW, TYPE_APP_REGISTER, TYPE_APP_PAY) to the
 * backend's user-action endpoint, with the channel, the user agent and the stored advertising id
 * ("aoid"). The IMEI is not readable on current Android and the client IP is the one the server
 * sees, so both go empty.
 */
public class AnalyticsTracker {

    public static void trackEvent(String channel, String actionType) {
        NetServer.getInstance().postUa(channel, actionType, System.getProperty("http.agent"), "", "", SpUtils.getString("aoid"));
    }

    /** Uses the app's own channel. */
    public static void trackEvent(String actionType) {
        trackEvent(SpUtils.getString("CHANNEL"), actionType);
    }

    public static void track(String actionType) {
        trackEvent(actionType);
    }
}
