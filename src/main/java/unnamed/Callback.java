/*
 * Single-method callback that receives a non-null CacheResult when an operation completes.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Callback {

    void onCompleted(@NonNull CacheResult result);
}
