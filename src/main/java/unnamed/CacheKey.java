/*
 * Glide cache key built from an identifier, a timestamp and a version. equals and hashCode compare
 * all three, and updateDiskCacheKey feeds the same three into the disk digest, so memory and disk
 * caches tell keys apart the same way.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CacheKey implements Key {

  @NonNull private final String identifier;
  private final long timestamp;
  private final int version;

  public CacheKey(@Nullable String identifier, long timestamp, int version) {
    // Null becomes an empty string, so later calls never touch null, and a null and an empty
    // identifier yield equal keys.
    this.identifier = identifier == null ? "" : identifier;
    this.timestamp = timestamp;
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    CacheKey cacheKey = (CacheKey) o;

    if (timestamp != cacheKey.timestamp) {
      return false;
    }
    if (version != cacheKey.version) {
      return false;
    }
    return identifier.equals(cacheKey.identifier);
  }

  @Override
  public int hashCode() {
    int result = identifier.hashCode();
    // Folds the 64-bit timestamp into an int by XORing its halves: for (1L << 32) | 5 the result
    // is 1 ^ 5 = 4.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + version;
    return result;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // 12 bytes is exactly an 8-byte long plus a 4-byte int, so the backing array is full when
    // array() is read.
    ByteBuffer buffer =
        ByteBuffer.allocate(12).putLong(timestamp).putInt(version);
    messageDigest.update(buffer.array());
    // CHARSET comes from Glide's Key interface, so the identifier bytes stay the same on every
    // run.
    messageDigest.update(identifier.getBytes(CHARSET));
  }
}
