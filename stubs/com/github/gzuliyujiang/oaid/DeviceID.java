// Stands in for Android_CN_OAID's com.github.gzuliyujiang.oaid.DeviceID (not served). No vendor
// advertising-id service is reachable here, so the lookup always fails.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
