/*
 * Defines a boolean test on two ints, and secondOnly adapts a one-int IntCondition into it by
 * ignoring the first argument.
 */
package unnamed;

public interface IntPairPredicate {
  boolean test(int first, int second);

  class IntPairPredicates {
    private IntPairPredicates() {}

    public static IntPairPredicate secondOnly(final IntCondition predicate) {
      Preconditions.requireNonNull(predicate);
      return new IntPairPredicate() {
        @Override
        public boolean test(int first, int second) {
          return predicate.test(second);
        }
      };
    }
  }
}
