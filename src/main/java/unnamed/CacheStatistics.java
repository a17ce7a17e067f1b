/*
 * Holds an immutable snapshot of six non-negative cache counters: hits, misses, successful loads,
 * failed loads, total load time and evictions. Request counts, load counts, rates and average load
 * time are derived from these counters on demand. The minus and plus methods combine two snapshots
 * into a new one. Snapshots compare by value through equals and hashCode.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

@GwtCompatible
public final class CacheStatistics {

  private final long hitCount;

  private final long missCount;

  private final long loadSuccessCount;

  private final long loadExceptionCount;

  private final long totalLoadTime;

  private final long evictionCount;

  public CacheStatistics(
      long hitCount,
      long missCount,
      long loadSuccessCount,
      long loadExceptionCount,
      long totalLoadTime,
      long evictionCount) {
    // A negative counter makes checkArgument throw IllegalArgumentException before any field is
    // assigned.
    Preconditions.checkArgument(hitCount >= 0);
    Preconditions.checkArgument(missCount >= 0);
    Preconditions.checkArgument(loadSuccessCount >= 0);
    Preconditions.checkArgument(loadExceptionCount >= 0);
    Preconditions.checkArgument(totalLoadTime >= 0);
    Preconditions.checkArgument(evictionCount >= 0);

    this.hitCount = hitCount;
    this.missCount = missCount;
    this.loadSuccessCount = loadSuccessCount;
    this.loadExceptionCount = loadExceptionCount;
    this.totalLoadTime = totalLoadTime;
    this.evictionCount = evictionCount;
  }

  public long requestCount() {
    return hitCount + missCount;
  }

  public long getHitCount() {
    return hitCount;
  }

  public double hitRate() {
    long requestCount = requestCount();
    // With no requests the hit rate is defined as 1.0 instead of dividing zero by zero; for
    // example, 3 hits and 1 miss give 3 / 4 = 0.75.
    return (requestCount == 0) ? 1.0 : (double) hitCount / requestCount;
  }

  public long getMissCount() {
    return missCount;
  }

  public double missRate() {
    long requestCount = requestCount();
    // With no requests the miss rate is 0.0, so it pairs with hitRate to sum to 1.0 up to
    // rounding; for example, 3 hits and 1 miss give 0.25.
    return (requestCount == 0) ? 0.0 : (double) missCount / requestCount;
  }

  public long loadCount() {
    return loadSuccessCount + loadExceptionCount;
  }

  public long getLoadSuccessCount() {
    return loadSuccessCount;
  }

  public long getLoadExceptionCount() {
    return loadExceptionCount;
  }

  public double loadExceptionRate() {
    long totalLoadCount = loadSuccessCount + loadExceptionCount;
    // Failed loads over all load attempts, or 0.0 when nothing was loaded; 1 failure among 4 loads
    // gives 0.25.
    return (totalLoadCount == 0) ? 0.0 : (double) loadExceptionCount / totalLoadCount;
  }

  public long getTotalLoadTime() {
    return totalLoadTime;
  }

  public double averageLoadPenalty() {
    long totalLoadCount = loadSuccessCount + loadExceptionCount;
    // Mean load time per attempt, with failures counted, in whatever unit totalLoadTime was
    // recorded; a total of 200 over 4 loads gives 50.0, and zero loads give 0.0.
    return (totalLoadCount == 0) ? 0.0 : (double) totalLoadTime / totalLoadCount;
  }

  public long getEvictionCount() {
    return evictionCount;
  }

  /**
   * Each difference is clamped at zero, so a counter in other that is larger gives 0 instead of a
   * negative value the constructor would reject; for example, 5 hits minus 8 gives 0.
   */
  public CacheStatistics minus(CacheStatistics other) {
    return new CacheStatistics(
        Math.max(0, hitCount - other.hitCount),
        Math.max(0, missCount - other.missCount),
        Math.max(0, loadSuccessCount - other.loadSuccessCount),
        Math.max(0, loadExceptionCount - other.loadExceptionCount),
        Math.max(0, totalLoadTime - other.totalLoadTime),
        Math.max(0, evictionCount - other.evictionCount));
  }

  /**
   * Sums are not clamped, so if a sum overflows long it turns negative and the constructor's
   * checks throw IllegalArgumentException.
   */
  public CacheStatistics plus(CacheStatistics other) {
    return new CacheStatistics(
        hitCount + other.hitCount,
        missCount + other.missCount,
        loadSuccessCount + other.loadSuccessCount,
        loadExceptionCount + other.loadExceptionCount,
        totalLoadTime + other.totalLoadTime,
        evictionCount + other.evictionCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, which keeps the two consistent.
    return Objects.hashCode(
        hitCount, missCount, loadSuccessCount, loadExceptionCount, totalLoadTime, evictionCount);
  }

  @Override
  public boolean equals(Object object) {
    // Only another CacheStatistics with all six counters equal matches; null fails instanceof and
    // returns false.
    if (object instanceof CacheStatistics) {
      CacheStatistics other = (CacheStatistics) object;
      return hitCount == other.hitCount
              && missCount == other.missCount
              && loadSuccessCount == other.loadSuccessCount
              && loadExceptionCount == other.loadExceptionCount
              && totalLoadTime == other.totalLoadTime
              && evictionCount == other.evictionCount;
    }
    return false;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("hitCount", hitCount)
        .add("missCount", missCount)
        .add("loadSuccessCount", loadSuccessCount)
        .add("loadExceptionCount", loadExceptionCount)
        .add("totalLoadTime", totalLoadTime)
        .add("evictionCount", evictionCount)
        .toString();
  }
}
