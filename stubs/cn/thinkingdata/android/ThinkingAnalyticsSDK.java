// Stand-in for ThinkingData's ThinkingAnalyticsSDK, which no registry here serves. Its server can't be
// reached: it keeps what it is told and writes each record it would upload as one log line, tag "ThinkingData".
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH }

    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private final String appId;
    private final Map<String, Object> userProperties = new LinkedHashMap<>();
    private DynamicSuperPropertiesTracker tracker;
    private List<AutoTrackEventType> autoTrackTypes;
    /**
     * Stays null until identify is called, whereas the real SDK starts with a generated distinct
     * ID.
     */
    private String distinctId;

    private ThinkingAnalyticsSDK(String appId) {
        this.appId = appId;
    }

    /**
     * Ignores context and serverUrl, whereas the real sharedInstance uploads to serverUrl.
     */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (!instances.containsKey(appId)) instances.put(appId, new ThinkingAnalyticsSDK(appId));
        return instances.get(appId);
    }

    public void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        this.tracker = tracker;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        autoTrackTypes = eventTypes;
        if (eventTypes.contains(AutoTrackEventType.APP_START)) track("ta_app_start");
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, JSONObject properties) {
        Map<String, Object> merged = new LinkedHashMap<>();
        putAll(merged, tracker == null ? null : tracker.getDynamicSuperProperties(), true);
        putAll(merged, properties, true);
        upload("track", eventName, merged);
    }

    /**
     * Logs every user property kept so far, unlike the real user_set, which sends only the
     * properties passed in.
     */
    public void user_set(JSONObject properties) {
        putAll(userProperties, properties, true);
        upload("user_set", null, userProperties);
    }

    /**
     * Merges locally, skipping keys already held, and logs the whole map; the real user_setOnce
     * sends just the given properties.
     */
    public void user_setOnce(JSONObject properties) {
        putAll(userProperties, properties, false);
        upload("user_setOnce", null, userProperties);
    }

    private static void putAll(Map<String, Object> into, JSONObject from, boolean overwrite) {
        if (from == null) return;
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (overwrite || !into.containsKey(key)) into.put(key, from.opt(key));
        }
    }

    private void upload(String type, String eventName, Map<String, Object> properties) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("#type", type);
        if (eventName != null) record.put("#event_name", eventName);
        record.put("#distinct_id", distinctId);
        record.put("#app_id", appId);
        record.put("properties", new JSONObject(properties));
        Log.i("ThinkingData", new JSONObject(record).toString());
    }
}
