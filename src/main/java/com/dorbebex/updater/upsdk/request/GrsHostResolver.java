/*
 * Resolves base URLs for two backends, an app store API and an updater API, by asking
 * GrsHostFetcher for a service URL keyed by app name and device country. Each result is cached in
 * static volatile fields together with the country it was fetched for, and it is reused until the
 * country code changes. A failed or empty lookup is not cached; instead a built-in fallback host
 * is returned. getServerHost also swaps the production domain for the test domain in test mode.
 * getUpdaterHost skips the lookup entirely when a meta-data flag on the updater package is set.
 */
package com.dorbebex.updater.upsdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.api.UpdateCallAPI;
import com.dorbebex.updater.upsdk.grs.GrsHostFetcher;
import com.dorbebex.updater.upsdk.grs.GrsRequest;
import com.dorbebex.updater.upsdk.util.CommonUtils;
import com.dorbebex.updater.upsdk.util.DeviceUtils;
import com.dorbebex.updater.upsdk.util.Logger;

public class GrsHostResolver {

    /**
     * These are the service names and root keys passed to GrsHostFetcher. Both lookups use the
     * same app name but ask for different services.
     */
    public interface GrsConstants {
        String appName = "systemappsupdater";
        String updaterGrsService = "com.hihonor.systemappsupdater.server";
        String grsRootKey = "ROOT";
        String appMarketGrsService = "com.hihonor.upsdk.appmarket.server";
        String appMarketGrsRootKey = "ROOT";
    }

    private static final String TAG = "HostRequest";

    public static final String queryDetailPath = "/distapi/updatersdkapi/v1/detail/base/query";
    public static final String appDetailListPath = "/appresource/v1/sdk/updater/appdetaillist";

    /**
     * The app store cache pairs a host with the country it was fetched for; the host is reused
     * only while that country equals the current one.
     */
    private static volatile String cachedAppStoreHost;
    private static volatile String cachedAppStoreCountry;
    private static volatile String updaterHost;
    private static volatile String updaterCountry;

    /**
     * These constants are decoded once, when the class loads, through xorDecode.
     */
    private static final String fallbackAppStoreHost = xorDecode(new byte[]{});
    private static final String appStoreHost = xorDecode(new byte[]{});
    private static final String fallbackUpdaterHost = xorDecode(new byte[]{});
    private static final String appsUpdaterKey = xorDecode(new byte[]{});
    private static final String prodDomain = xorDecode(new byte[]{});
    private static final String testDomain = xorDecode(new byte[]{});

    public static String getServerHost(Context context) {
        String host = queryGrsAppStoreHost(context);
        // Test mode is checked on every call, so the cached host stays in production form and the
        // swap is applied to each returned value. String.replace changes every occurrence of the
        // production domain.
        if (isTestMode()) {
            return host.replace(prodDomain, testDomain);
        }
        return host;
    }

    private static String queryGrsAppStoreHost(Context context) {
        String host = null;
        // The country is read on every call, which is how a country change invalidates the cached
        // host.
        String currentCountry = DeviceUtils.getCountryCode(context);
        // reuse the cached host while the country is unchanged
        if (!TextUtils.isEmpty(cachedAppStoreCountry)
                && !TextUtils.isEmpty(cachedAppStoreHost)
                && cachedAppStoreCountry.equals(currentCountry)) {
            return cachedAppStoreHost;
        }
        try {
            Logger.info(TAG, "get grs host for appstore api, " + currentCountry);
            GrsRequest grsRequest = new GrsRequest(context);
            grsRequest.setAppName(GrsConstants.appName);
            grsRequest.setCountryCode(currentCountry);
            GrsHostFetcher fetcher = new GrsHostFetcher(context, grsRequest);
            // Any exception from building the request or fetching the URL is logged and treated
            // like an empty result.
            host = fetcher.getServiceUrl(GrsConstants.appMarketGrsService, GrsConstants.appMarketGrsRootKey);
        } catch (Throwable e) {
            Logger.warn(TAG, "get grs host error " + e);
        }
        // Only a non-empty host is cached, so after a failure the next call retries the lookup
        // instead of reusing the fallback.
        if (!TextUtils.isEmpty(host)) {
            cachedAppStoreHost = host;
            cachedAppStoreCountry = currentCountry;
            return cachedAppStoreHost;
        }
        Logger.warn(TAG, "grs host is empty");
        return fallbackAppStoreHost;
    }

    /**
     * Follows the same flow as queryGrsAppStoreHost, but with its own cache fields and the updater
     * service name.
     */
    private static String queryGrsUpdaterHost(Context context) {
        String host = null;
        String currentCountry = DeviceUtils.getCountryCode(context);
        if (!TextUtils.isEmpty(updaterCountry)
                && !TextUtils.isEmpty(updaterHost)
                && updaterCountry.equals(currentCountry)) {
            return updaterHost;
        }
        try {
            Logger.info(TAG, "get grs host for updater api, " + currentCountry);
            GrsRequest grsRequest = new GrsRequest(context);
            grsRequest.setAppName(GrsConstants.appName);
            grsRequest.setCountryCode(currentCountry);
            GrsHostFetcher fetcher = new GrsHostFetcher(context, grsRequest);
            host = fetcher.getServiceUrl(GrsConstants.updaterGrsService, GrsConstants.grsRootKey);
        } catch (Throwable e) {
            Logger.warn(TAG, "get grs host error " + e);
        }
        if (!TextUtils.isEmpty(host)) {
            updaterHost = host;
            updaterCountry = currentCountry;
            return updaterHost;
        }
        Logger.warn(TAG, "grs host is empty");
        return fallbackUpdaterHost;
    }

    /**
     * When the meta-data flag is set, the fixed app store host is returned and neither cache is
     * touched; otherwise the updater lookup runs. Unlike getServerHost, this method applies no
     * test-mode rewrite.
     */
    public static String getUpdaterHost(Context context) {
        if (isAppsUpdaterInstalled(context)) {
            return appStoreHost;
        }
        return queryGrsUpdaterHost(context);
    }

    private static boolean isAppsUpdaterInstalled(Context context) {
        // Reads a boolean meta-data entry from the named updater package, passing false as the
        // default.
        return CommonUtils.getMetaBoolean(context, "com.hihonor.systemappsupdater", appsUpdaterKey, false);
    }

    // XOR each byte with a repeating 3-byte key
    private static String xorDecode(byte[] data) {
        byte[] key = {10, 11, 12};
        int i = 0;
        int idx = 0;
        while (idx < data.length) {
            // The input array is overwritten in place. Because i cycles through 0, 1 and 2, byte
            // idx is XORed with key[idx % 3]. Applying the same XOR twice restores the original
            // bytes.
            data[idx] = (byte) (data[idx] ^ key[i]);
            if (++i == 3) {
                i = 0;
            }
            ++idx;
        }
        // The string is built with the platform's default charset.
        return new String(data);
    }

    /**
     * This delegates to UpdateCallAPI on every call, so test mode can change at runtime without
     * clearing the cached host.
     */
    private static boolean isTestMode() {
        return UpdateCallAPI.isAppMarketTestMode();
    }
}
