/*
 * Callback taking one primitive long, with no boxing to Long.
 */
package unnamed;

public interface LongConsumer {
    void accept(long value);
}
