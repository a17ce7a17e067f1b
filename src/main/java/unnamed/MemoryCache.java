/*
 * Entries are keyed by Glide's Key, and both sizes use the same unit.
 */
package unnamed;

import com.bumptech.glide.load.Key;

/** A memory cache of bitmap resources, measured in bytes. */
public interface MemoryCache {
    long getMaxSize();

    long getCurrentSize();

    BitmapResources put(Key key, BitmapResources resource);
}
