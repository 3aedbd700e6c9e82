/*
 * Declares NONE, a long constant equal to -1, for update code.
 */
package com.dorbebex.updater.upsdk.update;

/**
 * 升级相关常量
 *
 */
public interface UpdateConstants {
    long NONE = -1L;
}
