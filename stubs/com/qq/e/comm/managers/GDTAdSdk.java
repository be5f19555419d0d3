// Stand-in for the GDT ad SDK (com.qq.e), which cannot be had here:
// init only records that it ran.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private static volatile boolean initialized = false;

    public static void init(Context context, String appId) {
        initialized = true;
    }

    // Test hook: true once init has been called.
    public static boolean isInitialized() {
        return initialized;
    }
}
