package com.dorbebex.updater.upsdk.api;

/**
 * SUCCESS is 0 and CODE_DEF -1 is the placeholder; errors run 1 to 23.
 */
public interface ResultCode {
    // 用户已经是最新版本
    int NO_UPDATE = 1;
    // 请求参数错误
    int PARAMS_ERROR = 2;
    // 有下载任务正在进行
    int CUR_UPDATING = 3;
    // 网络不通
    int NO_NETWORK = 4;
    // 外存无效
    int NO_EXTERNAL = 5;
    // 用户未同意更新协议
    int AGREEMENT_NOT_AGREED = 6;
    // 不支持的网络
    int NETWORK_NOT_SUPPORT = 7;
    // 不支持检测更新的间隔
    int CHECK_UPDATE_INTERVAL_NOT_SUPPORT = 8;
    // 检测更新过于频繁
    int CALL_TOO_FREQUENCY = 9;
    int UNSUPPORTED_VERSION = 10;
    // 更新被取消
    int UPDATE_CANCEL = 11;
    // 超过 Binder 的限制
    int BINDER_THREAD_LIMIT = 12;
    // Provider 中通信失败
    int PROVIDER_CALL_ERROR = 13;
    // Provider 中返回结果为空
    int PROVIDER_CALL_RESULT_IS_NULL = 14;
    // 不合法的接口
    int INVALID_METHOD = 15;
    // 错误的包
    int INCORRECT_PACKAGE = 16;
    // 请求超时
    int REQUEST_TIMEOUT = 17;
    // 请求错误
    int REQUEST_ERROR = 18;
    // 返回的响应信息是空的
    int RESPONSE_INFO_EMPTY = 19;
    // 未同意协议且设备模式不支持
    int AGREEMENT_NOT_AGREED_AND_DEVICE_MODE_NOT_SUPPORT = 20;
    // 不支持的调用者
    int UN_SUPPORT_CALLER = 21;
    // 调用者签名校验失败
    int CALLER_SIGN_VERIFY_FAILED = 22;
    // 更新服务被用户停止
    int UPDATER_IS_STOP_BY_USER = 23;

    int SUCCESS = 0;
    int CODE_DEF = -1;
}
