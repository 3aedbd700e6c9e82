/*
 * Holds one package's status record: a state code, a byte offset and total length, progress, a
 * result code, a message and a free-form extra string. It converts that record to and from a JSON
 * object that uses the same key names. Because writeToJSON and readFromJSON use matching keys, the
 * string form of a written object can be read back into another instance.
 */
package com.dorbebex.updater.upsdk.api;

import com.dorbebex.updater.upsdk.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStatusInfo implements JSONable {
    private String packageName;
    private int status;
    private long currentOffset;
    private long totalLength;
    private int progress;
    private int code;
    private String message;

    private String extra;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void readFromJSON(String str) {
        try {
            // If str is not valid JSON, this constructor throws, the exception is swallowed, and
            // every field keeps the value it had before the call. Values for absent keys come from
            // the CommonUtils getters.
            JSONObject jsObj = new JSONObject(str);
            this.packageName = CommonUtils.getJsonString(jsObj, "packageName");
            this.status = CommonUtils.getJsonInt(jsObj, "status");
            this.currentOffset = CommonUtils.getJsonLong(jsObj, "currentOffset");
            this.totalLength = CommonUtils.getJsonLong(jsObj, "totalLength");
            this.progress = CommonUtils.getJsonInt(jsObj, "progress");
            this.code = CommonUtils.getJsonInt(jsObj, "code");
            this.message = CommonUtils.getJsonString(jsObj, "message");
            this.extra = CommonUtils.getJsonString(jsObj, "extra");
        } catch (JSONException ignore) {
        }
    }

    /**
     * Any JSONException from put is caught here, so callers never receive one even though the
     * JSONable signature allows it.
     */
    @Override
    public JSONObject writeToJSON() {
        JSONObject jsObj = new JSONObject();
        try {
            // A null packageName is written as "", so this key is always present in the output.
            jsObj.put("packageName", this.packageName == null ? "" : this.packageName);
            jsObj.put("status", this.status);
            jsObj.put("currentOffset", this.currentOffset);
            jsObj.put("totalLength", this.totalLength);
            jsObj.put("progress", this.progress);
            jsObj.put("code", this.code);
            // With org.json, putting a null value removes the key, so a null message or extra is
            // left out of the output instead of being written as null.
            jsObj.put("message", this.message);
            jsObj.put("extra", this.extra);
        } catch (JSONException ignore) {
        }
        return jsObj;
    }
}
