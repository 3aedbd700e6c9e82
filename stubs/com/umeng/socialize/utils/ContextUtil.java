// Stands in for Umeng Share's com.umeng.socialize.utils.ContextUtil (share-core is not served): the
// package name of the running application.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    public static String getPackageName() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getPackageName();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
