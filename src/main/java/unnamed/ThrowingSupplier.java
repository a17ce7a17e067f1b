/*
 * Like Supplier, but get may throw the checked exception E.
 */
package unnamed;

public interface ThrowingSupplier<T, E extends Throwable> {
    T get() throws E;
}
