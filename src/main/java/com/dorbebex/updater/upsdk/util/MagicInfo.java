/*
 * Reads Android system properties by reflection on android.os.SystemProperties and derives device
 * facts from them: country, vendor, characteristics, display id, user type and locale region.
 * getHwOptb, getVendor and getCountry try one key and fall back to a second, while the other
 * getters read a single key. Several getters keep their result in a static field so later calls
 * skip the reflective lookup. getCountryCode builds on getCountry to give a two-letter code or an
 * empty string.
 */
package com.dorbebex.updater.upsdk.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class MagicInfo {
    public static final String REGION_EU = "eu";
    public static final String REGION_GB = "gb";
    public static final String REGION_LA = "la";
    public static final String REGION_UK = "uk";
    private static final String LOG_TAG = "SystemPropertiesUtils";
    private static final String LOCALE_KEY = "ro.product.locale";
    private static final String LOCALE_REGION_KEY = "ro.product.locale.region";
    private static final String BUILD_VERSION_MAGIC_KEY = "ro.build.version.magic";
    private static final String BUILD_CHARACTERISTICS_KEY = "ro.build.characteristics";
    private static final String BUILD_DISPLAY_ID_KEY = "ro.build.display.id";
    private static final String HW_OPTB_KEY = "ro.config.hw_optb";
    private static final String MSC_OPTB_KEY = "msc.config.optb";
    private static final String HW_COUNTRY_KEY = "ro.hw.country";
    private static final String MSC_SYS_COUNTRY_KEY = "msc.sys.country";
    private static final String HW_VENDOR_KEY = "ro.hw.vendor";
    private static final String MSC_SYS_VENDOR_KEY = "msc.sys.vendor";
    private static final String LOGSYSTEM_USERTYPE_KEY = "ro.logsystem.usertype";
    private static String cachedCountry;
    private static String cachedHwOptb;
    private static String cachedVendor;
    private static String cachedDisplayId;
    private static String cachedUserType;
    private static String cachedCharacteristics;

    /**
     * On success this returns the property's value, or defaultValue when the property is unset.
     * Any thrown error, such as the class or method not being found, is logged and leaves result
     * null.
     */
    public static String getProperty(String name, String defaultValue) {
        String result = null;
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class, String.class);
            get.setAccessible(true);
            result = (String) get.invoke(null, name, defaultValue);
        } catch (Throwable th) {
            Logger.errorWithCause(LOG_TAG, "SystemProperties get() error", th);
        }
        Logger.debug(LOG_TAG, "result=" + result);
        return result;
    }

    /**
     * Only a non-empty value is cached, so when both keys are empty every call repeats the two
     * property reads.
     */
    public static String getHwOptb() {
        if (!TextUtils.isEmpty(cachedHwOptb)) {
            return cachedHwOptb;
        }
        String hwOptb = getProperty(HW_OPTB_KEY, "");
        if (TextUtils.isEmpty(hwOptb)) {
            hwOptb = getProperty(MSC_OPTB_KEY, "");
        }
        Logger.info(LOG_TAG, "country numerical code=" + hwOptb);
        cachedHwOptb = hwOptb;
        return hwOptb;
    }

    public static String getCountryCode() {
        String country = getCountry();
        // eu and la map to empty, uk maps to gb, and any other value passes through, all ignoring
        // case; e.g. "UK" gives "gb" and "de" stays "de".
        String countryCode = REGION_EU.equalsIgnoreCase(country) || REGION_LA.equalsIgnoreCase(country) ? "" : REGION_UK.equalsIgnoreCase(country) ? REGION_GB : country;
        // Only two-character results are kept, so a value like "usa" or an empty country yields an
        // empty string.
        return (TextUtils.isEmpty(countryCode) || countryCode.length() != 2) ? "" : countryCode;
    }

    public static String getCharacteristics() {
        // The null check, rather than isEmpty, means an empty property is cached and read only
        // once; a failed lookup leaves null and is retried on the next call.
        if (cachedCharacteristics != null) {
            return cachedCharacteristics;
        }
        String characteristics = getProperty(BUILD_CHARACTERISTICS_KEY, "");
        cachedCharacteristics = characteristics;
        return characteristics;
    }

    /**
     * Not cached, so each call reads the property again.
     */
    public static String getVersionMagic() {
        return getProperty(BUILD_VERSION_MAGIC_KEY, "");
    }

    /**
     * Falls back to the part after the last hyphen of ro.product.locale; e.g. "en-US" gives "US".
     * A locale without a hyphen leaves the first, empty result.
     */
    public static String getLocaleRegion() {
        String localeRegion = getProperty(LOCALE_REGION_KEY, "");
        if (TextUtils.isEmpty(localeRegion)) {
            String locale = getProperty(LOCALE_KEY, "");
            if (!TextUtils.isEmpty(locale)) {
                int index = locale.lastIndexOf("-");
                if (index != -1) {
                    localeRegion = locale.substring(index + 1);
                }
            }
        }
        return localeRegion;
    }

    public static String getDisplayId() {
        if (cachedDisplayId != null) {
            return cachedDisplayId;
        }
        String displayId = getProperty(BUILD_DISPLAY_ID_KEY, "");
        cachedDisplayId = displayId;
        return displayId;
    }

    public static String getUserType() {
        if (cachedUserType != null) {
            return cachedUserType;
        }
        String userType = getProperty(LOGSYSTEM_USERTYPE_KEY, "");
        cachedUserType = userType;
        return userType;
    }

    /**
     * The msc key is checked before the ro.hw key, the opposite order to getHwOptb. An empty
     * result is not cached.
     */
    public static String getVendor() {
        if (!TextUtils.isEmpty(cachedVendor)) {
            return cachedVendor;
        }
        String vendor = getProperty(MSC_SYS_VENDOR_KEY, "");
        if (TextUtils.isEmpty(vendor)) {
            vendor = getProperty(HW_VENDOR_KEY, "");
        }
        cachedVendor = vendor;
        return vendor;
    }

    /**
     * The underscore is always present; e.g. vendor "abc" and country "de" give "abc_de", and an
     * empty vendor gives "_de".
     */
    public static String getVendorAndCountry() {
        return getVendor() + "_" + getCountry();
    }

    /**
     * Reads the msc key first, then ro.hw.country. As in getVendor, an empty result is not cached
     * and is looked up again on the next call.
     */
    public static String getCountry() {
        String str;
        if (!TextUtils.isEmpty(cachedCountry)) {
            return cachedCountry;
        }
        String country = getProperty(MSC_SYS_COUNTRY_KEY, "");
        if (TextUtils.isEmpty(country)) {
            str = getProperty(HW_COUNTRY_KEY, "");
        } else {
            str = country;
        }
        cachedCountry = str;
        return str;
    }
}
