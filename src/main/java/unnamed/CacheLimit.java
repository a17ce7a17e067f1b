/*
 * A pluggable cache policy; each subclass sets its own rule for size and file count.
 */
package unnamed;

import java.io.File;

/** Decides whether a cache of the total size and count may keep the file. */
public abstract class CacheLimit {
    public abstract boolean accept(File file, long totalSize, int totalCount);
}
