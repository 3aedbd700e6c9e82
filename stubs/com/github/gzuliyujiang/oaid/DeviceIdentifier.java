// Stands in for Android_CN_OAID's com.github.gzuliyujiang.oaid.DeviceIdentifier (not served). No
// vendor advertising-id service is reachable here, so the id is empty.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceIdentifier {
    public static String getOAID(Context context) {
        return "";
    }
}
