/*
 * Checks that each of the four main-menu buttons opens its matching test screen, and that the back
 * button there returns to the very same main activity instance.
 */
package com.cyvanor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cyvanor.AppHost.*;
import static org.junit.Assert.*;

/** Job 4: the main menu opens each of the four tests. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void eachButtonOpensItsTest() {
        Activity main = launchToMain();
        assertTrue(main instanceof MainActivity);
        // The two arrays pair up by index, so a button added to one needs its activity class at
        // the same position in the other.
        int[] buttons = {R.id.button_click, R.id.button_left_right, R.id.button_order, R.id.button_slide};
        Class<?>[] tests = {ClickActivity.class, LeftRightActivity.class, OrderActivity.class, SlideActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tapAfterPause(main.findViewById(buttons[i]));
            Activity test = next();
            assertEquals(tests[i], test.getClass());
            tap(test.findViewById(R.id.back));
            assertSame(main, top());
        }
    }
}
