/*
 * Wraps MobclickAgent event tracking around a Context stored by init. init must run before track
 * or trackWithData, or those calls pass a null context. trackWithData copies a JSON object string
 * into a map for an event with attributes.
 */
package org.cocos2dx.javascript.sdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMSDK {
    private static Context ctx;
    private static String appKey = "YOUR_UMENG_APP_KEY";
    public static void init(Context ctx)
    {
        // 日志开关
        UMConfigure.setLogEnabled(false);
        // Kept for track and trackWithData, which take no context of their own.
        UMSDK.ctx = ctx;
        UMConfigure.init(UMSDK.ctx,appKey, "友盟",UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面统计类型
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }
    public static void track(String event)
    {
        MobclickAgent.onEvent(ctx, event);
    }
    public static void trackWithData(String event,String data)
    {
        // Invalid JSON makes the JSONObject constructor throw, so the event is still sent, with an
        // empty map.
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // 使用遍历器，遍历对象
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key,jsonObject.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MobclickAgent.onEventObject( ctx,event,map);
    }
}
