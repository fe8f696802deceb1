// Stand-in for TalkingData GA, which no registry here serves. Its server can't be reached: the init
// record it would upload is written as one log line, tag "TalkingDataGA".
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class TalkingDataGA {
    public static void init(Context context, String appId, String channelId) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("type", "init");
        record.put("app_id", appId);
        record.put("channel", channelId);
        Log.i("TalkingDataGA", new JSONObject(record).toString());
    }
}
