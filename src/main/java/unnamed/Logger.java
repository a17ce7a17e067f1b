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
}
