/*
 * Checks each of the four test screens in turn. With no fill, the bottom banner is requested three
 * times and then stays hidden. A shown banner that is closed is reloaded after 30 seconds. Leaving
 * the screen stops that reload.
 */
package com.cyvanor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cyvanor.AppHost.*;
import static org.junit.Assert.*;

/** Job 13: the bottom banner of the four test screens. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * The fill switch is static SDK state that would otherwise carry into later tests.
     */
    @After
    public void noFill() {
        TTAdSdk.setAdFill(false);
    }

    @Test
    public void eachTestScreenRetriesTwiceWithoutFillAndReloadsAClosedBanner() {
        int[] buttons = {R.id.button_click, R.id.button_left_right, R.id.button_order, R.id.button_slide};
        for (int button : buttons) {
            int requests = TTAdNative.getBannerRequestCount();
            ViewGroup area = openTest(button).findViewById(R.id.my_bottom_ad_container);
            // One request plus two retries; a minute later the count is unchanged, so retries stop
            // after two.
            assertEquals(3, TTAdNative.getBannerRequestCount() - requests);
            advance(60000);
            assertEquals(3, TTAdNative.getBannerRequestCount() - requests);
            assertEquals(View.INVISIBLE, area.getVisibility());

            Activity main = launchToMain();
            TTAdSdk.setAdFill(true);
            requests = TTAdNative.getBannerRequestCount();
            tapAfterPause(main.findViewById(button));
            Activity test = next();
            area = test.findViewById(R.id.my_bottom_ad_container);
            assertEquals(View.VISIBLE, area.getVisibility());
            assertEquals(1, area.getChildCount());
            // Tapping the banner's own view closes it, which empties and hides the area.
            tap(area.getChildAt(0));
            assertEquals(View.INVISIBLE, area.getVisibility());
            assertEquals(0, area.getChildCount());
            advance(30000);
            // The first load and one reload 30 seconds after closing make two requests.
            assertEquals(2, TTAdNative.getBannerRequestCount() - requests);
            assertEquals(View.VISIBLE, area.getVisibility());
            assertEquals(1, area.getChildCount());

            tap(area.getChildAt(0));
            tap(test.findViewById(R.id.back));
            assertSame(main, top());
            advance(30000);
            // The banner was closed again but the screen was left, so no third request comes.
            assertEquals(2, TTAdNative.getBannerRequestCount() - requests);
            // Back to no fill so the next screen in the loop starts from the empty case.
            TTAdSdk.setAdFill(false);
        }
    }
}
