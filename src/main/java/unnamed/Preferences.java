/*
 * Every call opens the private "analytics" file again through the application context. Android
 * keeps one instance per file name, so reads see earlier writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The analytics' stored flags and counts, in SharedPreferences. */
public class Preferences {
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            // the key holds a value of another type
            return defaultValue;
        }
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a getBoolean right
        // after already sees the value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            // the key holds a value of another type
            return defaultValue;
        }
    }

    public static void putInt(String key, int value) {
        // Same background write as putBoolean.
        prefs().edit().putInt(key, value).apply();
    }
}
