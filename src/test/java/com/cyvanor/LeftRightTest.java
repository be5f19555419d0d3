/*
 * Drives the left-right test. Only taps that switch side count, and a repeated side breaks the
 * streak and vibrates. The end dialog reports the longest streak and the rate, and the settings
 * screen sets duration and vibration for the next run. The count appears on the side tapped last.
 */
package com.cyvanor;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cyvanor.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 and 8: the left-right test and its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class LeftRightTest {

    private Activity test;

    private void left() {
        tap(test.findViewById(R.id.id_left_touch_region_view));
    }

    private void right() {
        tap(test.findViewById(R.id.id_right_touch_region_view));
    }

    @Test
    public void alternatingSidesCountAndTheSameSideTwiceBreaksTheStreak() {
        test = openTest(R.id.button_left_right);
        left();
        right();
        // Before start is pressed, taps on either side count nothing and both sides stay blank.
        assertEquals("", text(test, R.id.id_left_touch_region_view) + text(test, R.id.id_right_touch_region_view));

        tapAfterPause(test.findViewById(R.id.button_start));
        left();
        right();
        left();
        assertEquals("3 次", text(test, R.id.id_left_touch_region_view));
        assertEquals("3", text(test, R.id.tv_cur_uninterrupted_number));
        // The same side twice is not counted, and with vibration on by default it buzzes for 60
        // ms.
        left();
        assertEquals("3 次", text(test, R.id.id_left_touch_region_view));
        assertEquals(60, vibrated(test));
        right();
        assertEquals("4 次", text(test, R.id.id_right_touch_region_view));
        // The next switch counts again but restarts the streak at 1; the best streak stays at 3.
        assertEquals("1", text(test, R.id.tv_cur_uninterrupted_number));
        assertEquals("3", text(test, R.id.tv_uninterrupted_number));

        advance(10000);
        String result = dialogText();
        assertTrue(result.contains("最大连续有效次数：3 次"));
        assertTrue(result.contains("点击次数：4 次"));
        // 4 counted taps in 10 s give 4 × 60 / 10 = 24 a minute.
        assertTrue(result.contains("本次手速：24 次/分钟"));
        assertEquals(24, prefs().getLeftRightBestApm());
        assertEquals("24", text(test, R.id.tv_history_best));
        tapDialogButton("确定");
        // A tap after the end changes nothing, and the right side still shows 4.
        left();
        assertEquals("4 次", text(test, R.id.id_right_touch_region_view));

        tapAfterPause(test.findViewById(R.id.button_reset));
        // Reset brings back the start button and clears the counts, the streak and the time.
        assertEquals(View.VISIBLE, test.findViewById(R.id.button_start).getVisibility());
        assertEquals("", text(test, R.id.id_right_touch_region_view));
        assertEquals("0", text(test, R.id.tv_uninterrupted_number));
        assertEquals("10.00", text(test, R.id.tv_time_display));
    }

    @Test
    public void settingsChooseTheDurationAndTurnVibrationOff() {
        test = openTest(R.id.button_left_right);
        tapAfterPause(test.findViewById(R.id.iv_setting));
        Activity setting = next();
        assertTrue(setting instanceof LeftRightSettingActivity);
        assertEquals("10s", text(setting, R.id.tv_left_right_click_time_bottom));
        tap(setting.findViewById(R.id.rl_left_right_click_time));
        assertTrue(dialogText().contains("左右点击测试时长"));
        // Index 0 is 5s.
        choose(0);
        assertEquals("5s", text(setting, R.id.tv_left_right_click_time_bottom));
        View toggle = setting.findViewById(R.id.toggle_left_right_shake);
        // Vibration starts on; one tap turns it off and stores false.
        assertEquals(R.drawable.toggle_on, shadowOf(toggle.getBackground()).getCreatedFromResId());
        tap(toggle);
        assertEquals(R.drawable.toggle_off, shadowOf(toggle.getBackground()).getCreatedFromResId());
        assertFalse(prefs().isLeftRightShake());

        tap(setting.findViewById(R.id.back));
        assertSame(test, top());
        assertEquals("左右点击测试5秒", text(test, R.id.title));
        assertEquals("5.00", text(test, R.id.tv_time_display));
        tapAfterPause(test.findViewById(R.id.button_start));
        left();
        // A repeated side with vibration off leaves the vibrator unused.
        left();
        assertEquals(0, vibrated(test));
        advance(5000);
        // The run ends after the chosen 5 s, and the result says so.
        assertTrue(dialogText().contains("时间：5 秒"));
    }
}
