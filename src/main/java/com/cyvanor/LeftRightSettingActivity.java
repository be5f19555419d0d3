/*
 * Lets the user pick how long the left-right test runs and whether it vibrates, and writes each
 * change to the preferences as soon as it is made. The duration is stored as an index into a fixed
 * list of labels and shown through that list. A single-choice dialog saves the picked index and
 * closes. The vibration toggle flips the stored flag and swaps the switch drawable to match.
 */
package com.cyvanor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvanor.utils.SPUtil;
import com.cyvanor.utils.StatusBarUtils;

/**
 * Settings screen for the left-right test: its duration choice and vibration toggle, both kept in
 * the "actionspeed" preferences file that LeftRightActivity reads.
 */
public class LeftRightSettingActivity extends AppCompatActivity {
    ImageView mShakeIv;
    RelativeLayout mClickTimeRL;
    SPUtil spUtil;
    TextView tvClickTimeDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_left_right_setting);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);
        ((TextView) findViewById(R.id.title)).setText("设置");
        // AppHost.prefs opens the same file name, so the tests read back what this screen writes.
        spUtil = new SPUtil(this, "actionspeed");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvClickTimeDesc = findViewById(R.id.tv_left_right_click_time_bottom);
        // Order must match itemsClickTime in LeftRightActivity, which maps the stored index.
        final String[] itemsClickTimeStr = new String[]{"5s", "10s", "30s", "60s"};
        // The stored index must lie in 0 to 3; any other value throws here when the screen opens.
        tvClickTimeDesc.setText(itemsClickTimeStr[spUtil.getLeftRightClickTime()]);
        mClickTimeRL = findViewById(R.id.rl_left_right_click_time);
        mClickTimeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current index is pre-checked, and picking a row saves it at once with no
                // confirm step, while 取消 only closes the dialog and keeps the old value.
                new android.app.AlertDialog.Builder(LeftRightSettingActivity.this)
                        .setTitle("左右点击测试时长")
                        .setNegativeButton("取消", null)
                        .setSingleChoiceItems(itemsClickTimeStr, spUtil.getLeftRightClickTime(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                spUtil.setLeftRightClickTime(which);
                                tvClickTimeDesc.setText(itemsClickTimeStr[which]);
                                dialog.dismiss();
                            }
                        }).create()
                        .show();
            }
        });
        mShakeIv = findViewById(R.id.toggle_left_right_shake);
        mShakeIv.setBackgroundResource(spUtil.isLeftRightShake() ? R.drawable.toggle_on : R.drawable.toggle_off);
        mShakeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored flag afresh rather than keeping it in a field, so the switch
                // always flips from what is saved: on becomes off and is written back, then the
                // drawable follows.
                boolean shake = !spUtil.isLeftRightShake();
                spUtil.setLeftRightShake(shake);
                mShakeIv.setBackgroundResource(shake ? R.drawable.toggle_on : R.drawable.toggle_off);
            }
        });
    }
}
