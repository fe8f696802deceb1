/*
 * Wraps the static StatService analytics calls in static methods for the app. init must run first
 * because it stores the Application whose context start, track and trackWithData use; before that,
 * those calls would throw a NullPointerException. start sets the install channel and then starts
 * the service with the stored key. trackWithData turns a JSON object string into Properties for a
 * key-value event.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Application;
import android.content.Context;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Iterator;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class MTASDK {
    private static String appKey = "YOUR_MTA_APP_KEY";
    private static Application app;
    public static void init(Application app)
    {
        MTASDK.app = app;
        StatConfig.setDebugEnable(false);
        StatService.registerActivityLifecycleCallbacks(app);
    }
    public static void onPause(Context context) {
        StatService.onPause(context);
    }

    public static void onResume(Context context) {
        StatService.onResume(context);
    }

    public static void start(String channel)
    {
        StatConfig.setInstallChannel(app.getApplicationContext(), channel);
        try {
            StatService.startStatService(app.getApplicationContext(), appKey, "3.4.2");
        } catch (MtaSDkException e) {
            // MTA初始化失败
            e.printStackTrace();
        }
    }
    public static void track(String event)
    {
        StatService.trackCustomEvent(app.getApplicationContext(),event);
    }
    public static void trackWithData(String event,String data)
    {
        // Invalid JSON makes the JSONObject constructor throw, so the event below is still sent,
        // but with empty Properties.
        Properties properties = new Properties();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // 使用遍历器，遍历对象
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                properties.put(key,jsonObject.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatService.trackCustomKVEvent( app.getApplicationContext(),event, properties);
    }
}
