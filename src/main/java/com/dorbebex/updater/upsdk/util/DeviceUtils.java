/*
 * Reads device, locale and region facts for request parameters. getCountryCode falls back through
 * three sources in order, vendor country, SIM country, then locale country, and upper-cases the
 * first non-empty one. getRegionCode keeps a process-wide cache in a volatile field; the other
 * getters read Build, Locale, MagicInfo or RegionProvider on each call.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.region.RegionProvider;

import java.util.Locale;

public class DeviceUtils {
    private static final String TAG = "DeviceUtils";
    /**
     * Volatile so a value stored on one thread is seen by others; while it is empty, every
     * getRegionCode call queries MagicInfo again.
     */
    private static volatile String mCachedSystemRegion;

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguageTag() {
        Locale locale = Locale.getDefault();
        return locale.toLanguageTag();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getVendor() {
        return MagicInfo.getVendor();
    }

    private static String getLocaleCountry() {
        // From API 28 the default Locale's country is used, which may be empty; below that
        // MagicInfo supplies it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Locale locale = Locale.getDefault();
            return locale.getCountry();
        } else {
            return MagicInfo.getMagicLocaleCountry();
        }
    }

    /**
     * Returns the cached value when non-empty. Otherwise a region containing "_" yields the second
     * piece, e.g. "xx_YY" and "xx_YY_zz" both give "YY", and that piece is returned without being
     * stored. A region with no usable split, including null or "xx_", is stored and returned as
     * is.
     */
    public static String getRegionCode() {
        if (!TextUtils.isEmpty(mCachedSystemRegion)) {
            return mCachedSystemRegion;
        }
        String region = MagicInfo.getSystemRegion();
        if (region != null && region.contains("_")) {
            String[] strList = region.split("_");
            if (strList.length > 1) {
                return strList[1];
            }
        }
        mCachedSystemRegion = region;
        return region;
    }

    /**
     * Example: an empty vendor code and SIM ISO "de" give "DE". Locale.ENGLISH keeps upper-casing
     * independent of the device locale, such as Turkish dotted i. If all three sources are empty,
     * the empty or null value is returned.
     */
    public static String getCountryCode(Context context) {
        String countryCode = MagicInfo.getVendorCountryCode();
        Logger.debug(TAG, "getVendorCountryCode=" + countryCode);
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getSimCountry(context);
            Logger.debug(TAG, "getSimCountryIso=" + countryCode);
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getLocaleCountry();
            Logger.debug(TAG, "getLocaleCountryCode=" + countryCode);
        }
        if (!TextUtils.isEmpty(countryCode)) {
            countryCode = countryCode.toUpperCase(Locale.ENGLISH);
        }
        return countryCode;
    }

    public static String getRegion(Context context) {
        return RegionProvider.getInstance().resolveRegion(context);
    }

    /**
     * Returns "" when the telephony service is unavailable (a null manager throws and is caught).
     * getSimCountryIso itself gives lowercase ISO codes, or "" without a SIM.
     */
    private static String getSimCountry(Context context) {
        try {
            Context applicationContext = context.getApplicationContext();
            TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimCountryIso();
        } catch (Throwable e) {
            Logger.errorWithCause(TAG, "get country iso error", e);
            return "";
        }
    }
}
