/*
 * The calls run in session order: MTA and Umeng are resumed first and paused last, with the events
 * and ThinkingData calls in between. Nothing is asserted, so the printed lines are the only
 * result.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game scripts' part once Robolectric has started the app from the manifest: calls the
 * wrappers as the scripts and the game's activity would, then prints what each SDK logged.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {
    @Test
    public void play() {
        com.umeng.commonsdk.statistics.common.ULog.DEBUG = true;
        // get() only constructs the activity, so no lifecycle callbacks fire, and the session
        // start and end come solely from the explicit onResume and onPause calls.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        MTASDK.start("example");
        MTASDK.onResume(activity);
        UMSDK.onResume(activity);
        MTASDK.track("level_start");
        MTASDK.trackWithData("level_end", "{\"level\":2,\"win\":true}");
        TDSDK.setUserId("player-1");
        TDSDK.trackUser("profile", "{\"coins\":100}");
        TDSDK.trackUserOnce("first_seen", "{\"coins\":5,\"first_day\":\"2026-12-16\"}");
        TDSDK.updateDynamicCommonProperty("{\"level\":2,\"rank\":\"白银\"}");
        TDSDK.track("shop_open");
        TDSDK.track("buy", "{\"item\":\"carrot\",\"count\":3}");
        UMSDK.track("level_start");
        UMSDK.trackWithData("level_end", "{\"level\":2}");
        MTASDK.onPause(activity);
        UMSDK.onPause(activity);
        System.out.println("MainApplication started from the manifest: " + activity.getApplication().getClass().getName());
        // The dump also holds the lines written during app start, since the log is not cleared
        // here.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
