/*
 * Int results for the update interaction flow, covering every value from 3001 to 3018 exactly
 * once.
 */
package com.dorbebex.updater.upsdk.api;

public interface InteractionResult {
    // 用户取消非强制更新
    int CLICK_CANCEL_UPDATE_REMIND = 3009;
    // 用户取消流量下载提示
    int CLICK_CANCEL_NET_TIP = 3010;
    int UPDATE_REMIND_ON_DISMISS = 3011;
    // 流量下载提示框消失
    int NET_TIP_ON_DISMISS = 3012;
    // 触发更新引擎下载任务
    int TRIGGER_UPDATER_DOWNLOAD = 3013;
    // 当前正在更新
    int IS_UPDATING = 3014;
    // context 无效
    int CONTEXT_IS_INVALID = 3015;
    int CAN_NOT_DRAW_OVERLAYS = 3016;
    int SHOW_DIALOG_ERROR = 3017;
    int REQUEST_REMINDER_TIME_LIMIT = 3018;

    // Activity 无效
    int ACTIVITY_IS_INVALID = 3001;
    int RESPONSE_INFO_IS_INVALID = 3002;
    /**
     * These share their names with ResultCode.NO_NETWORK (4) and ResultCode.NO_UPDATE (1) but have
     * different values, so the two sets must not be mixed.
     */
    int NO_NETWORK = 3003;
    int NO_UPDATE = 3004;
    int APP_INFO_IS_INVALID = 3005;
    // 当前已是最新版本
    int CURRENT_IS_NEW_VERSION = 3006;
    // 跳转应用商店更新成功
    int SUCCESSFULLY_SKIP_APP_MARKET = 3007;
    // 跳转应用商店更新失败
    int FAILED_TO_SKIP_APP_MARKET = 3008;
}
