/*
 * Wraps a bitmap together with the pool it came from. getSize reports its byte count through
 * Glide's Util, and recycle hands the bitmap back to that pool for reuse. obtain returns null for
 * a null bitmap, so callers must check the result.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

/** A cached bitmap that goes back to its pool when recycled. */
public class BitmapResources {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    private BitmapResources(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapResources obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResources(bitmap, pool);
    }

    public int getSize() {
        return Util.getBitmapByteSize(bitmap);
    }

    public void recycle() {
        pool.put(bitmap);
    }
}
