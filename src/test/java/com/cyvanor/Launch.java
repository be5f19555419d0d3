package com.cyvanor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, as the launcher would, and prints the activity
 * on screen and the texts in the front window. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        AppHost.launch();
        // next() itself starts each activity, so the body stays empty. The loop ends when the app
        // asks for no more.
        while (AppHost.next() != null) {
            // Starts what the app asked for, as the system would.
        }
        Activity activity = AppHost.top();
        Dialog dialog = AppHost.dialog();
        // A showing dialog is in front of the activity, so its texts are printed instead.
        View front = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("Activity on screen: " + activity.getClass().getSimpleName());
        for (String text : AppHost.texts(front)) {
            System.out.println("  " + text);
        }
    }
}
