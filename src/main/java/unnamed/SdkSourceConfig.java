/*
 * Static switch marked volatile, so a change made on one thread is seen on others.
 */
package unnamed;

/** The switch of the SDK pool, for all positions; off until set. */
public class SdkSourceConfig {
    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
