package unnamed;

public class DoubleReducer extends LazyIterators.OfDouble {

  private final PrimitiveSources.OfDouble source;

  private final double initial;

  private final DoubleCombiner reducer;

  public DoubleReducer(PrimitiveSources.OfDouble source, double initial, DoubleCombiner reducer) {
    this.source = source;
    this.initial = initial;
    this.reducer = reducer;
  }

  @Override
  public void nextIteration() {
    // the first value is the initial one, later values fold in the next source element
    if (!initialized) {
      hasNextValue = true;
      nextValue = initial;
      return;
    }
    hasNextValue = source.hasNext();
    if (hasNextValue) {
      double element = source.next();
      nextValue = reducer.apply(nextValue, element);
    }
  }
}
