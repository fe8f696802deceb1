/*
 * Starts the TalkingDataGA analytics library once, with a fixed app ID and channel name, from
 * MainApplication.
 */
package org.cocos2dx.javascript.sdk;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataGA;

public class TADSDK {
    private static String appID=  "YOUR_TALKINGDATA_APP_ID";

    public static void init(Context ctx)
    {
        TalkingDataGA.init(ctx,appID,"测试A");

    }

}
