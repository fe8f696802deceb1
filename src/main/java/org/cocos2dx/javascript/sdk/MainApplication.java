/*
 * Initializes four analytics wrappers at process start; MTASDK must come before TDSDK, because
 * TDSDK's init tracks through MTASDK.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Application;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        TADSDK.init(this);
        MTASDK.init(this);
        TDSDK.init(this);
        UMSDK.init(this);
    }

}
