package com.cyvanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvanor.utils.SPUtil;
import com.cyvanor.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests: starts the activities that the app asks for and brings back the
 * one below when the top one finishes, as Android would; taps and swipes through MotionEvents sent
 * to the window; moves the clock.
 */
public class AppHost {

    private static final long START = 1796083200000L; // 2026-12-01
    /**
     * Started activities are kept here with the top one first; top() and idle() rely on that
     * order.
     */
    private static final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();

    /** Starts MySplashActivity the way the launcher does and lets its main looper run. */
    public static Activity launch() {
        // Controllers left from an earlier test must not count as screens below the new launch.
        stack.clear();
        now();
        // Clearing the last click time keeps a previous test's tap from making the first tap here
        // look like a double click.
        setStatic(Utils.class, "lastClickTime", 0L);
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MySplashActivity.class.getName()));
    }

    /**
     * The wall clock, which the app reads from the host's clock: the host starts it near 0 each
     * test, so the first call moves it forward to a date of today's kind.
     */
    public static long now() {
        SystemClock.setCurrentTimeMillis(START);
        return ShadowSystem.currentTimeMillis();
    }

    /** With consent already given: from the launcher to MainActivity. */
    public static Activity launchToMain() {
        // Consent is stored before launch() so it is already in place when the splash starts.
        prefs().setIsAgreePrivacy(true);
        Activity splash = launch();
        // If the splash asked for a permission, answering with a denial lets it go on to the next
        // screen.
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            splash.onRequestPermissionsResult(1024, new String[]{android.Manifest.permission.READ_PHONE_STATE},
                    new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
            idle();
        }
        return next();
    }

    /** From the main menu, the test screen behind the given button. */
    public static Activity openTest(int buttonId) {
        tapAfterPause(launchToMain().findViewById(buttonId));
        return next();
    }

    private static Activity start(Intent intent) {
        try {
            // Only intents with a component reach here: launch sets the class name, and next()
            // skips the others.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                // The covered screen is paused and stopped first, as Android does when a new
                // activity covers it.
                stack.getFirst().pause().stop();
            }
            // setup() takes the activity to resumed and visible. Touches sent to its window need
            // the visible window.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.addFirst(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the next activity of the app's that it asked for; null when it asked for none. The
     * system's own screens, such as the permission request, are the host's and are passed over.
     */
    public static Activity next() {
        Intent intent;
        do {
            // Each call takes one intent off the queue. Intents without a component are the
            // system's screens, so the loop passes over them.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : start(intent);
    }

    public static Activity top() {
        return stack.isEmpty() ? null : stack.getFirst().get();
    }

    /** Runs what is due on the main looper; finished activities go and the one below comes back. */
    public static void idle() {
        // The looper runs first, so a finish() that posted work has taken effect before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean topFinished = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                // The one below comes back only when the top itself finished. A finished activity
                // lower down is just removed.
                topFinished |= controller == stack.getFirst();
                it.remove();
                controller.pause().stop().destroy();
            }
        }
        if (topFinished && !stack.isEmpty()) {
            // The new top goes through restart and resume, so work it does on returning runs. The
            // looper then runs again for anything that posts.
            stack.getFirst().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void advance(long millis) {
        // idleFor moves the looper's clock and runs the tasks that fall due, so timers and delayed
        // posts fire along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** A finger down and up at the view's centre, sent to its window. */
    public static void tap(View view) {
        tapAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A tap a second after the last, past the app's double-click guard. */
    public static void tapAfterPause(View view) {
        // A 1000 ms gap is enough to clear the double-click guard between taps.
        advance(1000);
        tap(view);
    }

    /** A tap at (x, y) in the view's own coordinates, sent to its window. */
    public static void tapAt(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Events go to the root view, so they are hit-tested like a real touch. A view covered by
        // another would not receive them.
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y);
        touch(view.getRootView(), MotionEvent.ACTION_UP, at[0] + x, at[1] + y);
        idle();
    }

    /** A swipe from the view's centre by (dx, dy), taking the given time. */
    public static void swipe(View view, float dx, float dy, long millis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, x, y);
        // The time passes between down and move, and the whole distance comes as one move event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        touch(view.getRootView(), MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view.getRootView(), MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    private static void touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime. The meta state is 0, meaning no
        // modifier keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        // The event goes back to the pool only after dispatch has finished with it.
        event.recycle();
    }

    /** A key pressed and released on the activity. */
    public static void pressKey(Activity activity, int keyCode) {
        // Both down and up are sent, since back handling may act on either.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    /** The dialog in front, or null when none shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is remembered even after it is dismissed, so isShowing decides whether
        // it is still in front.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the button of the front dialog that reads the given text. */
    public static void tapDialogButton(String text) {
        // A dialog must be showing; with none, dialog() is null.
        for (View view : views(dialog().getWindow().getDecorView())) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** Picks a row of the front list dialog, as a click on that row. */
    public static void choose(int position) {
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The row is taken by child index, which equals the position only while the list is not
        // scrolled.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** The texts of the shown text views under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        for (View view : views(root)) {
            // Empty texts are left out, so blank labels do not appear in the list.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    public static String dialogText() {
        return String.join("\n", texts(dialog().getWindow().getDecorView()));
    }

    private static List<View> views(View root) {
        List<View> views = new ArrayList<View>();
        // Hidden views and everything under them are skipped, so only what shows on screen is
        // listed.
        if (root.isShown()) {
            views.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    views.addAll(views(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return views;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** How long the app last made the phone vibrate, in ms; 0 when it never did. */
    public static long vibrated(Activity activity) {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    public static SPUtil prefs() {
        // This must be the same file name the app uses, or the tests would read other values.
        return new SPUtil(RuntimeEnvironment.getApplication(), "actionspeed");
    }

    /** Static state outlives a test in Robolectric's shared sandbox; this sets it back. */
    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            // getDeclaredField finds fields of this class only, not inherited ones. The value must
            // fit the field's type, such as 0L for a long.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
