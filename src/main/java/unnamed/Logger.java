package unnamed;

import android.util.Log;

/** The app's log, written to logcat. */
public class Logger {
    private static final String TAG = "Wallpaper";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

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
        public static void formatLog(String title1, String name, Object value, Object oldAudioUrl, Object audioUrl, Object params) {
            String sb = title1 +
                    "# " +
                    name +
                    "(), " +
                    value + " " +
                    oldAudioUrl +
                    " " +
                    audioUrl +
                    " " +
                    params;
        }

        public static void formatError(String title1, String name, Object value, Throwable tr) {
            String sb = title1 +
                    " " +
                    name +
                    " " +
                    value;
        }

        public static void formatDetail(String title1, String name, Object value, Object oldAudioUrl, Object audioUrl) {
            formatLog(title1, name, value, oldAudioUrl, audioUrl, "");
        }
    }

    // 日志开关打开时只拼接消息，不输出
    public static void logIfEnabled(String title1, String name, Object value, Object oldAudioUrl, Object audioUrl, Object params) {
        if (LogConfig.isEnabled()) {
            String sb = title1 +
                    "# " +
                    name +
                    "(), " +
                    value + " " +
                    oldAudioUrl +
                    " " +
                    audioUrl +
                    " " +
                    params;
        }
    }

    public static void logWithDetail(String title1, String name, Object value, Object oldAudioUrl) {
        logWithFields(title1, name, value, oldAudioUrl, "");
    }

    public static void logWithFields(String title1, String name, Object value, Object oldAudioUrl, Object audioUrl) {
        logIfEnabled(title1, name, value, oldAudioUrl, audioUrl, "");
    }

    public static void logValue(String title1, String name, Object value) {
        logWithDetail(title1, name, value, "");
    }

    public static void logError(String title1, String name, Object value, Throwable tr) {
        if (LogConfig.isEnabled()) {
            String sb = title1 +
                    " " +
                    name +
                    " " +
                    value;
        }
    }
}
