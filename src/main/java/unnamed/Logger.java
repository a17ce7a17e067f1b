/*
 * Writes text to logcat through android.util.Log at debug, info or warning level, under the fixed
 * tag or under one the caller gives. The field methods narrow into one path: logValue passes an
 * empty detail to logWithDetail, which passes an empty extra to logWithFields, which passes empty
 * params to logIfEnabled. logIfEnabled and logError do their work only when LogConfig.isEnabled
 * returns true.
 */
package unnamed;

import android.util.Log;

/** The app's log, written to logcat. */
public class Logger {
    /**
     * Tag of the one-argument log and of logWarning, so their lines can be filtered together.
     */
    private static final String TAG = "Wallpaper";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Writes at the same debug level as the two-argument log.
     */
    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarning(String msg) {
        Log.w(TAG, msg);
    }

    /**
     * 日志格式化器，不检查日志开关；拼接出的消息不会输出
     */
    public static class LogFormat {
        public static void formatLog(String tag, String name, Object value, Object detail, Object extra, Object params) {
            String message = tag +
                    "# " +
                    name +
                    "(), " +
                    value + " " +
                    detail +
                    " " +
                    extra +
                    " " +
                    params;
        }

        public static void formatError(String tag, String name, Object value, Throwable tr) {
            String message = tag +
                    " " +
                    name +
                    " " +
                    value;
        }

        public static void formatDetail(String tag, String name, Object value, Object detail, Object extra) {
            formatLog(tag, name, value, detail, extra, "");
        }
    }

    // 日志开关打开时只拼接消息，不输出
    public static void logIfEnabled(String tag, String name, Object value, Object detail, Object extra, Object params) {
        if (LogConfig.isEnabled()) {
            // Example: logValue("T", "f", 5) arrives here with three empty fields and gives "T#
            // f(), 5   ", because each empty field still adds its separating space.
            String message = tag +
                    "# " +
                    name +
                    "(), " +
                    value + " " +
                    detail +
                    " " +
                    extra +
                    " " +
                    params;
        }
    }

    public static void logWithDetail(String tag, String name, Object value, Object detail) {
        logWithFields(tag, name, value, detail, "");
    }

    public static void logWithFields(String tag, String name, Object value, Object detail, Object extra) {
        logIfEnabled(tag, name, value, detail, extra, "");
    }

    public static void logValue(String tag, String name, Object value) {
        logWithDetail(tag, name, value, "");
    }

    public static void logError(String tag, String name, Object value, Throwable tr) {
        if (LogConfig.isEnabled()) {
            // Joins tag, name and value with single spaces, e.g. "T f 5".
            String message = tag +
                    " " +
                    name +
                    " " +
                    value;
        }
    }
}
