// Stands in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.utils.ReflectionUtils (not
// served): getActivity() is the resumed activity, read from the process's ActivityThread.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

public class ReflectionUtils {
    public static Activity getActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Field resumedField = Activity.class.getDeclaredField("mResumed");
            resumedField.setAccessible(true);
            for (Object record : ((Map<?, ?>) activitiesField.get(activityThread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && resumedField.getBoolean(activity)) {
                    return activity;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
