/*
 * Orders ad loaders in sorted collections. A higher eCPM comes first, and ties go to the candidate
 * made earlier. A process-wide atomic counter gives each candidate a unique, increasing order
 * number, safely across threads.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

/** A loader in an ordering of candidates: highest eCPM first, then in the order they were made. */
public class LoaderCandidate implements Comparable<LoaderCandidate> {
    private static final AtomicLong sequence = new AtomicLong();

    public final AdLoader loader;
    private final long order = sequence.getAndIncrement();

    public LoaderCandidate(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(LoaderCandidate other) {
        if (loader == other.loader) {
            return 0;
        }
        int byPrice = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        // The eCPM arguments are swapped to sort from highest down. A 3.0 made before B 3.0 sorts
        // ahead of it, and C 5.0 sorts ahead of both.
        return byPrice != 0 ? byPrice : Long.compare(order, other.order);
    }
}
