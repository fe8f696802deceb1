/*
 * Checks the ThinkingData wrapper through the ThinkingData, MTA and TDSDK log lines: events
 * mirrored to MTA, common properties set at init then replaced, the user ID, user properties,
 * debug logging and silence before init. Two tests reset the wrapper's private instance by
 * reflection and end by initialising it again.
 */
package org.cocos2dx.javascript.sdk;

import static org.cocos2dx.javascript.sdk.SdkLogs.assertInOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;
import cn.thinkingdata.android.ThinkingAnalyticsSDK.DynamicSuperPropertiesTracker;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TDSDKTest {
    /**
     * Nulls TDSDK's private _tdInstance so the wrapper acts as if never initialised, and clears
     * the log so assertions see only later lines.
     */
    private static void forgetInit() throws Exception {
        Field instance = TDSDK.class.getDeclaredField("_tdInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowLog.clear();
    }

    @Test
    public void eventsReachThinkingDataAndMta() {
        TDSDK.track("shop_open");
        TDSDK.track("buy", "{\"count\":3}");
        TDSDK.track("broken", "not json");
        // A plain event logs ThinkingData then MTA, but an event with data logs MTA first, so the
        // expected parts follow that order.
        assertInOrder("ThinkingData: {\"#type\":\"track\",\"#event_name\":\"shop_open\"", "MTA: {\"type\":\"custom_event\",\"event\":\"shop_open\"",
                "MTA: {\"type\":\"custom_event\",\"event\":\"buy\",\"properties\":{\"count\":3}",
                "ThinkingData: {\"#type\":\"track\",\"#event_name\":\"buy\"", "\"count\":3}}",
                "MTA: {\"type\":\"custom_event\",\"event\":\"broken\"");
        // Only the MTA line mentions broken: data that is not JSON stops the ThinkingData record
        // but not the MTA one.
        assertEquals(1, ShadowLog.getLogs().stream().filter(item -> item.msg.contains("broken")).count());
    }

    @Test
    public void commonPropertiesFromInitThenReplaced() throws Exception {
        TDSDK.track("a");
        TDSDK.updateDynamicCommonProperty("{\"level\":5}");
        TDSDK.track("b", "{\"count\":1}");
        TDSDK.updateDynamicCommonProperty("not json");
        Field instance = TDSDK.class.getDeclaredField("_tdInstance"), tracker = ThinkingAnalyticsSDK.class.getDeclaredField("tracker");
        instance.setAccessible(true);
        tracker.setAccessible(true);
        // Replacement data that is not JSON leaves the tracker returning an empty object, not the
        // previous level 5.
        assertEquals("{}", ((DynamicSuperPropertiesTracker) tracker.get(instance.get(null))).getDynamicSuperProperties().toString());
        TDSDK.track("c");
        // Event a carries the common properties from init, b merges the replaced level 5 with its
        // own count 1, and c gets empty properties.
        assertInOrder("\"a\",\"#distinct_id\"", "\"properties\":{\"level\":1,\"rank\":\"青铜\",\"energy\":0,\"item0\":0}}",
                "\"properties\":{\"level\":5,\"count\":1}}", "\"c\",\"#distinct_id\"", "\"properties\":{}}");
    }

    @Test
    public void userIdIsCarriedByLaterEvents() {
        TDSDK.setUserId("player-7");
        TDSDK.track("a");
        assertInOrder("\"#event_name\":\"a\",\"#distinct_id\":\"player-7\"");
    }

    @Test
    public void userPropertiesSetAndSetOnce() {
        TDSDK.trackUser("profile", "{\"coins\":1}");
        TDSDK.trackUser("profile", "{\"coins\":2}");
        TDSDK.trackUserOnce("first", "{\"coins\":3,\"day\":1}");
        // The set-once call keeps coins at 2 and adds only day.
        assertInOrder("\"coins\":1}", "\"coins\":2}", "\"coins\":2,\"day\":1}");
    }

    @Test
    public void debugLogCoversInitAndEveryCall() throws Exception {
        forgetInit();
        TDSDK.setDebugEnable(true);
        TDSDK.init(RuntimeEnvironment.getApplication());
        TDSDK.track("a");
        TDSDK.track("b", "{}");
        TDSDK.trackUser("c", "{}");
        TDSDK.trackUserOnce("d", "{}");
        TDSDK.setDebugEnable(false);
        TDSDK.track("e");
        assertInOrder("TDSDK: init success", "TDSDK: (事件)a", "TDSDK: (事件)b", "TDSDK: (事件)c", "TDSDK: (事件)d");
        // Counting every TDSDK line makes any extra or missing line fail, including one for e
        // after debug is switched off.
        assertEquals(6, ShadowLog.getLogsForTag("TDSDK").size());
    }

    @Test
    public void callsBeforeInitDoNothing() throws Exception {
        forgetInit();
        TDSDK.setUserId("x");
        TDSDK.track("a");
        TDSDK.track("b", "{}");
        TDSDK.trackUser("c", "{}");
        TDSDK.trackUserOnce("d", "{}");
        TDSDK.updateDynamicCommonProperty("{}");
        // Before init every call does nothing, not even the MTA copy of an event.
        assertTrue(ShadowLog.getLogs().isEmpty());
        TDSDK.init(RuntimeEnvironment.getApplication());
    }
}
