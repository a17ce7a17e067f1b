/*
 * Single-method mapper from one T value to an R.
 */
package unnamed;

public interface ValueMapper<T, R> {
    R apply(T value);
}
