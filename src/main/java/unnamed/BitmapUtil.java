package unnamed;

import android.graphics.Bitmap;

public class BitmapUtil {
    public static int getByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
