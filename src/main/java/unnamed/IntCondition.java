/*
 * A test on an int value that returns true or false.
 */
package unnamed;

public interface IntCondition {
    boolean test(int value);
}
