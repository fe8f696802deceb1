/*
 * Checks the Umeng wrapper: a plain event reaches Umeng's event table in its database, event data
 * becomes a map, and session calls reach MobclickAgent, the last two judged by Umeng's own debug
 * log lines.
 */
package org.cocos2dx.javascript.sdk;

import static org.cocos2dx.javascript.sdk.SdkLogs.assertInOrder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.HandlerThread;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.service.UMGlobalContext;
import com.umeng.commonsdk.statistics.common.ULog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UMSDKTest {
    @Test
    public void plainEventLandsInUmengsStore() {
        UMSDK.track("plain_event");
        // Umeng does its work on a thread named work_thread; idling that thread's looper runs the
        // queued work so the event is stored before it is counted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("work_thread")) shadowOf(((HandlerThread) thread).getLooper()).idle();
        }
        Context context = UMGlobalContext.getAppContext();
        MobclickAgent.onKillProcess(context);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("ua.db").getPath(), null, 0);
        // Exactly one row of table __et must have plain_event in column __e.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "__et", "__e = ?", new String[] {"plain_event"}));
    }

    @Test
    public void eventWithDataBecomesAMap() {
        ULog.DEBUG = true;
        UMConfigure.setLogEnabled(true);
        UMSDK.trackWithData("level_end", "{\"level\":2}");
        UMSDK.trackWithData("broken", "not json");
        // The data that is not JSON still reaches Umeng as an empty map, which Umeng reports with
        // the last line.
        assertInOrder("ekv event json is {\"id\":\"level_end\"", "\"level\":2", "map没有加入K-V值");
    }

    @Test
    public void sessionCallsReachUmeng() {
        UMConfigure.setLogEnabled(true);
        // Even with a null activity, both calls reach MobclickAgent, as its log lines show.
        UMSDK.onResume(null);
        UMSDK.onPause(null);
        assertInOrder("MobclickAgent.onResume", "MobclickAgent.onPause");
    }
}
