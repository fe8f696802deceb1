/*
 * Test helper that asserts given fragments appear in order in the captured log.
 */
package org.cocos2dx.javascript.sdk;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLog;

/** Reads what the SDKs wrote to Android's log. */
final class SdkLogs {
    static void assertInOrder(String... parts) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) text.append(item.tag).append(": ").append(item.msg).append('\n');
        int at = 0;
        for (String part : parts) {
            // The search starts at the previous match's start, not its end, so parts "ab" then "a"
            // both match at 0 in "ab".
            at = text.indexOf(part, at);
            assertTrue(part + " after the one before, in\n" + text, at >= 0);
        }
    }
}
