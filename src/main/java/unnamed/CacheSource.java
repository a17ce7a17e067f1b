/*
 * Declares a byte cache that grows at its end: append adds bytes, read copies bytes from any
 * offset, available gives the size so far, and complete marks the cache as finished.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

/** A cache of a source's bytes, filled by append and read at offsets. */
public interface CacheSource {
    long available() throws ProxyCacheException;

    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    void append(byte[] data, int length) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    void complete();

    boolean isCompleted();
}
