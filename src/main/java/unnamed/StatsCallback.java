/*
 * Callback receiving one finished stats object as JSON.
 */
package unnamed;

import org.json.JSONObject;

public interface StatsCallback {
    void onStatsReady(JSONObject stats);
}
