/*
 * Hands out bitmap specs round-robin, each as many times as its count, so no single size fills the
 * pool first. The constructor copies the caller's map, keeping the map's iteration order, and
 * drops specs whose count is zero or negative.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The bitmaps to pre-fill: each spec as many times as its count, taken in turn. */
public class AllocationQueue {
    private final Map<BitmapSpec, Integer> counts;
    private final List<BitmapSpec> keys;
    private int keyIndex;

    public AllocationQueue(Map<BitmapSpec, Integer> counts) {
        this.counts = new LinkedHashMap<>(counts);
        this.counts.values().removeIf(count -> count <= 0);
        this.keys = new ArrayList<>(this.counts.keySet());
    }

    /**
     * Throws IndexOutOfBoundsException when the queue is empty, so callers check isEmpty first.
     */
    public BitmapSpec remove() {
        BitmapSpec spec = keys.get(keyIndex);
        int left = counts.get(spec) - 1;
        // With {A:2, B:1}, the calls return A (index moves to B), then B (B is removed and the
        // index wraps to A), then A (the list empties). A removed key lets the next key slide into
        // the same index.
        if (left == 0) {
            counts.remove(spec);
            keys.remove(keyIndex);
        } else {
            counts.put(spec, left);
            keyIndex++;
        }
        if (!keys.isEmpty()) {
            keyIndex %= keys.size();
        }
        return spec;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }
}
