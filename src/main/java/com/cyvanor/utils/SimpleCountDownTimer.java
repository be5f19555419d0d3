/*
 * A countdown that writes the time left onto a TextView every 30 ms, as seconds with two decimals.
 * It ends on 0.00 and then calls an optional listener.
 */
package com.cyvanor.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时器，在 TextView 上显示剩余的秒数（保留两位小数）
 */
public class SimpleCountDownTimer extends CountDownTimer {

    private TextView tvDisplay;
    private static final long DEFAULT_INTERVAL = 30;
    private OnFinishListener onFinishListener = null;

    public SimpleCountDownTimer(long millisInFuture, TextView display) {
        super(millisInFuture, DEFAULT_INTERVAL);
        tvDisplay = display;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 9870 ms shows as 9.87: whole seconds, then hundredths.
        tvDisplay.setText(millisUntilFinished / 1000 + "." + String.format("%02d", millisUntilFinished % 1000 / 10));
    }

    @Override
    public void onFinish() {
        // The last tick can still read above zero, so the end is written out explicitly before the
        // listener runs.
        tvDisplay.setText("0.00");
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    /**
     * Returns this so the listener can be set in the same expression that builds the timer.
     */
    public SimpleCountDownTimer setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
        return this;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
