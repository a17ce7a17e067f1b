/*
 * Yields a source's ints in ascending order, duplicates kept, by walking a sorted array with an
 * index.
 */
package unnamed;

import java.util.Arrays;

public class SortedIntIterator extends LazyIterators.OfInt {

  private int[] values;
  private final PrimitiveSources.OfInt source;

  private int index;

  public SortedIntIterator(PrimitiveSources.OfInt source) {
    this.source = source;
    index = 0;
  }

  @Override
  public void nextIteration() {

    // the source is read and sorted once, on the first step
    if (!initialized) {
      values = IteratorArrays.toIntArray(source);
      Arrays.sort(values);
    }

    // Once index reaches the array length, this step and every later one report no value.
    hasNextValue = index < values.length;
    if (hasNextValue) {
      index++;
      nextValue = values[index - 1];
    }
  }
}
