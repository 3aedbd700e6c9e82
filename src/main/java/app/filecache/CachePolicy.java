package app.filecache;

import java.io.File;

/**
 * Decides whether the file cache keeps a file, given the file, the cache's total size in bytes
 * and its file count.
 */
public abstract class CachePolicy {

    public abstract boolean shouldCache(File cache, long size, int count);
}
