package unnamed;

import java.io.File;

/**
 * {@link CacheLimit} that accepts while the total size is not bigger than the specified size in bytes.
 *
 */
public class MaxSizeCacheLimit extends CacheLimit {

    private final long maxSize;

    public MaxSizeCacheLimit(long maxSize) {
        if(maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override public boolean accept(File file, long totalSize, int totalCount) {
        return totalSize <= maxSize;
    }
}
