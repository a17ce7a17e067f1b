package unnamed;

import com.danikula.videocache.ProxyCacheException;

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
        this.data = ArgumentChecks.checkNotNull(data);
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

    @Override public int read2(byte[] buffer, long offset, int length) throws ProxyCacheException {
        if(offset >= data.length) {
            return -1;
        }
        if(offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
        return byteStream.read(buffer, (int) offset, length);
    }

    @Override public void append(byte[] newData, int length) throws ProxyCacheException {
        ArgumentChecks.checkNotNull(data);
        ArgumentChecks.checkArgument(length >= 0 && length <= newData.length);
        byte[] appendedData = Arrays.copyOf(data, data.length + length);
        System.arraycopy(newData, 0, appendedData, data.length, length);
        data = appendedData;
    }
}
