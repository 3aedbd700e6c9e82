package com.dorbebex.updater.upsdk.constant;

/**
 * 标志位定义
 *
 */
public interface Flags {
    /**
     * Yes标志
     */
    String YES = "Y";
}
