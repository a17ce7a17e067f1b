/*
 * Like Predicate, but test may throw the checked exception E.
 */
package unnamed;

public interface ThrowingPredicate<T, E extends Throwable> {
    boolean test(T input) throws E;
}
