package unnamed;

/**
 * Empty type with no fields or methods of its own.
 */
public class ResultInfo {
}
