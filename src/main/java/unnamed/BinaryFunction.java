/*
 * Defines a same-type binary function and factories that choose the lesser or greater of two
 * values by a comparator.
 */
package unnamed;

import java.util.Comparator;

/**
 * Specialization of {@link PairMapper} whose arguments and result share one type.
 */
public interface BinaryFunction<T> extends PairMapper<T, T, T> {

    /**
     * Factory methods for {@link BinaryFunction}.
     */
    class BinaryOperators {
        private BinaryOperators() {
        }

        public static <T> BinaryFunction<T> minBy(Comparator<? super T> comparator) {
            Preconditions.checkNotNull(comparator);
            return new BinaryFunction<T>() {
                @Override
                public T apply(T t1, T t2) {
                    // Ties, where compare returns 0, keep the first argument: equal a and b give
                    // a.
                    return comparator.compare(t1, t2) <= 0 ? t1 : t2;
                }
            };
        }

        public static <T> BinaryFunction<T> maxBy(Comparator<? super T> comparator) {
            Preconditions.checkNotNull(comparator);
            return new BinaryFunction<T>() {
                @Override
                public T apply(T t1, T t2) {
                    // Ties keep the first argument here too, so minBy and maxBy return the same
                    // object for equal inputs.
                    return comparator.compare(t1, t2) >= 0 ? t1 : t2;
                }
            };
        }
    }
}
