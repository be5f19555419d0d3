/*
 * Drives the slide test by swiping its image. A swipe counts only while a run is going, and only
 * an upward one that is quick and mostly vertical, as the miss cases show. Each counted swipe adds
 * a view to main_rl that rises and fades to zero alpha and is then removed from the layout. When
 * the run ends, a dialog reports the count and the rate, and the rate becomes the stored best.
 */
package com.cyvanor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.cyvanor.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 and 12: the slide test and its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SlideTest {

    private Activity test;

    private void swipeImage(float dx, float dy, long millis) {
        swipe(test.findViewById(R.id.iv_cp), dx, dy, millis);
    }

    @Test
    public void aQuickUpwardSwipeCountsAndItsImageRisesAndFades() {
        test = openTest(R.id.button_slide);
        // Before start is tapped, a good swipe must leave the count at 0.
        swipeImage(0, -80, 200);
        assertEquals("0", text(test, R.id.slide_num));

        tapAfterPause(test.findViewById(R.id.button_start));
        ViewGroup main = test.findViewById(R.id.main_rl);
        int children = main.getChildCount();
        final List<View> added = new ArrayList<>();
        // Added views are recorded so the animated image can still be checked after it has left
        // the layout; removals need no record, because the child count is compared directly.
        main.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        swipeImage(0, -80, 200);
        assertEquals("1", text(test, R.id.slide_num));
        assertEquals(1, added.size());
        // The looper plays the animation out; the image is then gone from the layout.
        assertEquals(children, main.getChildCount());
        View rising = added.get(0);
        // Alpha 0 and a negative translation are the end of the rise and fade.
        assertEquals(0f, rising.getAlpha(), 0.01f);
        assertTrue(rising.getTranslationY() < 0);

        advance(10000);
        String result = dialogText();
        assertTrue(result.contains("总滑动次数：1 次"));
        assertTrue(result.contains("最大连续有效滑动次数：1 次"));
        // One swipe in a 10 s run gives 60 × 1 / 10 = 6 per minute.
        assertTrue(result.contains("本次手速：6 次/分钟"));
        assertEquals(6, prefs().getSlideBestApm());
        assertEquals("6", text(test, R.id.tv_history_best));
        tapDialogButton("确定");
        // Once the run has ended, a good swipe must not change the count.
        swipeImage(0, -80, 200);
        assertEquals("1", text(test, R.id.slide_num));

        tapAfterPause(test.findViewById(R.id.button_reset));
        assertEquals("0", text(test, R.id.slide_num));
        // After reset the clock shows the full 10 s again.
        assertEquals("10.00", text(test, R.id.tv_time_display));
        assertEquals(View.VISIBLE, test.findViewById(R.id.button_start).getVisibility());
    }

    @Test
    public void anySwipeButAQuickUpwardOneBreaksTheStreak() {
        test = openTest(R.id.button_slide);
        tapAfterPause(test.findViewById(R.id.button_start));
        // Each row is dx, dy and duration: a downward swipe, an upward one taking 1200, and one
        // whose sideways 90 exceeds its upward 60.
        float[][] misses = {{0, 80, 200}, {0, -80, 1200}, {90, -60, 200}};
        for (float[] miss : misses) {
            // A good swipe first builds a streak of 1, so each miss can be seen to reset it while
            // leaving the total unchanged.
            swipeImage(0, -80, 200);
            assertEquals("1", text(test, R.id.tv_cur_uninterrupted_number));
            String count = text(test, R.id.slide_num);
            swipeImage(miss[0], miss[1], (long) miss[2]);
            assertEquals("0", text(test, R.id.tv_cur_uninterrupted_number));
            assertEquals(count, text(test, R.id.slide_num));
        }
        assertEquals(60, vibrated(test));
    }

    @Test
    public void settingsChooseTheDurationAndTurnVibrationOff() {
        test = openTest(R.id.button_slide);
        tapAfterPause(test.findViewById(R.id.iv_setting));
        Activity setting = next();
        tap(setting.findViewById(R.id.rl_slide_time));
        assertTrue(dialogText().contains("快速滑动测试时长"));
        // The first choice in the duration dialog must be 5 s, as the label and the title then
        // show.
        choose(0);
        assertEquals("5s", text(setting, R.id.tv_slide_time_bottom));
        View toggle = setting.findViewById(R.id.toggle_slide_shake);
        tap(toggle);
        assertEquals(R.drawable.toggle_off, shadowOf(toggle.getBackground()).getCreatedFromResId());
        assertFalse(prefs().isSlideShake());

        tap(setting.findViewById(R.id.back));
        assertEquals("快速滑动测试5秒", text(test, R.id.title));
        tapAfterPause(test.findViewById(R.id.button_start));
        // A downward swipe is a miss, and with vibration off it must not vibrate.
        swipeImage(0, 80, 200);
        assertEquals(0, vibrated(test));
        advance(5000);
        assertTrue(dialogText().contains("时间：5 秒"));
    }
}
