// Stand-in for Tencent MTA's StatService, which no registry here serves. Its server can't be reached:
// each record it would upload is written as one log line, tag "MTA".
package com.tencent.stat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { onResume(activity); }
            @Override public void onActivityPaused(Activity activity) { onPause(activity); }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    public static void onResume(Context context) {
        upload("page_start", "page", context.getClass().getName());
    }

    public static void onPause(Context context) {
        upload("page_end", "page", context.getClass().getName());
    }

    public static void startStatService(Context context, String appKey, String version) throws MtaSDkException {
        upload("start", "app_key", appKey, "version", version);
    }

    public static void trackCustomEvent(Context context, String event, String... args) {
        upload("custom_event", "event", event, "args", new JSONArray(Arrays.asList(args)));
    }

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
        upload("custom_event", "event", event, "properties", new JSONObject((Map) properties));
    }

    private static void upload(String type, Object... keysAndValues) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("type", type);
        for (int i = 0; i < keysAndValues.length; i += 2) record.put((String) keysAndValues[i], keysAndValues[i + 1]);
        record.put("channel", StatConfig.installChannel);
        Log.i("MTA", new JSONObject(record).toString());
    }
}
