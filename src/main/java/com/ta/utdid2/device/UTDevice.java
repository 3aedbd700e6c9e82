/*
 * Reads a device utdid in one of two ways, from the record kept by UtdidStorage or through the
 * UtdidManager instance, with the same fixed fallback string when neither yields a value.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.core.util.StringUtils;

public class UTDevice {

    // Returned when no usable utdid is available
    private static String loadUtdid(Context context) {
    	String utdid = "ffffffffffffffffffffffff";
    	// The record may be null, and only a non-empty utdid in it replaces the fallback.
    	UtdidRecord record = UtdidStorage.getRecord(context);
    	if(record != null && !StringUtils.isEmpty(record.getUtdid())){
    		utdid = record.getUtdid();
    	}
        return utdid;
    }

    private static String loadUtdidForUpdate(Context context) {
        String utdid = UtdidManager.getInstance(context).getUtdid();
        // Replacing null or empty here means this path never returns null.
        if(utdid == null || StringUtils.isEmpty(utdid)){
        	utdid = "ffffffffffffffffffffffff";
        }
        return utdid;
    }
    
    @Deprecated
    public static String getUtdid(Context context) {
        return loadUtdid(context);
    }

    @Deprecated
    public static String getUtdidForUpdate(Context context) {
        return loadUtdidForUpdate(context);
    }
}
