/*
 * Holds the product id that BaseReporter passes to its scene ad service, and derives a report tag
 * from the app's package name.
 */
package unnamed;

import android.content.Context;

public class ContextUtils {
    static final String PRODUCT_ID = "wallpaper";

    /** The tag of the app that reports: its package name. */
    public static String getTag(Context context) {
        return context.getPackageName();
    }
}
