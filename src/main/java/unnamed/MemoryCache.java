package unnamed;

/** A memory cache of bitmap resources, measured in bytes. */
public interface MemoryCache {
    long getMaxSize();

    long getCurrentSize();

    BitmapResources put(DigestUpdatable key, BitmapResources resource);
}
