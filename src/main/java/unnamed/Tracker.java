/*
 * Wraps the one call that sends a named event with JSON properties to analytics.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class Tracker {
    /** Hands the event to the analytics SDK. */
    public static void sendEvent(String event, JSONObject params) {
        SensorsDataAPI.sharedInstance().track(event, params);
    }
}
