/*
 * Defines a one-argument boolean test and static factories that build predicates out of other
 * predicates. The factories cover exception-catching wrappers, a null check, negation, AND and OR
 * over two or more predicates, and XOR over two. Each factory returns an anonymous instance that
 * captures its arguments and runs them again on every call to test.
 */
package unnamed;

import java.util.Arrays;

public interface FilterPredicate<T> {

  boolean test(T input);

  class FilterPredicates {
    private FilterPredicates() {}

    public static <T> FilterPredicate<T> catching(ThrowingPredicate<? super T, Throwable> p) {
      // A predicate that throws counts as false.
      return catchingOrDefault(p, false);
    }

    public static <T> FilterPredicate<T> catchingOrDefault(
        final ThrowingPredicate<? super T, Throwable> predicate, final boolean defaultValue) {
      return new FilterPredicate<T>() {
        @Override
        public boolean test(T input) {
          // Any Throwable from the wrapped predicate, Errors included, is swallowed and replaced
          // by defaultValue.
          try {
            return predicate.test(input);
          } catch (Throwable t) {
            return defaultValue;
          }
        }
      };
    }

    public static <T> FilterPredicate<T> xor(final FilterPredicate<? super T> p1,
                                             final FilterPredicate<? super T> p2) {
      return new FilterPredicate<T>() {
        @Override
        public boolean test(T input) {
          // Both sides run, because ^ does not short-circuit; the result is true when exactly one
          // of them holds.
          return p1.test(input) ^ p2.test(input);
        }
      };
    }

    public static <T> FilterPredicate<T> nonNull() {
      return new FilterPredicate<T>() {
        @Override
        public boolean test(T input) {
          return input != null;
        }
      };
    }

    public static <T> FilterPredicate<T> and(final FilterPredicate<? super T> p1,
                                             final FilterPredicate<? super T> p2) {
      return new FilterPredicate<T>() {
        @Override
        public boolean test(T input) {
          // p2 runs only when p1 returns true.
          return p1.test(input) && p2.test(input);

        }
      };
    }

    public static <T> FilterPredicate<T> all(FilterPredicate<? super T> p1,
                                             FilterPredicate<? super T> p2, FilterPredicate<? super T>... rest) {
      // Nulls are checked once here, when the predicate is built, not on every test.
      Preconditions.requireNonNull(p1);
      Preconditions.requireNonNull(p2);
      Preconditions.requireNonNull(rest);
      Preconditions.requireNonNullElements(Arrays.asList(rest));
      return new FilterPredicate<T>() {
        @Override
        public boolean test(T input) {
          // Stops at the first false, in the order p1, p2, then rest; with an empty rest this
          // behaves as p1 && p2.
          if (!p1.test(input)) {
            return false;
          }
          if (!p2.test(input)) {
            return false;
          }

          for (FilterPredicate<? super T> predicate : rest) {
            if (!predicate.test(input)) {
              return false;
            }
          }
          return true;
        }
      };
    }

    public static <T> FilterPredicate<T> any(FilterPredicate<? super T> p1,
                                             FilterPredicate<? super T> p2, FilterPredicate<? super T>... rest) {
      Preconditions.requireNonNull(p1);
      Preconditions.requireNonNull(p2);
      Preconditions.requireNonNull(rest);
      Preconditions.requireNonNullElements(Arrays.asList(rest));

      return new FilterPredicate<T>() {
        @Override
        public boolean test(T input) {
          // Stops at the first true in the same order; with an empty rest this behaves as p1 ||
          // p2.
          if (p1.test(input)) {
            return true;
          }

          if (p2.test(input)) {
            return true;
          }

          for (FilterPredicate<? super T> predicate : rest) {
            if (predicate.test(input)) {
              return true;
            }
          }
          return false;
        }
      };
    }

    public static <T> FilterPredicate<T> not(final FilterPredicate<? super T> p1) {
      return new FilterPredicate<T>() {
        @Override
        public boolean test(T input) {
          return !p1.test(input);

        }
      };
    }

    public static <T> FilterPredicate<T> or(final FilterPredicate<? super T> p1,
                                            final FilterPredicate<? super T> p2) {
      return new FilterPredicate<T>() {
        @Override
        public boolean test(T input) {
          // p2 runs only when p1 returns false.
          return p1.test(input) || p2.test(input);

        }
      };
    }
  }
}
