package unnamed;

/**
 * Declares nothing, so it carries no state or behaviour at all.
 */
public class ScreenData {
}
