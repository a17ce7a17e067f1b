/*
 * Debug mode is a constant set to false, so isDebug always returns false.
 */
package unnamed;

public class DebugConfig {
    private static final boolean DEBUG = false;

    public static boolean isDebug() {
        return DEBUG;
    }
}
