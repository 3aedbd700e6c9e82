/*
 * Builds a cache file name from a URL: the FileUtils.computeFileName result, plus the URL's
 * extension when one is found.
 */
package app.filecache;

import android.text.TextUtils;

import app.util.FileUtils;

public class FileNameGenerator implements NameGenerator {

    /**
     * {@inheritDoc}
     */
    @Override
    public String generate(String url) {
        final String ext = getExtension(url);
        String name = FileUtils.computeFileName(url);
        return TextUtils.isEmpty(ext)
                ? name : name + '.' + ext;
    }

    public final String getExtension(String url) {
        final int dot = url.lastIndexOf('.');
        final int sep = url.lastIndexOf('/');
        // The extension must follow the last slash and be at most four characters: "a/pic.jpeg"
        // gives "jpeg", and "a.b/file" gives "".
        return dot != -1 && dot > sep && dot + 6 > url.length()
                ? url.substring(dot + 1, url.length()) : "";
    }

}
