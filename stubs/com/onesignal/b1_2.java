// Stand-in for the OneSignal push SDK's entry class (push is an outside service that can't be had here).
// It keeps the log levels and app id the app hands it and does no network work.
package com.onesignal;

import android.content.Context;

public class b1_2 {
    /** Log level for logcat. */
    public static int g;
    /** Log level for visual alerts. */
    public static int f;

    public static Context context;
    public static String appId;

    /** Starts the SDK with the application context. */
    public static void x(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Sets the push app id. */
    public static void M(String id) {
        appId = id;
    }
}
