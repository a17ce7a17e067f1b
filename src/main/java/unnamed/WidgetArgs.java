/*
 * Copies widget parameters out of a Bundle once, at construction, into fields exposed only through
 * getters.
 */
package unnamed;

import android.os.Bundle;

public class WidgetArgs {
    private int width;
    private String text4;
    private String text1;
    private int text3;
    private float density;

    public WidgetArgs(Bundle bundle) {
        // Keys missing from the Bundle fall back to its defaults: 0 for the int and float values
        // and null for the strings.
        width = bundle.getInt(StringDecryptor.decrypt(""));
        text4 = bundle.getString(StringDecryptor.decrypt(""));
        text1 = bundle.getString(StringDecryptor.decrypt(""));
        text3 = bundle.getInt(StringDecryptor.decrypt(""));
        density = bundle.getFloat(StringDecryptor.decrypt(""));
    }

    public String getText1() {
        return text1;
    }

    public int getWidth() {
        return width;
    }

    public float getDensity() {
        return density;
    }

    public int getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }
}
