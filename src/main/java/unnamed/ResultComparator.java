/*
 * E.g. prices 3.0 and 2.0 put 3.0 first; equal prices with priorities 1 and 4 put 1 first.
 */
package unnamed;

import java.util.Comparator;

/** Best first: the higher price, then the lower priority number. */
public class ResultComparator implements Comparator<AdSourceInfo> {
    @Override
    public int compare(AdSourceInfo a, AdSourceInfo b) {
        int byPrice = Double.compare(b.price, a.price);
        return byPrice != 0 ? byPrice : Integer.compare(a.priority, b.priority);
    }
}
