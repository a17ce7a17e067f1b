/*
 * Holds one shared string key so all users refer to the same literal.
 */
package unnamed;

public class ForegroundConstants {

    public static final String IS_FOREGROUND = "is_foreground";
}
