// Stand-in for Tencent MTA's StatConfig, which no registry here serves: it keeps the settings it is given.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    static boolean debugEnable;
    static String installChannel;

    /**
     * Only stores the flag, which nothing here reads, whereas the real MTA turns on its debug
     * logging.
     */
    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setInstallChannel(Context context, String channel) {
        installChannel = channel;
    }
}
