package unnamed;

/**
 * Represents a supplier of results.
 */
public interface Supplier<T> {

    /**
     * Gets an instance of an object.
     *
     * @return the supplied object
     */
    T get();

    /**
     * Useful operations on suppliers.
     */
    class Suppliers {
        private Suppliers() {
        }

        /**
         * return a supplier that ignores all exceptions thrown by
         * the underlying supplier.
         *
         * @param throwingSupplier the supplier to delegate requests to
         * @param <T> the type of object
         * @return a supplier that returns null when the underlying
         * supplier throws.
         */
        public static <T> Supplier<T> safeSupplier(
                final ThrowingSupplier<? extends T, Throwable> throwingSupplier) {
            // With a null fallback, callers cannot tell a thrown failure from a supplier that
            // returned null.
            return fallbackSupplier(throwingSupplier, null);
        }

        /**
         * Returns a supplier that ignores all exceptions thrown by the
         * underlying suppliers and returns the supplied fallback result.
         *
         * @param throwingSupplier the supplier to delegate requests to.
         * @param fallback the result to return if the throwing supplier
         * throws an exception.
         * @param <T> the type of object.
         * @return a safe supplier that invokes the throwingSupplier
         * (ignoring exceptions).
         */
        public static <T> Supplier<T> fallbackSupplier(
                final ThrowingSupplier<? extends T, Throwable> throwingSupplier, T fallback) {
            // The delegate runs again on every get; no result is cached.
            return new Supplier<T>() {
                @Override
                public T get() {
                    try {
                        // A null throwingSupplier raises NullPointerException inside this try, so
                        // get still returns fallback.
                        return throwingSupplier.get();
                    } catch (Throwable ignore) {
                        return fallback;
                    }
                }
            };
        }
    }
}
