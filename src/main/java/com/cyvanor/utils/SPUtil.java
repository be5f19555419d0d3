/*
 * Wraps one named, private SharedPreferences file as typed getters and setters for counters, test
 * durations, vibration toggles, install-date parts and best scores. Each getter supplies its own
 * default when its key is absent. Each setter writes through one shared editor and commits at
 * once, so the value is stored when the setter returns.
 */
package com.cyvanor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    private SharedPreferences sp;
    /**
     * One editor is reused by every setter; each commit writes only the single put made just
     * before it.
     */
    private SharedPreferences.Editor editor;

    public SPUtil(Context context, String sharedName) {
        sp = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public int getCount() {
        return sp.getInt("count", 0);
    }

    public void setCount(int count) {
        editor.putInt("count", count);
        // commit() writes synchronously, blocking the calling thread until the value is stored.
        editor.commit();
    }

    public int getRsplashCount() {
        return sp.getInt("rsplashcount", 0);
    }

    public void setRsplashCount(int count) {
        editor.putInt("rsplashcount", count);
        editor.commit();
    }

    public int getClickTime() {
        // Defaults to 1, like the other two duration keys.
        return sp.getInt("ClickTime", 1);
    }

    public void setClickTime(int clickTime) {
        editor.putInt("ClickTime", clickTime);
        editor.commit();
    }


    public int getSlideTime() {
        // The slide settings screen uses this as an index into its duration labels, so the default
        // 1 means the second entry, not one second.
        return sp.getInt("SlideTime", 1);
    }

    public void setSlideTime(int slideTime) {
        editor.putInt("SlideTime", slideTime);
        editor.commit();
    }


    public int getLeftRightClickTime() {
        return sp.getInt("LeftRightClickTime", 1);
    }

    public void setLeftRightClickTime(int leftRightClickTime) {
        editor.putInt("LeftRightClickTime", leftRightClickTime);
        editor.commit();
    }

    public boolean isAgreePrivacy() {
        return sp.getBoolean("isAgreePrivacy", false);
    }

    public void setIsAgreePrivacy(boolean isAgreePrivacy) {
        editor.putBoolean("isAgreePrivacy", isAgreePrivacy);
        editor.commit();
    }

    public int getInstallYear() {
        // -1 marks a date part that was never saved.
        return sp.getInt("InstallYear", -1);
    }

    public void setInstallYear(int year) {
        editor.putInt("InstallYear", year);
        editor.commit();
    }

    public int getInstallMonth() {
        return sp.getInt("InstallMonth", -1);
    }

    public void setInstallMonth(int month) {
        editor.putInt("InstallMonth", month);
        editor.commit();
    }

    public int getInstallDay() {
        return sp.getInt("InstallDay", -1);
    }

    public void setInstallDay(int day) {
        editor.putInt("InstallDay", day);
        editor.commit();
    }

    public boolean isNeedSaveInstallDate() {
        // True when any of the three parts is still -1, e.g. year and month stored but day absent
        // still returns true; only all three stored gives false.
        if (-1 == getInstallYear() || -1 == getInstallMonth() || -1 == getInstallDay())
            return true;
        return false;
    }

    public int getAnimationTime() {
        // Defaults to 2, unlike the duration keys above.
        return sp.getInt("AnimationTime", 2);
    }

    public void setAnimationTime(int animationTime) {
        editor.putInt("AnimationTime", animationTime);
        editor.commit();
    }

    public int getFlashWay() {
        return sp.getInt("FlashWay", 0);
    }

    public void setFlashWay(int flashWay) {
        editor.putInt("FlashWay", flashWay);
        editor.commit();
    }

    public int getFlashWayChange() {
        // Defaults to -1 rather than 0, so an unset value differs from FlashWay's default of 0.
        return sp.getInt("FlashWayChange", -1);
    }

    public void setFlashWayChange(int flashWayChange) {
        editor.putInt("FlashWayChange", flashWayChange);
        editor.commit();

    }

    public boolean isFlashPlay() {
        return sp.getBoolean("isFlashPlay", false);
    }

    public void setFlashPlay(boolean flashPlay) {
        editor.putBoolean("isFlashPlay", flashPlay);
        editor.commit();
    }

    public long getApplyStatePerTime() {
        // Stored as a long, with -1 returned when absent.
        return sp.getLong("ApplyStatePerTime", -1);
    }

    public void setApplyStatePerTime(long applyStatePerTime) {
        editor.putLong("ApplyStatePerTime", applyStatePerTime);
        editor.commit();
    }

    public boolean isLeftRightShake() {
        // The three vibration toggles default to true, so vibration is on until it is turned off.
        return sp.getBoolean("LeftRightShake", true);
    }

    public void setLeftRightShake(boolean leftRightShake) {
        editor.putBoolean("LeftRightShake", leftRightShake);
        editor.commit();
    }

    public boolean isOrderClickShake() {
        return sp.getBoolean("OrderClickShake", true);
    }

    public void setOrderClickShake(boolean orderClickShake) {
        editor.putBoolean("OrderClickShake", orderClickShake);
        editor.commit();
    }

    public boolean isSlideShake() {
        return sp.getBoolean("SlideShake", true);
    }

    public void setSlideShake(boolean slideShake) {
        editor.putBoolean("SlideShake", slideShake);
        editor.commit();
    }

    public int getBestScore() {
        return sp.getInt("BestScore", 0);
    }

    public void saveBestScore(int bestScore) {
        // Overwrites the stored value without comparing it to getBestScore().
        editor.putInt("BestScore", bestScore);
        editor.commit();
    }

    public int getClickBestApm() {
        return sp.getInt("ClickBestApm", 0);
    }

    public void setClickBestApm(int clickBestApm) {
        editor.putInt("ClickBestApm", clickBestApm);
        editor.commit();
    }

    public int getLeftRightBestApm() {
        return sp.getInt("LeftRightBestApm", 0);
    }

    public void setLeftRightBestApm(int leftRightBestApm) {
        editor.putInt("LeftRightBestApm", leftRightBestApm);
        editor.commit();
    }

    public int getSlideBestApm() {
        return sp.getInt("SlideBestApm", 0);
    }

    public void setSlideBestApm(int slideBestApm) {
        editor.putInt("SlideBestApm", slideBestApm);
        editor.commit();
    }

    public int getOrderBestApm() {
        return sp.getInt("OrderBestApm", 0);
    }

    public void setOrderBestApm(int orderBestApm) {
        editor.putInt("OrderBestApm", orderBestApm);
        editor.commit();
    }
}
