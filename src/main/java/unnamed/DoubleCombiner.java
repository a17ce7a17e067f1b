/*
 * A function that combines two double values into one result.
 */
package unnamed;

public interface DoubleCombiner {
    double apply(double left, double right);
}
