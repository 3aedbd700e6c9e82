package device;

import android.provider.Settings;

import com.melromex.phonemanager.parent.constant.MyApplication;

import app.util.SpUtils;

/**
 * The device's ANDROID_ID, kept as "android_id"; NetServer sends it as the udId and sId headers.
 */
public class DeviceIdUtil {

    public static void initAndroidId() {
        MyApplication app = MyApplication.getInstance();
        SpUtils.put(app, "android_id", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
