/*
 * Covers the launch screen: the consent dialog and its policy and agreement links, what agreeing
 * and refusing do, and the splash ad. The ad SDK classes keep static state, so noFill turns fill
 * back off after each test, and the first test clears the init flags with setStatic. Fill is off
 * by default, so a test must call setAdFill(true) to get a splash ad. Whether phone state is
 * requested depends on the stored request time.
 */
package com.cyvanor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.NullSplashAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyvanor.csj.TTAdManagerHolder;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.cyvanor.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2, 3 and 14: launch and consent, privacy policy, user agreement, splash ad with fill. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void noFill() {
        TTAdSdk.setAdFill(false);
    }

    @Test
    public void agreeInitialisesTheSdksAndEndsInTheMainMenuAfterThreeGdtFetches() {
        // The init flags are static and earlier tests in the same run may have left them true, so
        // they are cleared to prove that agreeing sets them.
        setStatic(TTAdManagerHolder.class, "sInit", false);
        setStatic(TTAdSdk.class, "initSuccess", false);
        setStatic(GDTAdSdk.class, "initialized", false);
        Activity splash = launch();
        List<String> texts = texts(dialog().getWindow().getDecorView());
        // The dialog's first text is its title.
        assertEquals("服务条款和隐私政策提示", texts.get(0));
        assertTrue(texts.containsAll(Arrays.asList("《隐私政策》", "《用户协议》", "同意", "不同意并退出>>")));

        tapDialogButton("同意");
        assertTrue(TTAdSdk.isInitSuccess());
        assertTrue(GDTAdSdk.isInitialized());
        assertTrue(prefs().isAgreePrivacy());
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);

        // The count is read before the answer, so only the fetches that follow this denial are
        // counted.
        int fetches = SplashAD.getFetchCount();
        // The denial is delivered by calling the callback directly with request code 1024.
        splash.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(3, SplashAD.getFetchCount() - fetches);
        assertTrue(next() instanceof MainActivity);
        assertTrue(splash.isFinishing());

        // A later launch skips the dialog and, within two days, does not ask again.
        splash = launch();
        assertNull(dialog());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void disagreeClosesTheApp() {
        Activity splash = launch();
        tapDialogButton("不同意并退出>>");
        assertTrue(splash.isFinishing());
        assertFalse(prefs().isAgreePrivacy());
    }

    @Test
    public void backAndHomeAreSwallowedWhileTheSplashShows() {
        TTAdSdk.setAdFill(true);
        prefs().setIsAgreePrivacy(true);
        // A request time of now means phone state was just asked for, so launch goes straight to
        // the ad.
        prefs().setApplyStatePerTime(now());
        Activity splash = launch();
        pressKey(splash, KeyEvent.KEYCODE_BACK);
        pressKey(splash, KeyEvent.KEYCODE_HOME);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicyWithStackedParagraphsAndALink() {
        launch();
        tap(dialog().findViewById(R.id.txt_privacy));
        Activity privacy = next();
        assertEquals("隐私政策", text(privacy, R.id.title));
        ViewGroup content = privacy.findViewById(R.id.content_rl);
        assertTrue(content.getChildCount() > 40);
        // Each paragraph's top must not rise above the bottom of the one before it, so no two
        // overlap.
        for (int i = 1; i < content.getChildCount(); i++) {
            View above = content.getChildAt(i - 1);
            assertTrue("paragraph " + i, content.getChildAt(i).getTop() >= above.getBottom());
        }
        TextView sdkLine = privacy.findViewById(R.id.privacy_content_tv_203);
        // This paragraph must carry exactly one clickable URL span.
        assertTrue(sdkLine.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, sdkLine.getUrls().length);
        assertTrue(sdkLine.getUrls()[0] instanceof URLSpan);

        tap(privacy.findViewById(R.id.back));
        assertTrue(privacy.isFinishing());
        assertTrue(top() instanceof MySplashActivity);
    }

    @Test
    public void userLinkOpensTheAgreement() {
        launch();
        tap(dialog().findViewById(R.id.txt_user));
        Activity clause = next();
        assertTrue(clause instanceof UserClauseActivity);
        assertEquals("用户协议", text(clause, R.id.title));
        assertTrue(text(clause, R.id.privacy_content_tv2).contains("示例网络工作室"));
        tap(clause.findViewById(R.id.back));
        assertTrue(clause.isFinishing());
    }

    @Test
    public void filledSplashAdShowsThenOpensTheMainMenu() {
        TTAdSdk.setAdFill(true);
        prefs().setIsAgreePrivacy(true);
        prefs().setApplyStatePerTime(now());
        Activity splash = launch();
        // The filled ad's view is the container's one child, and the placeholder is hidden behind
        // it.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
        // The main menu must not open until the 5000 advance.
        assertNull(next());
        advance(5000);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void aNullSplashAdStillOpensTheMainMenu() {
        prefs().setIsAgreePrivacy(true);
        // A time of -1 lies far in the past, so launch asks for phone state again.
        prefs().setApplyStatePerTime(-1);
        MySplashActivity splash = (MySplashActivity) launch();
        // The loader is swapped before the answer, so the load that follows uses the null ad
        // native.
        splash.mTTAdNative = new NullSplashAdNative(splash);
        splash.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void phoneStateIsAskedAgainOnlyAfterTwoDays() {
        long day = 24 * 60 * 60 * 1000L;
        prefs().setIsAgreePrivacy(true);
        // One day ago is within the two days, so no request is made; three days ago is past them,
        // so the request comes.
        prefs().setApplyStatePerTime(now() - day);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
        prefs().setApplyStatePerTime(now() - 3 * day);
        assertNotNull(shadowOf(launch()).getLastRequestedPermission());
    }
}
