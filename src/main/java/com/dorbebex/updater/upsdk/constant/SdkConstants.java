package com.dorbebex.updater.upsdk.constant;

/**
 * SDK常量定义
 *
 */
public interface SdkConstants {
    /**
     * SDK包名
     */
    String PACKAGE_NAME = "com.dorbebex.updater.upsdk";

    /**
     * 系统更新应用包名
     */
    String SYSTEM_UPDATER_PACKAGE = "com.hihonor.systemappsupdater";

    /**
     * 应用市场包名
     */
    String APP_MARKET_PACKAGE = "com.hihonor.appmarket";

    /**
     * 应用市场URL
     */
    String MARKET_URL_TEMPLATE = "market://details?id=%1$s&appName=%2$s"
            + "&caller=%3$s&channel=%4$s&sceneType=0401&launch_type=3";
}
