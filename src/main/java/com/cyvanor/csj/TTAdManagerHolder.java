/*
 * Initialises the CSJ ad SDK with the app's id and name, and hands out its ad manager.
 */
package com.cyvanor.csj;

import android.content.Context;

import com.cyvanor.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲SDK的初始化及TTAdManager的获取
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    /**
     * Does not call init itself; it returns whatever manager the SDK has at the time.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Initialises the SDK once per process; later calls do nothing.
     */
    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_CSJ_APP_ID")
                    .appName(context.getString(R.string.app_name))
                    .build());
            // Set only after TTAdSdk.init returns, so a call that throws leaves the flag false and
            // the next call tries again.
            sInit = true;
        }
    }
}
