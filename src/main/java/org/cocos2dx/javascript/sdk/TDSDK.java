/*
 * Wraps a single ThinkingAnalyticsSDK instance created by init, which every other method needs;
 * until init runs they return without doing anything. Plain and JSON events go both to this
 * instance and to MTASDK, so MTASDK.init must already have run. The user-property calls parse a
 * JSON string and either overwrite values or fill only unset ones, while the event name they take
 * is only logged. Logging stays off unless setDebugEnable(true) is called.
 */
package org.cocos2dx.javascript.sdk;

import android.content.Context;
import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TDSDK {
    private static String serviceUrl ="https://receiver.ta.thinkingdata.cn";
    private static String appid = "YOUR_THINKINGDATA_APP_ID";
    private static ThinkingAnalyticsSDK _tdInstance;
    private static boolean isLog = false;
    public static void init(Context ctx)
    {
        // A second call returns early, so the tracker, user properties and auto-track list are set
        // up only once.
        if(_tdInstance != null) return;
        _tdInstance = ThinkingAnalyticsSDK.sharedInstance(ctx, appid, serviceUrl);

        //动态设置以后访问App的通用属性
        _tdInstance.setDynamicSuperPropertiesTracker(new ThinkingAnalyticsSDK.DynamicSuperPropertiesTracker() {
            @Override
            public JSONObject getDynamicSuperProperties() {
                // 返回您要获取的用户动态属性，不要返回null

                JSONObject jsonObject = new JSONObject();
                // These values are fixed, so every event carries the same level, rank, energy and
                // item0 until updateDynamicCommonProperty replaces the tracker.
                try {
                    jsonObject.put("level",1);
                    jsonObject.put("rank","青铜");
                    jsonObject.put("energy",0);
                    jsonObject.put("item0",0);//数量
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        });


        // Sets user properties that overwrite existing ones; a JSON error here is only printed,
        // and init goes on.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel","安卓");
            jsonObject.put("game","奔跑吧！兔子--- 我走位贼溜");
            jsonObject.put("version","1.0.0");
            jsonObject.put("model","A");
            _tdInstance.user_set(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypes = new ArrayList<>();
    //添加需要追踪的事件类型
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        eventTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        _tdInstance.enableAutoTrack(eventTypes);
        // Sends app_start through track, which also calls MTASDK.track; this relies on MTASDK.init
        // having run already, as MainApplication arranges.
        track("app_start");
        // isLog is still false here unless setDebugEnable was called before init.
        if(isLog) Log.i("TDSDK", "init success");
    }
    public static void setDebugEnable(boolean enable)
    {
        isLog = enable;
    }
    public static void setUserId(String userid)
    {
        if (_tdInstance == null) return;
        _tdInstance.identify(userid);
    }
    public static void track(String event)
    {
        if(_tdInstance == null) return;
        _tdInstance.track(event);
        // Forwarding happens only when the instance exists, so events sent before init reach
        // neither service.
        MTASDK.track(event);
        if(isLog) Log.i("TDSDK", "(事件)"+event);
    }
    public static void track(String event,String properties)
    {
        if(_tdInstance == null) return;
        if(isLog) Log.i("TDSDK", "(事件)"+event+"    (数据)"+properties);
        // The MTASDK copy is sent before parsing. On invalid JSON it still goes out, with empty
        // properties, while the event below is skipped.
        MTASDK.trackWithData(event,properties);
        try {
            JSONObject jsonObject = new JSONObject(properties);
            _tdInstance.track(event, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public static void trackUser(String event,String properties)
    {
        if(_tdInstance == null) return;
        if(isLog) Log.i("TDSDK", "(事件)"+event+"    (数据)"+properties);
        //覆盖设置用户属性
        try {
            // The event name is only logged; only the properties are sent, and they overwrite
            // existing values.
            JSONObject jsonObject = new JSONObject(properties);
            _tdInstance.user_set(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void trackUserOnce(String event,String properties)
    {
        if(_tdInstance == null) return;
        if(isLog) Log.i("TDSDK", "(事件)"+event+"    (数据)"+properties);
        //仅首次设置用户属性，已有值不覆盖
        try {
            // user_setOnce keeps values that are already set; here too the event name is only
            // logged.
            JSONObject jsonObject = new JSONObject(properties);
            _tdInstance.user_setOnce(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the tracker set in init. The properties string is parsed again each time the
     * tracker is queried, and invalid JSON yields an empty object.
     */
    public static void updateDynamicCommonProperty(final String properties)
    {
        // Before init there is no instance, so the update is dropped rather than kept for later.
        if (_tdInstance == null) return;
        //动态设置以后访问App的通用属性
        _tdInstance.setDynamicSuperPropertiesTracker(new ThinkingAnalyticsSDK.DynamicSuperPropertiesTracker() {
            @Override
            public JSONObject getDynamicSuperProperties() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(properties);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        });
    }
}
