/*
 * Glide image transformation that runs a GPUImage brightness filter, with the brightness fixed at
 * construction and pushed into the filter once. equals, hashCode and updateDiskCacheKey all derive
 * from that single value, so Glide treats instances with the same brightness as the same
 * transformation for memory and disk caching.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation;

public class BrightnessFilterTransformation extends GPUFilterTransformation {

    private static final String ID =
            "jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation.1";
    private static final int VERSION = 1;

    private final float brightness;

    /**
     * Creates an instance with brightness 0.
     */
    public BrightnessFilterTransformation() {
        this(0.0F);
    }

    public BrightnessFilterTransformation(float brightness) {
        super(new GPUImageBrightnessFilter());
        this.brightness = brightness;
        ((GPUImageBrightnessFilter) getFilter()).setBrightness(brightness);
    }

    @Override public boolean equals(Object o) {
        return o instanceof BrightnessFilterTransformation && ((BrightnessFilterTransformation) o).brightness == brightness;
    }

    @Override public int hashCode() {
        // Buckets brightness by tenths after shifting by 1: 0.25 gives 12.5 truncated to 12, the
        // same as 0.29, leaving equals() to tell them apart.
        return -1311211954 + (int) ((brightness + 1.0F) * 10.0F);
    }

    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is ID followed by the float's text, so it changes whenever the
        // brightness does.
        String s = ID + brightness;
        messageDigest.update(s.getBytes(CHARSET));
    }

    @Override public String toString() {
        return "BrightnessFilterTransformation(brightness=" + brightness + ")";
    }
}
