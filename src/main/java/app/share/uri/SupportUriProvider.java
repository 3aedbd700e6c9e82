/*
 * Resolves a file's content Uri through androidx FileProvider and turns any failure into a logged
 * null.
 */
package app.share.uri;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.xingin.xhssharesdk.core.XhsShareSdk;

import java.io.File;

/**
 * Resolves file Uris through androidx.core.content.FileProvider.
 */
public final class SupportUriProvider implements UriProvider {
    @Override
    public Uri getUri(Context context, String authority, File uriFile) {
        try {
            // FileProvider throws IllegalArgumentException when the file is outside the paths
            // configured for this authority; that case also returns null.
            return FileProvider.getUriForFile(context, authority, uriFile);
        } catch (Throwable e) {
            XhsShareSdk.d("XhsShare_AndroidXFileProvider", "getUriForFile error.", e);
            return null;
        }
    }
}
