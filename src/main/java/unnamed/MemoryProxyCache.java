/*
 * In-memory CacheSource whose content is a byte array that each append replaces with a longer
 * copy, plus a completed flag set by complete. Both fields are volatile, so threads reading see
 * the latest array and flag. Reads stream from whatever array is current at the time of the call,
 * and close does nothing.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;
import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/**
 * {@link CacheSource} that keeps its data in a byte array in memory.
 *
 */
public class MemoryProxyCache implements CacheSource {

    private volatile byte[] data;
    private volatile boolean completed;

    public MemoryProxyCache() {
        this(new byte[0]);
    }

    public MemoryProxyCache(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override public long available() throws ProxyCacheException {
        return data.length;
    }

    @Override public void complete() {
        completed = true;
    }

    @Override public boolean isCompleted() {
        return completed;
    }

    @Override public void close() throws ProxyCacheException {
        // do nothing
    }

    @Override public int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        // Offsets at or past the current end return -1, the end-of-data value.
        if(offset >= data.length) {
            return -1;
        }
        if(offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
        byteStream.skip(offset);
        // May return fewer bytes than requested: with 10 bytes stored, offset 8 and length 5
        // yields 2.
        return byteStream.read(buffer, 0, length);
    }

    @Override public void append(byte[] newData, int length) throws ProxyCacheException {
        Preconditions.checkNotNull(data);
        Preconditions.checkArgument(length >= 0 && length <= newData.length);
        // A new array of the old length plus length is filled and then swapped in with a single
        // volatile write, so a concurrent read sees either the old array or the full new one.
        byte[] appendedData = Arrays.copyOf(data, data.length + length);
        System.arraycopy(newData, 0, appendedData, data.length, length);
        data = appendedData;
    }
}
