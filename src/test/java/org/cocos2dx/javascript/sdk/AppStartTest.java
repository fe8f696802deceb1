/*
 * Checks, once Robolectric has started MainApplication from the manifest, that each analytics SDK
 * was set up in the expected order, judged by the lines the SDK classes wrote to the captured log
 * and by the settings UMConfigure kept.
 */
package org.cocos2dx.javascript.sdk;

import static org.cocos2dx.javascript.sdk.SdkLogs.assertInOrder;
import static org.junit.Assert.assertEquals;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestStartsEverySdkInOrder() {
        assertEquals(MainApplication.class, RuntimeEnvironment.getApplication().getClass());
        // Each part must turn up at or after where the previous one matched, so TalkingData init
        // precedes ThinkingData's user_set, ta_app_start and app_start, which precede MTA's
        // app_start and then Umeng.
        assertInOrder("TalkingDataGA: {\"type\":\"init\",\"app_id\":\"YOUR_TALKINGDATA_APP_ID\",\"channel\":\"测试A\"}",
                "ThinkingData: {\"#type\":\"user_set\"", "\"model\":\"A\"",
                "ThinkingData: {\"#type\":\"track\",\"#event_name\":\"ta_app_start\"",
                "ThinkingData: {\"#type\":\"track\",\"#event_name\":\"app_start\"", "\"level\":1,\"rank\":\"青铜\",\"energy\":0,\"item0\":0",
                "MTA: {\"type\":\"custom_event\",\"event\":\"app_start\"",
                "UMConfigure: ");
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("友盟", UMConfigure.sChannel);
        assertEquals(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
    }
}
