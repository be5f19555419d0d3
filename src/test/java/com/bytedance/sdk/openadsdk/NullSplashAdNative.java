package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** For the splash test: a CSJ loader whose splash load calls back with a null ad. */
public class NullSplashAdNative extends TTAdNative {

    public NullSplashAdNative(Context context) {
        super(context);
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        // This calls back at once with no ad and ignores the timeout, so the splash takes its
        // no-ad path straight away.
        listener.onSplashAdLoad(null);
    }
}
