/*
 * Fixed switch, set off, that Logger checks before it builds its formatted messages.
 */
package unnamed;

public class LogConfig {
    private static final boolean ENABLED = false;

    public static boolean isEnabled() {
        return ENABLED;
    }
}
