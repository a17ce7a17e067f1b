/*
 * Copies top-level keys only, and a null argument makes the merge do nothing. A nested value
 * replaces rather than merges: from {a:{x:1}} into {a:{y:2}} leaves a as {x:1}. Keys that into
 * holds but from lacks stay unchanged.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JsonMerger {
    /** Copies each key of from into into, replacing what into held under it. */
    public static void merge(JSONObject from, JSONObject into) {
        if (from == null || into == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                into.put(key, from.get(key));
            } catch (JSONException ignored) {
                // a key of from always has a value
            }
        }
    }
}
