/*
 * Ints in a private "sp_utils" file, separate from Preferences' file, so equal keys in the two
 * never collide.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The app's int settings, kept in SharedPreferences. */
public class SpUtils {
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        // Unlike in Preferences, a key holding a non-int value makes this throw
        // ClassCastException.
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
