/*
 * Takes an int value and returns nothing.
 */
package unnamed;

public interface IntConsumer {
    void accept(int value);
}
