/*
 * Holds the details of one incremental patch: a local path, a size, an MD5, a download URL, source
 * and target version codes, and a signature. Every field is a String or a long with a plain getter
 * and setter. AppInfo.clone calls clone here to copy the patch along with its record.
 */
package com.dorbebex.updater.upsdk.model;

import com.dorbebex.updater.upsdk.util.Logger;

/**
 * 应用增量包信息数据类
 *
 */
public class AppPatchInfo implements Cloneable {
    /**
     * 增量包路径
     */
    private String patchPath;

    /**
     * 增量包大小
     */
    private long patchSize;

    /**
     * 增量包MD5校验值
     */

    private String patchMd5;

    /**
     * 增量包下载地址
     */
    private String patchUrl;

    /**
     * 基础版本号
     */
    private String sourceVersionCode;

    /**
     * 目标版本号
     */
    private String targetVersionCode;

    /**
     * 补丁签名
     */
    private String patchSignature;

    @Override
    public AppPatchInfo clone() {
        try {
            // Every field is a String or a long, so the field-by-field copy from Object.clone
            // yields an object that later setter calls on either side will not affect.
            return (AppPatchInfo) super.clone();
        } catch (Throwable ex) {
            Logger.error(getClass().getSimpleName(), "clone error");
            // On failure it returns an empty patch, not null, with null strings and size 0.
            return new AppPatchInfo();
        }
    }

    public String getPatchPath() {
        return patchPath;
    }

    public long getPatchSize() {
        return patchSize;
    }

    public String getPatchMd5() {
        return patchMd5;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public String getSourceVersionCode() {
        return sourceVersionCode;
    }

    public String getPatchSignature() {
        return patchSignature;
    }

    public String getTargetVersionCode() {
        return targetVersionCode;
    }

    @Override
    public String toString() {
        // Prints the path, size and version codes; patchMd5, patchUrl and patchSignature are not
        // printed.
        return "AppPatchInfo{" +
                "patchPath='" + patchPath + '\'' +
                ", patchSize=" + patchSize +
                ", sourceVersionCode='" + sourceVersionCode + '\'' +
                ", targetVersionCode='" + targetVersionCode + '\'' +
                '}';
    }

    public void setPatchPath(String patchPath) {
        this.patchPath = patchPath;
    }

    public void setPatchMd5(String patchMd5) {
        this.patchMd5 = patchMd5;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public void setSourceVersionCode(String sourceVersionCode) {
        this.sourceVersionCode = sourceVersionCode;
    }

    public void setPatchSignature(String patchSignature) {
        this.patchSignature = patchSignature;
    }

    public void setTargetVersionCode(String targetVersionCode) {
        this.targetVersionCode = targetVersionCode;
    }

    /**
     * Stored as given, with no check, so zero or negative sizes are accepted.
     */
    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }
}
