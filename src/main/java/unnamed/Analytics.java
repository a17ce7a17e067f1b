/*
 * Collects app analytics events and sends each one either through the SensorsDataAPI shared
 * instance or through Tracker.sendEvent, building a fresh JSONObject of properties per call.
 * Static fields hold the timing state the methods share: startTime, set by markStartTime, is the
 * base for page and event durations, and lastResumeTime links trackForeground and
 * trackSessionDuration so each reports the seconds since whichever of them ran last. Launch and
 * failure counters persist in Preferences and are incremented before being read back into their
 * events. A JSONException while building properties is caught and printed, and that event is then
 * not sent.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {
    /**
     * Epoch milliseconds stored by markStartTime; it stays 0 until then, so any duration computed
     * from it before that call equals the whole current epoch time.
     */
    private static long startTime;
    /**
     * Epoch milliseconds of the latest trackForeground or trackSessionDuration call; 0 means
     * neither has run yet, which makes the next reported gap 0.
     */
    private static long lastResumeTime;

    private static Map<String,Long> eventCounts = new HashMap<>();
    /**
     * Read once at class load with a default of true, right before the static block writes false
     * to a preference, so the value reflects the state before this load.
     */
    private static boolean firstLaunch;
    static {
        // 初始化时读取是否首次启动，并记下已启动
        firstLaunch = Preferences.getBoolean(StringDecryptor.decrypt(""), true);
        Preferences.putBoolean(StringDecryptor.decrypt(""), false);
    }
    /**
     * 统计总启动次数
     */
    public static void trackLaunchCount() {
        // The incremented count is persisted before the event is built, and the event and log then
        // read it back from Preferences instead of reusing value + 1.
        int value = Preferences.getInt(StringDecryptor.decrypt(""), 0);
        Preferences.putInt(StringDecryptor.decrypt(""), value + 1);

        JSONObject object = new JSONObject();
        try {
            object.put(StringDecryptor.decrypt(""), Preferences.getInt(StringDecryptor.decrypt(""), 0));
            object.put(StringDecryptor.decrypt(""), Session.getId());
            SensorsDataAPI.sharedInstance().track(StringDecryptor.decrypt(""), object);
            Logger.logInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + Preferences.getInt(StringDecryptor.decrypt(""), 0) + StringDecryptor.decrypt("") + Session.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录距开始时间的时长
     */
    public static void trackPageDuration(String wallpaperId, String wallpaperName) {
        // An id containing the marker string is only logged as a warning; nothing is sent for it.
        if (wallpaperId.contains(StringDecryptor.decrypt(""))) {
            Logger.logWarning(StringDecryptor.decrypt(""));
            return;
        }
        Logger.logDebug(StringDecryptor.decrypt(""), wallpaperId + StringDecryptor.decrypt("") + wallpaperName + StringDecryptor.decrypt("") + (System.currentTimeMillis() - startTime) + StringDecryptor.decrypt(""));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecryptor.decrypt(""), wallpaperId);
            params.put(StringDecryptor.decrypt(""), wallpaperName);
            // Elapsed milliseconds since markStartTime, e.g. a start at 1,000,000 and a current
            // time of 1,004,500 gives 4500.
            params.put(StringDecryptor.decrypt(""), System.currentTimeMillis() - startTime);
            // 发送事件
            Tracker.sendEvent(StringDecryptor.decrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录事件
     *
     * @param eventId   事件ID
     * @param eventName 事件名称
     */
    public static void trackEvent(String eventId, String eventName) {
        Logger.logDebug(StringDecryptor.decrypt(""), eventId + StringDecryptor.decrypt("") + eventName);
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecryptor.decrypt(""), eventId);
            params.put(StringDecryptor.decrypt(""), eventName);
            // 发送事件
            SensorsDataAPI.sharedInstance().track(StringDecryptor.decrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackEventWithDuration(String eventId, String eventName, String eventCategory) {
        // Uses the same duration base as trackPageDuration, adds the category as a property and
        // sends through Tracker rather than SensorsDataAPI.
        Logger.logInfo(StringDecryptor.decrypt(""), eventId + StringDecryptor.decrypt("") + eventName + StringDecryptor.decrypt("") + eventCategory + StringDecryptor.decrypt("") + (System.currentTimeMillis() - startTime) + StringDecryptor.decrypt(""));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecryptor.decrypt(""), eventId);
            params.put(StringDecryptor.decrypt(""), eventName);
            params.put(StringDecryptor.decrypt(""), eventCategory);
            params.put(StringDecryptor.decrypt(""), System.currentTimeMillis() - startTime);
            // 发送事件
            Tracker.sendEvent(StringDecryptor.decrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackForeground(String title, boolean active) {
        JSONObject params = new JSONObject();
        try {
            // 每次上报事件的进入时间戳/1000 - 上次事件上报的进入时间戳/1000 d的值 精确到秒
            long d = 0;
            // Whole seconds since the previous call of this method or trackSessionDuration,
            // truncated by integer division: a gap of 10,900 ms reports 10, and the very first
            // call reports 0.
            if (lastResumeTime > 0) {
                d = (System.currentTimeMillis() - lastResumeTime) / 1000; // 转换为秒
            }
            // Updated before any property is added, so the next call measures from here even if
            // building or sending this event fails.
            lastResumeTime = System.currentTimeMillis(); // 更新当前时间
            params.put(StringDecryptor.decrypt(""), title);
            params.put(StringDecryptor.decrypt(""), active);
            params.put(StringDecryptor.decrypt(""), d);

            Tracker.sendEvent(StringDecryptor.decrypt(""), params);
            Logger.logDebug(StringDecryptor.decrypt(""), params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录一次事件
     *
     * @param eventId   事件ID
     * @param eventName 事件名称
     */
    public static void trackEventDetail(String eventId, String eventName, String param1) {
        // Only the id and name are logged; param1 goes into the event properties but not into the
        // log line.
        Logger.logDebug(StringDecryptor.decrypt(""), eventId + StringDecryptor.decrypt("") + eventName);
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecryptor.decrypt(""), eventId);
            params.put(StringDecryptor.decrypt(""), eventName);
            params.put(StringDecryptor.decrypt(""), param1);
            // 发送事件
            SensorsDataAPI.sharedInstance().track(StringDecryptor.decrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录开始时间
     */
    public static void markStartTime() {
        // Must run before the duration methods for their values to count from a real start rather
        // than from 0.
        startTime = System.currentTimeMillis();
    }

    public static void trackFailure(String reason) {
        // The failure counter is incremented and persisted first, then read back for both the
        // event property and the log line.
        int value = Preferences.getInt(StringDecryptor.decrypt(""), 0);
        Preferences.putInt(StringDecryptor.decrypt(""), value + 1);
        JSONObject object = new JSONObject();
        try {
            // The first property carries a fixed value, independent of reason.
            object.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            object.put(StringDecryptor.decrypt(""), reason);
            object.put(StringDecryptor.decrypt(""), Preferences.getInt(StringDecryptor.decrypt(""), 0));
            SensorsDataAPI.sharedInstance().track(StringDecryptor.decrypt(""), object);
            Logger.logInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + reason + StringDecryptor.decrypt("") + Preferences.getInt(StringDecryptor.decrypt(""), 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPlaceholder(String name) {
    }

    public static void trackPlaceholderDuration(String event, long durationMills) {
    }

    public static void trackSessionDuration(String title) {
        JSONObject params = new JSONObject();
        try {
            // 每次上报事件的进入时间戳/1000 - 上次事件上报的进入时间戳/1000 d的值 精确到秒
            long d = 0;
            // Shares lastResumeTime with trackForeground, so the gap covers whichever of the two
            // ran last, truncated to whole seconds the same way.
            if (lastResumeTime > 0) {
                d = (System.currentTimeMillis() - lastResumeTime) / 1000; // 转换为秒
            }
            lastResumeTime = System.currentTimeMillis(); // 更新当前时间
            params.put(StringDecryptor.decrypt(""), title);
            params.put(StringDecryptor.decrypt(""), d);
            Tracker.sendEvent(StringDecryptor.decrypt(""), params);
            Logger.logDebug(StringDecryptor.decrypt(""), params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
