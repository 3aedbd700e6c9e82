package media;

import java.io.File;

/**
 * File name and folder helpers of the chat list.
 */
public class FileDirUtils {

    /**
     * The last path segment of a local path or URL.
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static void createDir(String dirPath) {
        new File(dirPath).mkdirs();
    }
}
