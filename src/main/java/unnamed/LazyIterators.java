/*
 * Base iterators that compute one value ahead. A subclass's nextIteration must set nextValue and
 * hasNextValue, setting hasNextValue to false once it has no more values. The first call to
 * hasNext runs nextIteration once. Each nextInt or nextDouble call returns the value held and then
 * computes the next one.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.PrimitiveIterator;

/** Iterators whose subclasses compute each next value in nextIteration(). */
public class LazyIterators {

    public abstract static class OfInt implements PrimitiveIterator.OfInt {
        protected int nextValue;
        protected boolean hasNextValue;
        protected boolean initialized;

        protected abstract void nextIteration();

        @Override
        public boolean hasNext() {
            // Computing the first value lazily means building the iterator does no work. Because
            // nextInt calls hasNext, the first value is still computed even if the caller never
            // calls hasNext.
            if (!initialized) {
                nextIteration();
                initialized = true;
            }
            return hasNextValue;
        }

        @Override
        public int nextInt() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // For a subclass that yields 1 and then 2: hasNext computes 1; nextInt returns 1 and
            // computes 2; nextInt returns 2 and sets hasNextValue to false; hasNext then returns
            // false.
            int value = nextValue;
            nextIteration();
            return value;
        }
    }

    /**
     * Follows the same protocol as OfInt, for double values.
     */
    public abstract static class OfDouble implements PrimitiveIterator.OfDouble {
        protected double nextValue;
        protected boolean hasNextValue;
        protected boolean initialized;

        protected abstract void nextIteration();

        @Override
        public boolean hasNext() {
            if (!initialized) {
                nextIteration();
                initialized = true;
            }
            return hasNextValue;
        }

        @Override
        public double nextDouble() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            double value = nextValue;
            nextIteration();
            return value;
        }
    }
}
