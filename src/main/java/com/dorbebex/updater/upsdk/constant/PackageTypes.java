package com.dorbebex.updater.upsdk.constant;

/**
 * 包类型定义
 *
 */
public interface PackageTypes {
    /**
     * APK类型
     */
    String TYPE_APK = "apk";

    /**
     * APEX类型
     */
    String TYPE_APEX = "apex";

    /**
     * 未知类型
     */
    String TYPE_UNKNOWN = "unknown";
}
