/*
 * Checks the MTA wrapper by its JSON lines tagged MTA: the start record with its channel, custom
 * events with and without data, and page start and end for an activity and for a plain context.
 */
package org.cocos2dx.javascript.sdk;

import static org.cocos2dx.javascript.sdk.SdkLogs.assertInOrder;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MTASDKTest {
    @Test
    public void startSetsTheChannelFirst() {
        MTASDK.start("store_a");
        assertInOrder("MTA: {\"type\":\"start\",\"app_key\":\"YOUR_MTA_APP_KEY\",\"version\":\"3.4.2\",\"channel\":\"store_a\"}");
    }

    @Test
    public void eventsWithAndWithoutData() {
        MTASDK.track("level_start");
        MTASDK.trackWithData("level_end", "{\"level\":2}");
        // Data that is not JSON still sends the event, with empty properties.
        MTASDK.trackWithData("broken", "not json");
        assertInOrder("\"event\":\"level_start\"", "\"event\":\"level_end\",\"properties\":{\"level\":2}",
                "\"event\":\"broken\",\"properties\":{}");
    }

    @Test
    public void sessionLifecycle() {
        // setup() resumes the activity and pause() pauses it; the page_start and page_end lines
        // for android.app.Activity come from lifecycle callbacks, not from direct calls.
        Robolectric.buildActivity(Activity.class).setup().pause();
        MTASDK.onResume(RuntimeEnvironment.getApplication());
        MTASDK.onPause(RuntimeEnvironment.getApplication());
        assertInOrder("\"page_start\",\"page\":\"android.app.Activity\"", "\"page_end\",\"page\":\"android.app.Activity\"",
                "\"page_start\",\"page\":\"org.cocos2dx.javascript.sdk.MainApplication\"",
                "\"page_end\",\"page\":\"org.cocos2dx.javascript.sdk.MainApplication\"");
    }
}
