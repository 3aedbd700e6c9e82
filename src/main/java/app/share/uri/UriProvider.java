package app.share.uri;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Resolves a content Uri for a file through a FileProvider authority.
 */
public interface UriProvider {

    /**
     * @return the content Uri, or null if it could not be resolved
     */
    Uri getUri(Context context, String authority, File uriFile);
}
