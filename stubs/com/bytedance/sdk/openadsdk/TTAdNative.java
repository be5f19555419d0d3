// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here:
// loads answer on the main looper, with an error unless TTAdSdk.setAdFill(true) was called.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private static final int NO_FILL_CODE = 20001;
    private static final String NO_FILL_MESSAGE = "no fill";

    private static int bannerRequestCount = 0;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * The timeout and the slot are ignored: the answer comes on the next main-looper turn and
     * onTimeout is never called, unlike the SDK, which fetches over the network within the
     * timeout.
     */
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        final boolean fill = TTAdSdk.isAdFill();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onSplashAdLoad(new TTSplashAd(context));
                } else {
                    listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
                }
            }
        });
    }

    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        bannerRequestCount++;
        final boolean fill = TTAdSdk.isAdFill();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
                    ads.add(new TTNativeExpressAd(context, adSlot.expressWidthDp, adSlot.expressHeightDp));
                    listener.onNativeExpressAdLoad(ads);
                } else {
                    listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
                }
            }
        });
    }

    // Test hook: every loadBannerExpressAd call since the class was loaded.
    public static int getBannerRequestCount() {
        return bannerRequestCount;
    }
}
