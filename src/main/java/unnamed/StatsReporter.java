/*
 * Turns a list of Stat records into JSON, timed against this reporter's creation, and passes the
 * result to the callback.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatsReporter {

    private final StatsCallback listener;
    private final long startTime;

    public StatsReporter(StatsCallback listener) {
        this.listener = listener;
        startTime = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> data) {
        // A null or empty list, or a null JSON result, ends the call without notifying the
        // listener.
        if (data == null || data.isEmpty()) {
            return;
        }

        final JSONObject result = StatsJsonBuilder.build(data, startTime);
        if (result == null) return;

        this.listener.onStatsReady(result);
    }
}
