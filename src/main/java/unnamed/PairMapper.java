/*
 * Defines a two-argument function with two helpers: reverse swaps the argument order of an
 * existing function, and compose passes a function's result through a one-argument ValueMapper.
 */
package unnamed;

public interface PairMapper<T, U, R> {

  R apply(T t, U u);

  class PairFunctions {
    private PairFunctions() {}

    public static <T, U, R> PairMapper<U, T, R> reverse(
        final PairMapper<? super T, ? super U, ? extends R> function) {
      Preconditions.requireNonNull(function);
      return new PairMapper<U, T, R>() {
        @Override
        public R apply(U u, T t) {
          // Called as apply(u, t), it forwards to function.apply(t, u).
          return function.apply(t, u);
        }
      };
    }

    public static <T, U, R, V> PairMapper<T, U, V> compose(
        final PairMapper<? super T, ? super U, ? extends R> function,
        final ValueMapper<? super R, ? extends V> after) {
      return new PairMapper<T, U, V>() {
        @Override
        public V apply(T t, U u) {
          // function runs first, and its result goes straight to after.
          return after.apply(function.apply(t, u));
        }
      };
    }
  }
}
