package com.dorbebex.updater.upsdk.constant;

/**
 * 结果码定义
 *
 */
public interface ResultCodes {
    /**
     * 操作成功
     */
    int SUCCESS = 0;

    /**
     * 操作失败
     */
    int FAILURE = 1;
}
