package app.filecache;

import java.io.File;

/**
 * Basic callback to call when file is available.
 */
public interface FileCallback {

    /**
     * Called when file is available.
     *
     * @param file the requested file
     */
    void accept(File file);

}
