/*
 * Robolectric tests for image-loading pieces: the Uri model loaders that open local streams and
 * descriptors, a bitmap pre-filler that allocates in time-limited slices on a Handler, and the
 * cache key of a brightness transformation. The pre-fill test wires one dynamic proxy as both
 * BitmapPool and MemoryCache and logs each call as a letter and a number. Time is driven by a fake
 * clock and Robolectric's paused main looper, so the exact allocation order and repost delays can
 * be asserted.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.*;
import com.bumptech.glide.signature.ObjectKey;
import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {
  /**
   * Builds a loader from the factory and checks that it accepts the file, content and
   * android.resource schemes but not http. It then loads and returns the first value delivered; a
   * load failure fails the test.
   */
  static <T> T fetch(ModelLoaderFactory<Uri, T> factory, Uri uri) {
    ModelLoader<Uri, T> loader = factory.build(null);
    for (String s : new String[] {"file:///a", "content://a/b", "android.resource://a/1"}) assertTrue(loader.handles(Uri.parse(s)));
    assertFalse(loader.handles(Uri.parse("http://a/b")));
    ModelLoader.LoadData<T> data = loader.buildLoadData(uri, 1, 1, new Options());
    // The source key wraps the Uri itself, so two loads of the same Uri share a cache key.
    assertEquals(new ObjectKey(uri), data.sourceKey);
    List<T> got = new ArrayList<>();
    data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<T>() {
      public void onDataReady(T d) { got.add(d); }
      public void onLoadFailed(Exception e) { throw new AssertionError(e); }
    });
    return got.get(0);
  }

  @Test
  public void uriLoaders() throws Exception {
    File f = File.createTempFile("img", null);
    f.deleteOnExit();
    Files.write(f.toPath(), "abc".getBytes());
    Uri uri = Uri.fromFile(f);
    ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
    // All three factories must read back the same three bytes from the temp file, through a
    // stream, a file descriptor and an asset file descriptor, giving abc three times.
    assertEquals("abcabcabc", new String(fetch(new UriLoader.StreamFactory(r), uri).readAllBytes())
        + new String(new FileInputStream(fetch(new UriLoader.FileDescriptorFactory(r), uri).getFileDescriptor()).readAllBytes())
        + new String(fetch(new UriLoader.AssetFileDescriptorFactory(r), uri).createInputStream().readAllBytes()));
  }

  @Test
  public void bitmapPreFiller() {
    long[] used = {0};
    StringBuilder log = new StringBuilder();
    // one double for the pool and the memory cache (2000 bytes)
    Object d = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {BitmapPool.class, MemoryCache.class}, (p, m, a) -> {
      switch (m.getName()) {
        case "getMaxSize": return 2000L;
        case "getCurrentSize": return used[0];
        case "getBitmap": log.append("G").append(a[0]); return Bitmap.createBitmap((int) a[0], (int) a[1], (Bitmap.Config) a[2]);
        case "put":
          if (a.length == 1) log.append("P").append(((Bitmap) a[0]).getWidth());
          else { used[0] += ((BitmapResources) a[1]).getSize(); log.append("C").append(used[0]); }
      }
      return null;
    });
    BitmapPreFiller.Clock clock = new BitmapPreFiller.Clock() {
      long t;
      public long now() { return t += 10; } // three allocations in a 32 ms slice
    };
    BitmapSpec small = new BitmapSpec(10, 10, Bitmap.Config.ARGB_8888);
    Map<BitmapSpec, Integer> sizes = new LinkedHashMap<>();
    sizes.put(small, 5);
    sizes.put(new BitmapSpec(20, 20, Bitmap.Config.ARGB_8888), 2);
    Handler h = new Handler(getMainLooper());
    long start = SystemClock.uptimeMillis();
    new BitmapPreFiller((BitmapPool) d, (MemoryCache) d, new AllocationQueue(sizes), clock, h).run();
    // A 10x10 ARGB_8888 bitmap is 400 bytes, so used becomes 400, and a 20x20 adds 1600 to reach
    // the 2000-byte maximum; the next 10x10 no longer fits and goes to the pool (P10).
    assertEquals("G10C400G20C2000P10", log.toString());
    // Three passes run the reposted runs; after them the remaining 20x20 and three more 10x10
    // bitmaps have gone to the pool, seven bitmaps in all.
    for (int i = 0; i < 3; i++) shadowOf(getMainLooper()).runToEndOfTasks();
    assertEquals("G10C400G20C2000P10P20P10P10P10", log.toString());
    assertEquals(200, SystemClock.uptimeMillis() - start); // reposted after 40, then 160 ms, then done

    BitmapPreFiller cancelled = new BitmapPreFiller((BitmapPool) d, (MemoryCache) d, new AllocationQueue(Map.of(small, 5)), clock, h);
    // A pre-filler cancelled before it runs posts nothing, so the looper clock stays at 200 ms.
    cancelled.cancel();
    cancelled.run();
    shadowOf(getMainLooper()).runToEndOfTasks();
    assertEquals(200, SystemClock.uptimeMillis() - start);

    // a count of 0 is never handed out: two bitmaps (the cache is full), then no repost
    Map<BitmapSpec, Integer> noneOfOne = new LinkedHashMap<>();
    noneOfOne.put(new BitmapSpec(30, 30, Bitmap.Config.ARGB_8888), 0);
    noneOfOne.put(small, 2);
    log.setLength(0);
    // used is still 2000 from the first pre-filler, and no entry for the 30x30 spec appears in the
    // log.
    new BitmapPreFiller((BitmapPool) d, (MemoryCache) d, new AllocationQueue(noneOfOne), clock, h).run();
    shadowOf(getMainLooper()).runToEndOfTasks();
    assertEquals("G10P10P10", log.toString());
    assertEquals(200, SystemClock.uptimeMillis() - start);
  }

  /**
   * Feeds the transformation's disk cache key into an MD5 digest and returns the digest as an
   * array string for comparison.
   */
  static String key(float brightness) throws Exception {
    MessageDigest md = MessageDigest.getInstance("MD5");
    new BrightnessFilterTransformation(brightness).updateDiskCacheKey(md);
    return Arrays.toString(md.digest());
  }

  @Test
  public void brightnessCacheKeys() throws Exception {
    BrightnessFilterTransformation a = new BrightnessFilterTransformation(0.5f), b = new BrightnessFilterTransformation(0.5f);
    // The same brightness must give equal objects, hashes and disk keys, and a different
    // brightness must differ in all three, so results for each brightness are cached separately.
    assertTrue(a.equals(b) && a.hashCode() == b.hashCode() && key(.5f).equals(key(.5f)));
    assertFalse(a.equals(new BrightnessFilterTransformation(.2f)) || a.hashCode() == new BrightnessFilterTransformation(.2f).hashCode()
        || key(.5f).equals(key(.2f)));
  }
}
