/*
 * Contract for a reusable store of Bitmaps: callers return bitmaps, fetch ones by size and config,
 * and trim under memory pressure.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {

  long getMaxSize();
  void setSizeMultiplier(float sizeMultiplier);

  void trimMemory(int level);

  void clearMemory();


  void put(Bitmap bitmap);

  @NonNull
  Bitmap getBitmap(int width, int height, Bitmap.Config config);

  @NonNull
  Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);
}
