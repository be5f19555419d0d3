// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here:
// a filled banner is a placeholder view; a click on it stands for the user closing the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float widthDp;
    private final float heightDp;
    private final TextView view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dislikeDialog;
    private boolean destroyed;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        float density = context.getResources().getDisplayMetrics().density;
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? Math.round(widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp > 0 ? Math.round(heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        // A click acts as closing the ad and never calls onAdClicked, unlike the SDK, where a
        // click on the ad itself reports onAdClicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destroyed) {
                    return;
                }
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                } else if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "不感兴趣", false);
                }
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setSlideIntervalTime(int intervalMs) {
        // One placeholder only: nothing to rotate.
    }

    /**
     * Rendering always succeeds on the next looper turn with the requested dp size, and onAdShow
     * is never called, unlike the SDK, which reports the show.
     */
    public void render() {
        if (destroyed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view, widthDp, heightDp);
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // Not a download ad: no download events ever come.
    }

    public DislikeInfo getDislikeInfo() {
        List<FilterWord> words = new ArrayList<FilterWord>();
        words.add(new FilterWord("不感兴趣"));
        words.add(new FilterWord("重复推荐"));
        return new DislikeInfo(words, new PersonalizationPrompt());
    }

    public void setDislikeDialog(Dialog dialog) {
        this.dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
