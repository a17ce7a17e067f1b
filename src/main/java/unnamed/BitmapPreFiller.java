/*
 * Pre-fills a memory cache by draining a queue of bitmap specs on the main looper's handler. Each
 * run allocates for at most a 32 ms slice, putting each bitmap into the memory cache when it has
 * room and otherwise into the pool. It then reposts itself with a growing delay while the queue
 * has work and cancel has not been called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BitmapPreFiller implements Runnable {
  @VisibleForTesting
  public static final String TAG = "PreFillRunner";
  public static final int BACKOFF_MULTIPLIER = 4;
  public static final long INITIAL_DELAY_MS = 40;
  public static final long TIME_SLICE_MS = 32;

  private static final Clock DEFAULT_CLOCK = new Clock();
  public static final long MAX_DELAY_MS = TimeUnit.SECONDS.toMillis(1);

  private final BitmapPool pool;
  private final MemoryCache memoryCache;
  private final AllocationQueue allocationQueue;
  private final Clock clock;
  private final Handler handler;
  private final Set<BitmapSpec> alreadyAllocated = new HashSet<>();
  /**
   * nextDelay returns this value, then multiplies it by 4 up to the 1000 ms cap, giving delays of
   * 40, 160, 640, 1000, 1000 ms.
   */
  private long currentDelayMs = INITIAL_DELAY_MS;
  private boolean isCancelled;

  public BitmapPreFiller(
      BitmapPool pool, MemoryCache memoryCache, AllocationQueue allocationQueue) {
    this(pool, memoryCache, allocationQueue, DEFAULT_CLOCK, new Handler(Looper.getMainLooper()));
  }

  @VisibleForTesting
  public BitmapPreFiller(
      BitmapPool pool,
      MemoryCache memoryCache,
      AllocationQueue allocationQueue,
      Clock clock,
      Handler handler) {
    this.pool = pool;
    this.memoryCache = memoryCache;
    this.allocationQueue = allocationQueue;
    this.clock = clock;
    this.handler = handler;
  }

  private long nextDelay() {
    long result = currentDelayMs;
    currentDelayMs = Math.min(BACKOFF_MULTIPLIER * currentDelayMs, MAX_DELAY_MS);
    return result;
  }

  private long availableBytes() {
    return memoryCache.getMaxSize() - memoryCache.getCurrentSize();
  }

  private boolean isTimeExpired(long startTime) {
    long elapsedTime = clock.now() - startTime;
    return elapsedTime >= TIME_SLICE_MS;
  }

  /**
   * Only stops reposting: a slice already running still finishes, since the flag is read after its
   * loop.
   */
  public void cancel() {
    isCancelled = true;
  }

  @VisibleForTesting
  public boolean allocateBitmaps() {
    long start = clock.now();

    while (!allocationQueue.isEmpty() && !isTimeExpired(start)) {
      BitmapSpec spec = allocationQueue.remove();
      Bitmap bitmap;
      // Only the first request for a given spec is served from the pool; repeats of an equal spec
      // get a fresh Bitmap.createBitmap.
      if (!alreadyAllocated.contains(spec)) {
        alreadyAllocated.add(spec);
        bitmap = pool.getBitmap(spec.getWidth(), spec.getHeight(), spec.getConfig());
      } else {
        bitmap = Bitmap.createBitmap(spec.getWidth(), spec.getHeight(), spec.getConfig());
      }

      final int bitmapSize = Util.getBitmapByteSize(bitmap);
      // Example: a 1000x1000 ARGB_8888 bitmap takes 4,000,000 bytes, so with 3,000,000 bytes free
      // in the cache it goes into the pool instead.
      if (availableBytes() >= bitmapSize) {
        memoryCache.put(new NoDigestKey(), BitmapResources.obtain(bitmap, pool));
      } else {
        pool.put(bitmap);
      }

      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String message =
            "allocated ["
                + spec.getWidth()
                + "x"
                + spec.getHeight()
                + "] "
                + spec.getConfig()
                + " size: "
                + bitmapSize;
      }
    }
    return !isCancelled && !allocationQueue.isEmpty();
  }

  @Override
  public void run() {
    if (allocateBitmaps()) {
      handler.postDelayed(this, nextDelay());
    }
  }

  /**
   * Does not override equals or hashCode, so every instance is a distinct key and pre-filled
   * entries never replace one another.
   */
  public static final class NoDigestKey implements Key {
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

      throw new UnsupportedOperationException();
    }
  }

  @VisibleForTesting
  public static class Clock {

    /**
     * Counts thread CPU time, so time the thread spends blocked does not count toward the slice.
     */
    public long now() {
      return SystemClock.currentThreadTimeMillis();
    }
  }
}
