/*
 * Drives the quick-click test through its screen: a run started by the first tap, the count and
 * rate shown at the end, the stored best, reset, the back-key prompt and the duration chosen in
 * settings. Each test opens the screen fresh from the launcher. Buttons are tapped after a
 * one-second pause so the app's double-tap guard lets them through.
 */
package com.cyvanor;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cyvanor.AppHost.*;
import static org.junit.Assert.*;

/** Jobs 5 and 6: the quick click test and its duration setting. */
@RunWith(RobolectricTestRunner.class)
public class ClickTest {

    private Activity click;

    /**
     * Taps with no pause between them; the counts below show that each of these taps is counted.
     */
    private void tapArea(int times) {
        for (int i = 0; i < times; i++) {
            tap(click.findViewById(R.id.id_touch_region_view));
        }
    }

    @Test
    public void aRunCountsTapsShowsTheRateAndStoresANewBest() {
        click = openTest(R.id.button_click);
        assertEquals("快速点击测试10秒", text(click, R.id.title));
        assertEquals("点击开始", text(click, R.id.id_touch_region_view));
        // The first tap only starts the run, so it shows 0 and is not counted.
        tapArea(1);
        assertEquals("0 次", text(click, R.id.id_touch_region_view));
        advance(2000);
        // Two seconds into the default ten, the display reads 7 or 8 with two decimals, which
        // leaves room for tick timing.
        assertTrue(text(click, R.id.tv_time_display).matches("[78]\\.\\d\\d"));
        tapArea(40);
        assertEquals("40 次", text(click, R.id.id_touch_region_view));
        advance(8000);

        String result = dialogText();
        assertTrue(result.contains("点击次数：40 次"));
        // 40 taps in 10 s scale to 40 × 60 / 10 = 240 a minute. That beats the empty best, so it
        // is stored and shown.
        assertTrue(result.contains("本次手速：240 次/分钟"));
        assertTrue(result.contains("您创造了新的记录"));
        assertEquals("0.00", text(click, R.id.tv_time_display));
        assertEquals(240, prefs().getClickBestApm());
        assertEquals("240", text(click, R.id.tv_history_best));
        tapDialogButton("确定");

        // Taps after the run ends are ignored, and the count stays at 40.
        tapArea(1);
        assertEquals("40 次", text(click, R.id.id_touch_region_view));
        tapAfterPause(click.findViewById(R.id.button_show_res));
        assertEquals(result, dialogText());
        tapDialogButton("确定");

        tapAfterPause(click.findViewById(R.id.button_reset));
        assertEquals("点击开始", text(click, R.id.id_touch_region_view));
        assertEquals("10.00", text(click, R.id.tv_time_display));
        assertEquals(View.INVISIBLE, click.findViewById(R.id.button_show_res).getVisibility());
    }

    @Test
    public void theRateScalesEachDurationToAMinute() {
        // 60 divided by each duration. With 3 counted taps the rate is 3 × perTap a minute; for 5
        // s that is 36.
        int[] perTap = {12, 6, 2, 1};
        int[] seconds = {5, 10, 30, 60};
        for (int choice = 0; choice < 4; choice++) {
            prefs().setClickTime(choice);
            prefs().setClickBestApm(0);
            click = openTest(R.id.button_click);
            // Four taps: the first starts the run and three are counted.
            tapArea(4);
            advance(seconds[choice] * 1000L);
            assertTrue(dialogText().contains("本次手速：" + 3 * perTap[choice] + " 次/分钟"));
        }
    }

    @Test
    public void aBestIsKeptUnlessBeaten() {
        prefs().setClickBestApm(100);
        click = openTest(R.id.button_click);
        // Ten counted taps in 10 s make 60 a minute, short of the stored 100, so the best stays.
        tapArea(11);
        advance(10000);
        assertTrue(dialogText().contains("历史最佳手速：100 次/分钟"));
        assertTrue(dialogText().contains("继续努力吧"));
        assertEquals(100, prefs().getClickBestApm());
    }

    @Test
    public void resetAndSettingsAreLockedDuringARun() {
        click = openTest(R.id.button_click);
        tapArea(3);
        // Three taps count two; reset during the run changes nothing, and settings opens no
        // screen.
        tapAfterPause(click.findViewById(R.id.button_reset));
        assertEquals("2 次", text(click, R.id.id_touch_region_view));
        tapAfterPause(click.findViewById(R.id.iv_setting));
        assertNull(next());
    }

    @Test
    public void backAsksToConfirmOnlyOnceARunHasStarted() {
        click = openTest(R.id.button_click);
        pressKey(click, KeyEvent.KEYCODE_BACK);
        // Before any tap, back finishes the screen at once.
        assertTrue(click.isFinishing());

        click = openTest(R.id.button_click);
        tapArea(1);
        pressKey(click, KeyEvent.KEYCODE_BACK);
        // Once the run has started, back asks first, and 取消 keeps the screen.
        assertFalse(click.isFinishing());
        assertTrue(dialogText().contains("您确定要退出吗？"));
        tapDialogButton("取消");
        assertFalse(click.isFinishing());
        pressKey(click, KeyEvent.KEYCODE_BACK);
        tapDialogButton("确定");
        assertTrue(click.isFinishing());
    }

    @Test
    public void theChosenDurationSetsTitleAndTimeOnReturn() {
        click = openTest(R.id.button_click);
        tapAfterPause(click.findViewById(R.id.iv_setting));
        Activity setting = next();
        assertEquals("10s", text(setting, R.id.tv_click_time_bottom));
        tap(setting.findViewById(R.id.rl_click_time));
        // Index 2 is the third label, 30s, and is stored as that index.
        choose(2);
        assertEquals("30s", text(setting, R.id.tv_click_time_bottom));
        assertEquals(2, prefs().getClickTime());

        tap(setting.findViewById(R.id.back));
        assertSame(click, top());
        // Back on the test screen, the title and time follow the new duration.
        assertEquals("快速点击测试30秒", text(click, R.id.title));
        assertEquals("30.00", text(click, R.id.tv_time_display));
    }
}
