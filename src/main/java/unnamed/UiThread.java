/*
 * Queues work for the main thread. Even a caller already on the main thread has the block run
 * later, not inline.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class UiThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable block) {
        handler.post(block);
    }
}
