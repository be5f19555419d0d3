/*
 * Shows the time elapsed since a wall-clock start on a TextView, using CountDownTimer only as a
 * periodic trigger. Each onTick splits the elapsed milliseconds into the hour, minute, second and
 * millisecond fields, and getCurTotalTime reads those same fields, so its value is only as fresh
 * as the last tick. stop() only stops display updates: ticks and onFinish still arrive, and
 * onFinish forwards to the listener set through setOnFinishListener.
 */
package com.cyvanor.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 正计时器，在 TextView 上显示从开始时间到现在经过的时间
 */
public class SimpleCountUpTimer extends CountDownTimer {

    private TextView tvDisplay;
    /**
     * Unit sizes in milliseconds: sec is 1000, min is 60000 and hr is 3600000.
     */
    private int sec = 1000;
    private int min = sec * 60;
    private int hr = min * 60;
    long lHr;
    long lMin;
    long lSec;
    long lMs;
    boolean isStop = false;
    public long startTime;
    private static final long DEFAULT_INTERVAL = 30;

    /**
     * This constructor leaves startTime at 0, so the public field must be assigned before the
     * first tick for the elapsed value to make sense.
     */
    public SimpleCountUpTimer(long millisInFuture, long countDownInterval, TextView display) {
        super(millisInFuture, countDownInterval);
        tvDisplay = display;
    }

    public SimpleCountUpTimer(long millisInFuture, TextView display,long startTime) {
        super(millisInFuture, DEFAULT_INTERVAL);
        this.startTime = startTime;
        tvDisplay = display;
        isStop  = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(isStop){
            return;
        }
        // Elapsed time uses the wall clock rather than millisUntilFinished, so the display follows
        // the real time since startTime even if ticks arrive late.
        long elapsed = System.currentTimeMillis() - startTime;   //当前时间与开始时间的时间差
        //毫秒 换算成小时 分 秒，剩余的毫秒
        lHr = elapsed / hr;
        // Example: an elapsed time of 75430 ms gives lHr 0, lMin 1, lSec 15 and lMs 430.
        lMin = (elapsed - lHr * hr) / min;
        lSec = (elapsed - (lHr * hr) - (lMin * min)) / sec;
        lMs = elapsed - (lHr * hr) - (lMin * min) - (lSec * sec);
        String sMin = getTime(lMin);
        String sSec = getTime(lSec);
        String sMs = getMs(lMs);
        // Under a minute the text shows only seconds and hundredths, such as "15.43"; from one
        // minute on it shows "01:15.43".
        if(lMin== 0){
            tvDisplay.setText(sSec + "." + sMs);
        }else{
            tvDisplay.setText(sMin + ":" + sSec + "." + sMs);
        }
    }

    /**
     *  获取当前经过的总秒数（分、秒及保留两位小数的毫秒部分）
     */
    public double getCurTotalTime(){
        // The millisecond remainder is rounded half-up to hundredths, so 430 ms becomes 0.43 and 1
        // min 15 s 430 ms gives 75.43.
        double fraction = new BigDecimal(lMs / 1000f).setScale(2, RoundingMode.HALF_UP).doubleValue();
        return lMin * 60 + lSec + fraction;
    }

    private String getTime(long time){
        return time >= 10 ? String.valueOf(time) : "0" + time;
    }

    // 将毫秒转换为两位的百分之一秒
    private String getMs(long time){
        // Truncates to hundredths of a second instead of rounding: 437 gives "43", 57 gives "05"
        // and 7 gives "00".
        String mS = String.valueOf(time);
        if(time >= 100){
            mS = mS.substring(0,mS.length() - 1);
        }else if(time >= 10){
            mS = "0" + mS.substring(0,1);
        }else{
            mS = "00";
        }
        return mS;
    }

    @Override
    public void onFinish() {
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    /**
     * Each timer has its own listener.
     */
    private OnFinishListener onFinishListener = null;

    public SimpleCountUpTimer setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
        return this;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public void stop(){
        isStop = true;
    }
}
