/*
 * Holds a whole update-check reply: a response code, a message and the list of AppInfo records,
 * each kept as set.
 */
package com.dorbebex.updater.upsdk.model;

import java.util.List;

/**
 * 应用待更新信息数据类
 *
 */
public class AppInfoData {
    /**
     * 更新信息列表
     */
    private List<AppInfo> data;

    /**
     * 监测更新响应码
     */
    private String code;

    /**
     * 校验更新响应描述
     */
    private String message;

    public String getCode() {
        return code;
    }

    /**
     * Returns null until setData is called, so callers should check before they iterate.
     */
    public List<AppInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AppInfoData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<AppInfo> data) {
        this.data = data;
    }
}
