package app.filecache;

import java.io.File;

/**
 * Cache policy to limit the max size of saved file.
 */
public class SizeLimitPolicy extends CachePolicy {

    public final long maxSize;

    /**
     * Creates new instance of policy with provided max size.
     *
     * @param maxSize the max size of file that can be saved
     */
    public SizeLimitPolicy(long maxSize) {
        // Zero or negative limits are rejected here, so shouldCache can rely on a positive bound.
        if (maxSize <= 0) {
            throw new IllegalArgumentException(
                    "Max size must be positive number!"
            );
        }

        this.maxSize = maxSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldCache(File cache, long size, int count) {
        // A file exactly maxSize bytes long is still cached; cache and count are ignored.
        return size <= maxSize;
    }

}
