/*
 * Drives the order test, which has 26 numbered buttons: seven show at a time, pressing the lowest
 * shown number hides it and reveals the next, and a wrong press vibrates and zeroes the current
 * streak. open() must run first, because every helper reads the test field it sets. freePoint
 * finds a spot on a button that no higher number covers. When a random layout leaves some number
 * with no such spot, open() reopens the screen.
 */
package com.cyvanor;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.cyvanor.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 and 10: the order test and its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private Activity test;

    private View button(int number) {
        // Ids are looked up by name at run time, so each of button_1 to button_26 must exist in
        // the layout for these helpers to work.
        return test.findViewById(test.getResources().getIdentifier("button_" + number, "id", test.getPackageName()));
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE buttons are both treated as hidden.
     */
    private int shown() {
        int shown = 0;
        for (int number = 1; number <= 26; number++) {
            shown += button(number).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    /**
     * A point of button n, in its own coordinates, that none of buttons n+1 to n+6 covers: those are
     * the ones that can show above it while n is to be pressed. Null when they hide it whole.
     */
    private float[] freePoint(int number) {
        View button = button(number);
        // Samples a 7 by 7 grid at eighths of the size, skipping the edges: for a 64-pixel-wide
        // button the x candidates lie 8, 16, up to 56 pixels in from its left.
        for (int i = 1; i < 8; i++) {
            for (int j = 1; j < 8; j++) {
                float x = button.getX() + button.getWidth() * i / 8f;
                float y = button.getY() + button.getHeight() * j / 8f;
                boolean covered = false;
                for (int above = number + 1; above <= Math.min(number + 6, 26); above++) {
                    View other = button(above);
                    // The ranges are half-open, so a point on another button's right or bottom
                    // edge still counts as free.
                    covered |= x >= other.getX() && x < other.getX() + other.getWidth()
                            && y >= other.getY() && y < other.getY() + other.getHeight();
                }
                if (!covered) {
                    return new float[]{x - button.getX(), y - button.getY()};
                }
            }
        }
        return null;
    }

    /** Taps the button at a point of it that no button shown above it covers, as a user would. */
    private void press(int number) {
        float[] at = freePoint(number);
        // Fails with a NullPointerException if no free point exists, which open() rules out before
        // any press.
        tapAt(button(number), at[0], at[1]);
    }

    /**
     * Opens the order test from the main menu. Its buttons get random places once per screen;
     * while that layout hides some number whole, the test leaves the screen and opens it again.
     */
    private void open() {
        test = openTest(R.id.button_order);
        for (int number = 1; number <= 26; number++) {
            if (freePoint(number) == null) {
                tap(test.findViewById(R.id.back));
                tapAfterPause(top().findViewById(R.id.button_order));
                test = next();
                // Setting number to 0 makes the loop's increment restart the check at 1, because
                // the new screen gives every button a new random place.
                number = 0;
            }
        }
    }

    @Test
    public void aRunGoesFromOneToTwentySixInOrder() {
        open();
        assertEquals("00.00", text(test, R.id.tv_time_display));
        View area = test.findViewById(R.id.order_touch_rl);
        assertTrue(area.getWidth() > 56 && area.getHeight() > 56);
        tapAfterPause(test.findViewById(R.id.button_start));
        // The start time is read right after start is tapped, so the time the dialog reports
        // should match ended minus started within 0.1 s.
        long started = now();
        assertEquals(7, shown());
        assertEquals(View.INVISIBLE, button(8).getVisibility());

        press(1);
        assertEquals(View.INVISIBLE, button(1).getVisibility());
        assertEquals(View.VISIBLE, button(8).getVisibility());
        // 3 is pressed out of turn, so the test expects a vibration value of 60, a streak of 0,
        // and 3 still showing.
        press(3);
        assertEquals(60, vibrated(test));
        assertEquals("0", text(test, R.id.tv_cur_uninterrupted_number));
        assertEquals(View.VISIBLE, button(3).getVisibility());
        press(2);
        assertEquals(View.INVISIBLE, button(2).getVisibility());
        assertEquals("1", text(test, R.id.tv_cur_uninterrupted_number));
        // Together with the loop below and the step before 26, there are 24 advances of 400, so
        // the run lasts about 9.6 s.
        for (int number = 3; number <= 19; number++) {
            advance(400);
            press(number);
        }
        assertEquals(7, shown());
        // From 20 on there is no higher number left to reveal, so each press lowers the count: 6
        // shown after 20, 1 after 25.
        for (int number = 20; number <= 25; number++) {
            advance(400);
            press(number);
            assertEquals(26 - number, shown());
        }
        advance(400);
        // ended is read before the last press, since only the advances move the clock.
        long ended = now();
        press(26);

        // The longest streak must be 25, because the wrong press of 3 broke the run after 1,
        // leaving 2 through 26 as the unbroken run.
        Matcher result = Pattern.compile("完成时间：([\\d.]+) 秒\n最大连续有效次数：25 次[\\s\\S]*本次手速：(\\d+) 次/分钟")
                .matcher(dialogText());
        assertTrue(dialogText(), result.find());
        double seconds = Double.parseDouble(result.group(1));
        assertEquals((ended - started) / 1000.0, seconds, 0.1);
        int rate = Integer.parseInt(result.group(2));
        // With 9.6 s the rate is 60 × 26 / 9.6 = 162.5, cut to 162.
        assertEquals((int) (60.0 * 26 / seconds), rate);
        assertEquals(rate, prefs().getOrderBestApm());
        assertEquals("" + rate, text(test, R.id.tv_history_best));
        tapDialogButton("确定");

        // Reset must bring back the state before start: a zero clock, a zero streak and the start
        // button shown.
        tapAfterPause(test.findViewById(R.id.button_reset));
        assertEquals("00.00", text(test, R.id.tv_time_display));
        assertEquals("0", text(test, R.id.tv_uninterrupted_number));
        assertEquals(View.VISIBLE, test.findViewById(R.id.button_start).getVisibility());
    }

    @Test
    public void theVibrationToggleIsReadByTheTest() {
        open();
        tapAfterPause(test.findViewById(R.id.iv_setting));
        Activity setting = next();
        View toggle = setting.findViewById(R.id.toggle_order_click_shake);
        assertEquals(R.drawable.toggle_on, shadowOf(toggle.getBackground()).getCreatedFromResId());
        // Turning the toggle off is written to prefs, and the test screen already open must pick
        // it up once it resumes.
        tap(toggle);
        assertEquals(R.drawable.toggle_off, shadowOf(toggle.getBackground()).getCreatedFromResId());
        assertFalse(prefs().isOrderClickShake());
        tap(setting.findViewById(R.id.back));
        assertSame(test, top());

        tapAfterPause(test.findViewById(R.id.button_start));
        // Pressing 2 first is a wrong press, but with the toggle off it must give no vibration and
        // leave 1 showing.
        press(2);
        assertEquals(0, vibrated(test));
        assertEquals(View.VISIBLE, button(1).getVisibility());
    }
}
