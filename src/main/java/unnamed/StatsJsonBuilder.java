/*
 * Turns a list of named counts into one JSON object with an elapsed duration.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class StatsJsonBuilder {
    /**
     * One object of the stats and the milliseconds since startTime (an elapsedRealtime value);
     * null when no stat is left to send.
     */
    public static JSONObject build(List<Stat> stats, long startTime) {
        try {
            JSONArray list = new JSONArray();
            for (Stat stat : stats) {
                // Null entries are skipped, so [null, {name "x", count 2}] gives stats
                // [{"name":"x","count":2}].
                if (stat != null) {
                    list.put(new JSONObject().put("name", stat.name).put("count", stat.count));
                }
            }
            if (list.length() == 0) {
                return null;
            }
            // Duration is taken when the object is built, using the same monotonic clock as
            // startTime.
            return new JSONObject().put("stats", list).put("duration", SystemClock.elapsedRealtime() - startTime);
        } catch (JSONException e) {
            // A JSON error drops the whole object rather than sending part of it.
            return null;
        }
    }
}
