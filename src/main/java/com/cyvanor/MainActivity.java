/*
 * Main menu whose four buttons each start one test screen; one helper wires every button the same
 * way, so all four share the same double-tap guard.
 */
package com.cyvanor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvanor.utils.StatusBarUtils;
import com.cyvanor.utils.Utils;

/**
 * Main menu: one button for each of the four tests.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);

        openOnClick(R.id.button_click, ClickActivity.class);
        openOnClick(R.id.button_left_right, LeftRightActivity.class);
        openOnClick(R.id.button_order, OrderActivity.class);
        openOnClick(R.id.button_slide, SlideActivity.class);
    }

    /**
     * Binds a button to start the given activity. The button is looked up in the layout already
     * set, so this must run after setContentView.
     */
    private void openOnClick(int buttonId, final Class<?> testActivity) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that Utils.isFastDoubleClick reports as too soon is dropped, so two quick
                // taps open only one screen.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(MainActivity.this, testActivity));
            }
        });
    }
}
