/*
 * An immutable width, height and config, used as a map key by AllocationQueue. equals and hashCode
 * both use all three fields, so two specs with equal values count as one key.
 */
package unnamed;

import android.graphics.Bitmap;

/** A bitmap size and config to pre-fill. */
public class BitmapSpec {
    private final int width;
    private final int height;
    private final Bitmap.Config config;

    public BitmapSpec(int width, int height, Bitmap.Config config) {
        this.width = width;
        this.height = height;
        this.config = config;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitmapSpec)) {
            return false;
        }
        BitmapSpec other = (BitmapSpec) o;
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        // For width 2 and height 3 this gives 31 * (62 + 3) = 2015 plus the config's hash. A spec
        // used as a key needs a non-null config, since a null config makes this throw.
        return 31 * (31 * width + height) + config.hashCode();
    }
}
