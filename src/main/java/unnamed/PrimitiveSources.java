/*
 * Empty subtypes of the standard primitive iterators, so every implementer is still a
 * PrimitiveIterator.
 */
package unnamed;

import java.util.PrimitiveIterator;

/** The primitive iterators that lazy iterators read from. */
public class PrimitiveSources {
    public interface OfInt extends PrimitiveIterator.OfInt {
    }

    public interface OfDouble extends PrimitiveIterator.OfDouble {
    }
}
