// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here:
// init only records that it ran; whether ads fill is a test switch (no fill by default, as with
// no network).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static volatile boolean initSuccess = false;
    private static volatile boolean adFill = false;
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        initSuccess = true;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    // Test hook: true once init has been called.
    public static boolean isInitSuccess() {
        return initSuccess;
    }

    // Test switch: whether later loads fill (true) or answer with an error (false, the default).
    // Only tests call this.
    public static void setAdFill(boolean fill) {
        adFill = fill;
    }

    static boolean isAdFill() {
        return adFill;
    }
}
