/*
 * Collects the string constants this SDK uses to build its network requests: header names in
 * HeaderKeys, JSON body field names in BodyKeys, the JSON content type, the SDK name and the "-1"
 * marker for an invalid value. Everything here is a compile-time constant, so code that uses it
 * gets the literal inlined and no instance is ever made.
 */
package com.dorbebex.updater.upsdk.constant;

/**
 * API相关常量定义
 *
 */
public interface ApiConstants {
    /**
     * SDK名称
     */
    String SDK_NAME = "update-sdk";

    /**
     * HTTP Header相关常量
     */
    interface HeaderKeys {
        /**
         * Fields declared in an interface are implicitly public, static and final, so each key
         * here can be used as ApiConstants.HeaderKeys.GROUP_ID without a modifier.
         */
        String GROUP_ID = "groupId";

        String X_UDID = "x-udid";

        String X_INNER_NAME = "x-inner-name";
        String X_TRACE_ID = "x-trace-id";
        String X_APP_PKG = "x-app-pkg";

        String X_APP_VERSION = "x-app-version";
        String X_APP_VERSION_CODE = "x-app-version-code";
        String X_ANDROID_VERSION = "x-android-version";
        String X_ANDROID_VERSION_CODE = "x-android-version-code";
        String X_DEVICE_MODEL = "x-device-model";
        String X_SYS_VERSION = "x-sys-version";
        String X_SYS_VERSION_EX = "x-sys-version-ex";
        String X_COUNTRY = "x-country";
        String X_VENDOR = "x-vendor";
        String X_COUNTRY_NUM = "x-country-num";
        String X_USER_TYPE = "x-user-type";
        String X_DEVICE_TYPE = "x-device-type";
        String X_NETWORK_TYPE = "x-network-type";
    }

    /**
     * Key names for fields in the request body, kept apart from the header names above so the two
     * sets do not mix.
     */
    interface BodyKeys {
        // 安卓版本号
        String ANDROID_VERSION = "androidVersion";

        // 系统版本号
        String SYS_VERSION = "sysVersion";

        // 幻彩版本号
        String MAGIC_SYS_VERSION = "magicSysVersion";

        // 机型
        String MODEL = "model";

        // 地区信息
        String AREA_ID = "areaId";

        // 应用版本号
        String APK_VERSION = "apkVer";

        String UNION_SDK_VERSION = "unionSdkVer";

        String THIRD_APK_VERSION = "thirdApkVer";

        String THIRD_PKG_NAME = "thirdPkgName";

        String UNION_SDK_PKG = "unionSdkPkg";

        // 接口调用traceid
        String TRACE_ID = "traceId";

        String UUID_HEADER = "x-uuid";
    }

    /**
     * JSON内容类型
     */
    String JSON_CONTENT_TYPE = "application/json";

    /**
     * 无效值
     */
    String INVALID_VALUE = "-1";
}
