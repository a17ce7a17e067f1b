/*
 * Delivers a Result holding an optional message; @AnyThread marks that onResult may run on any
 * thread, not just the main one.
 */
package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback {
    @AnyThread
    void onResult(@NonNull Result result);

    final class Result {
        /**
         * The message may be null and is set once here.
         */
        public Result(@Nullable String message) {
            this.message = message;
        }

        @Nullable
        public final String message;
    }
}
