/*
 * Builds a content Uri by invoking a getUriForFile Method that has been set from outside. It
 * returns null when no method is set or when the call throws.
 */
package app.share.uri;

import android.content.Context;
import android.net.Uri;

import com.xingin.xhssharesdk.core.XhsShareSdk;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Resolves file Uris through a getUriForFile method obtained by reflection.
 */
public final class ReflectiveUriProvider implements UriProvider {
    public Method fileProviderMethod;

    @Override
    public Uri getUri(Context context, String authority, File uriFile) {
        if (fileProviderMethod == null) {
            return null;
        }
        try {
            // A null receiver makes this a static call; the arguments must match the target's
            // parameter order of context, authority and file.
            return (Uri) fileProviderMethod.invoke(null, context, authority, uriFile);
        } catch (Throwable e) {
            // Any Throwable is caught, including wrapped invocation failures, so callers only need
            // to check for null.
            XhsShareSdk.d("XhsShare_AndroidSupportFileProvider", "getUriForFile error.", e);
            return null;
        }
    }
}
