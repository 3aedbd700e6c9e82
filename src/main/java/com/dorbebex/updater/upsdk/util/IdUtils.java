/*
 * Gives each app install one UUID string. The first getUuid call loads it through SpUtils or
 * creates and saves a random one, then serves it from a static cache.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class IdUtils {
    private static final String UUID_KEY = "KYE_UUID";
    private static final String LOG_TAG = "UUIDUtils";
    private static volatile String cachedUuid;

    public static String generateRandomUuid() {
        String randomId = UUID.randomUUID().toString();
        Logger.info(LOG_TAG, "randomId=" + randomId);
        return randomId;
    }

    public static synchronized String getUuid(Context context) {
        if (!TextUtils.isEmpty(cachedUuid)) {
            return cachedUuid;
        }
        // An absent or empty stored value leads to a fresh UUID, which is written back so that
        // later process starts read the same id.
        String uuid = SpUtils.getString(context, UUID_KEY, null);
        if (TextUtils.isEmpty(uuid)) {
            String random = UUID.randomUUID().toString();
            cachedUuid = random;
            SpUtils.putString(context, UUID_KEY, random);
            uuid = cachedUuid;
        }
        cachedUuid = uuid;
        return uuid;
    }
}
