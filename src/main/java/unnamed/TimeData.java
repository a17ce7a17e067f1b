/*
 * Empty type that defines no fields and no methods.
 */
package unnamed;

public class TimeData {
}
