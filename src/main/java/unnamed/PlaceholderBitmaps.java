/*
 * Makes solid rounded-rectangle bitmaps in code, with no image resource needed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class PlaceholderBitmaps {
    /** A bitmap of the size holding a rounded rectangle in the colour. */
    public static Bitmap create(int width, int height, int color, float radius) {
        // ARGB_8888 keeps the colour's alpha, and a new bitmap starts transparent, so the corners
        // outside the rounding stay clear.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return bitmap;
    }
}
