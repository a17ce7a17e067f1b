/*
 * Plain JUnit tests, run without Robolectric, cover small utilities: predicate, operator, supplier
 * and consumer combinators, a sorting iterator and a running reducer over primitive sources, and
 * cache statistics arithmetic. They also cover a byte-counting stream and an in-memory byte cache,
 * a frame and mask bundle, and cache keys. Many assertions pack several results into one string,
 * so each character or token stands for one call.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.BinaryFunction.BinaryOperators.*;
import static unnamed.FilterPredicate.FilterPredicates.*;
import static unnamed.IntLongConsumer.IntLongConsumers.*;
import static unnamed.IntPairPredicate.IntPairPredicates.secondOnly;
import static unnamed.PairMapper.PairFunctions.*;
import static unnamed.Supplier.Suppliers.*;

import java.io.*;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import org.junit.Test;
import unnamed.RenderLoader.RenderBundle;

public class UtilTest {
  static final FilterPredicate<String> A = s -> s.startsWith("a"), B = s -> s.endsWith("b"), E = String::isEmpty;

  /**
   * Turns a predicate into a five-character bit string over ab, a, b, the empty string and c, in
   * that order; e.g. and(A, B) holds only for ab, giving 10000.
   */
  static String t(FilterPredicate<String> p) {
    String r = "";
    for (String s : new String[] {"ab", "a", "b", "", "c"}) r += p.test(s) ? 1 : 0;
    return r;
  }

  @Test
  public void functionalHelpers() {
    // xor gives 01100 because ab satisfies both A and B; catching turns the exception from charAt
    // on the empty string into false (11000), while catchingOrDefault with true turns it into true
    // (11010).
    assertEquals("10000 11100 01100 00111 10000 11110 11000 11010", String.join(" ", t(and(A, B)), t(or(A, B)),
        t(xor(A, B)), t(not(A)), t(all(nonNull(), A, B)), t(any(E, A, B)),
        t(catching(s -> s.charAt(0) == 'a')), t(catchingOrDefault(s -> s.charAt(0) == 'a', true))));
    // reverse swaps the arguments, so concat yields ba; compose applies length after concat, so ab
    // and c give 3.
    assertEquals("ba3", reverse(String::concat).apply("a", "b") + compose(String::concat, String::length).apply("ab", "c"));
    Comparator<String> len = Comparator.comparing(String::length);
    // On equal lengths minBy and maxBy both keep the first argument, a over b.
    assertEquals("aaabb", minBy(len).apply("a", "b") + minBy(len).apply("bb", "a") + maxBy(len).apply("a", "b") + maxBy(len).apply("a", "bb"));
    ThrowingSupplier<String, Throwable> fail = () -> { throw new IOException(); };
    // safeSupplier turns the thrown exception into null, which concatenation prints as null;
    // fallbackSupplier returns the supplier's value unless it throws, and then the fallback f.
    assertEquals("nullxf", safeSupplier(fail).get() + fallbackSupplier(() -> "x", "f").get() + fallbackSupplier(fail, "f").get());
    StringBuilder sb = new StringBuilder();
    andThen((i, l) -> sb.append("a" + i + l), (i, l) -> sb.append("b")).accept(1, 2);
    // fromConsumers hands the int to the first consumer and the long to the second and skips a
    // null one: 3 from this call, 6 from the next.
    fromConsumers(sb::append, null).accept(3, 4);
    fromConsumers(null, sb::append).accept(5, 6);
    assertEquals("a12b36", sb.toString());
    // secondOnly ignores the first argument and tests only the second.
    assertTrue(secondOnly(v -> v > 0).test(-1, 1) && !secondOnly(v -> v > 0).test(1, -1));
  }

  @Test
  public void functionalHelpersRejectNulls() {
    FilterPredicate<String> n = null;
    // Building a combinator with a null predicate in any position, or with a null function or
    // comparator, throws at once, before anything is tested.
    for (Runnable r : new Runnable[] {() -> all(n, A), () -> all(A, B, A, n), () -> any(A, n), () -> any(A, B, n),
        () -> reverse(null), () -> minBy(null), () -> maxBy(null), () -> secondOnly(null)}) {
      assertThrows(NullPointerException.class, r::run);
    }
  }

  @Test
  public void iterators() {
    PrimitiveIterator.OfInt in = Arrays.stream(new int[] {3, 1, 2, 1}).iterator();
    PrimitiveIterator.OfDouble dn = Arrays.stream(new double[] {1, 2, 3}).iterator();
    // Yields the source's values in ascending order with duplicates kept, so 3 1 2 1 becomes 1123.
    SortedIntIterator sorted = new SortedIntIterator(new PrimitiveSources.OfInt() {
      public boolean hasNext() { return in.hasNext(); }
      public int nextInt() { return in.nextInt(); }
    });
    DoubleReducer sums = new DoubleReducer(new PrimitiveSources.OfDouble() {
      public boolean hasNext() { return dn.hasNext(); }
      public double nextDouble() { return dn.nextDouble(); }
    }, 10, Double::sum);
    String r = "";
    while (sorted.hasNext()) r += sorted.nextInt();
    while (sums.hasNext()) r += " " + sums.nextDouble();
    assertEquals("1123 10.0 11.0 13.0 16.0", r);
  }

  @Test
  public void cacheStatistics() {
    // The arguments are, in order, hits 3, misses 1, load successes 2, load exceptions 2, total
    // load time 8 and evictions 5.
    CacheStatistics s = new CacheStatistics(3, 1, 2, 2, 8, 5), z = new CacheStatistics(0, 0, 0, 0, 0, 0);
    // 3+1=4 requests give a hit rate of 0.75 and a miss rate of 0.25; 2+2=4 loads give an
    // exception rate of 0.5 and a penalty of 8/4=2.0. With all zeros the hit rate is 1.0 and the
    // other rates are 0.0, so nothing divides by zero.
    assertEquals("4 0.75 0.25 4 0.5 2.0 1.0 0.0 0.0 0.0", s.requestCount() + " " + s.hitRate() + " " + s.missRate() + " "
        + s.loadCount() + " " + s.loadExceptionRate() + " " + s.averageLoadPenalty() + " " + z.hitRate() + " "
        + z.missRate() + " " + z.loadExceptionRate() + " " + z.averageLoadPenalty());
    assertEquals(new CacheStatistics(6, 2, 4, 4, 16, 10), s.plus(s));
    // minus stops at zero in each field: misses 1-2 and load time 8-9 both become 0.
    assertEquals(new CacheStatistics(3, 0, 1, 2, 0, 5), s.minus(new CacheStatistics(0, 2, 1, 0, 9, 0)));
    assertEquals(s.plus(z).hashCode(), s.hashCode());
    assertNotEquals(z, s);
    assertEquals("CacheStatistics{hitCount=3, missCount=1, loadSuccessCount=2, loadExceptionCount=2, "
        + "totalLoadTime=8, evictionCount=5}", s.toString());
    // Setting each field to -1 in turn must be rejected.
    for (int i = 0; i < 6; i++) {
      long[] a = new long[6];
      a[i] = -1;
      assertThrows(IllegalArgumentException.class, () -> new CacheStatistics(a[0], a[1], a[2], a[3], a[4], a[5]));
    }
  }

  @Test
  public void byteCaches() throws Exception {
    CountingOutputStream out = new CountingOutputStream(new ByteArrayOutputStream());
    out.write(7);
    // The count is one single-byte write plus the three bytes of the slice, 4.
    out.write(new byte[5], 1, 3);
    assertEquals(4, out.getCount());
    MemoryProxyCache c = new MemoryProxyCache();
    // append takes the first n bytes of the array, so abc with 2 adds ab and de makes the cache
    // abde; an n larger than the array is rejected below.
    c.append("abc".getBytes(), 2);
    c.append("de".getBytes(), 2);
    byte[] buf = new byte[9];
    // Reading from cache offset 1 returns 3 bytes, bde, at the start of buf; reading from offset
    // 4, the end of the data, returns -1.
    assertEquals("3bde-1", c.read(buf, 1, 9) + new String(buf, 0, 3) + c.read(buf, 4, 9));
    // The limit accepts a size equal to the maximum and rejects one above it.
    assertTrue(new MaxSizeCacheLimit(10).accept(null, 10, 1) && !new MaxSizeCacheLimit(10).accept(null, 11, 1));
    assertThrows(NullPointerException.class, () -> new CountingOutputStream(null));
    assertThrows(IllegalArgumentException.class, () -> c.append(new byte[1], 2));
    assertThrows(IllegalArgumentException.class, () -> new MaxSizeCacheLimit(0));
  }

  @Test
  public void renderBundle() throws Exception {
    File f = File.createTempFile("frame", null);
    Files.write(f.toPath(), new byte[] {1, 2});
    byte[] b = RenderBundle.readFileBytes(f.getPath());
    assertArrayEquals(new byte[] {1, 2}, b);
    f.delete();
    // A missing file gives null rather than an exception.
    assertNull(RenderBundle.readFileBytes(f.getPath()));
    RenderBundle r = RenderBundle.create(null, null);
    r.setFrame0(b);
    r.setFrame1(new byte[0]);
    r.setMask2(b);
    // The getters return the same array instances that were set.
    assertTrue(r.getFrame(0) == b && r.getMask(2) == b && r.hasFrame(0) && r.hasMask(2));
    assertFalse(r.hasFrame(1) || r.hasFrame(2) || r.hasMask(0) || r.hasMask(1)); // empty or null
  }

  static String digest(CacheKey k) throws Exception {
    MessageDigest md = MessageDigest.getInstance("MD5");
    k.updateDiskCacheKey(md);
    return Arrays.toString(md.digest());
  }

  @Test
  public void smallPieces() throws Exception {
    LoadRequest req = new LoadRequest();
    // isLoaded is false with no request, with no response, or while the response status is unset,
    // and true once the status is 1.
    assertFalse(new InfoHolder(null).isLoaded() || new InfoHolder(req).isLoaded());
    req.response = new LoadRequest.Response();
    assertFalse(new InfoHolder(req).isLoaded());
    req.response.status = 1;
    assertTrue(new InfoHolder(req).isLoaded());
    PrintStream old = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    Logger.LogFormat.formatDetail("t", "n", 1, null, "u");
    Logger.logError("t", "n", null, new Exception());
    System.setOut(old);
    // Neither logging call writes to standard output, even when given null arguments.
    assertEquals(0, printed.size());
    CacheKey k = new CacheKey(null, 1, 2);
    CacheKey e = new CacheKey("", 1, 2);
    // A null name and an empty name count as the same key for equality, hash and disk digest.
    assertTrue(k.equals(e) && k.hashCode() == e.hashCode() && digest(k).equals(digest(e)));
    for (CacheKey other : new CacheKey[] {new CacheKey("a", 1, 2), new CacheKey("", 3, 2), new CacheKey("", 1, 3)}) {
      // Changing the name or either number must change both equality and the digest.
      assertFalse(other.equals(k) || digest(other).equals(digest(k)));
    }
  }
}
