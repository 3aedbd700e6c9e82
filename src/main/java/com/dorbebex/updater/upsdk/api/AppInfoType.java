/*
 * Two int tags that tell update-check results apart from download-and-install results.
 */
package com.dorbebex.updater.upsdk.api;

public interface AppInfoType {
    /**
     * 检测更新信息
     */
    int UPDATE_SDK_INFO = 0;

    /**
     * 下载安装信息
     */
    int DOWNLOAD_SDK_INFO = 1;
}
