// Stand-in for the GDT ad SDK (com.qq.e), which cannot be had here:
// a splash fetch never fills; it answers onNoAD on the main looper, as with no network.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private static int fetchCount = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, nothing is put in container.
     */
    public void fetchAndShowIn(ViewGroup container) {
        fetchCount++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }

    // Test hook: how many times fetchAndShowIn has been called since this class was loaded.
    public static int getFetchCount() {
        return fetchCount;
    }
}
