/*
 * Passes ad log lines, tag and message unchanged, to Logger.log.
 */
package unnamed;

public class AdLogger {
    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }
}
