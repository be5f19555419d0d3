/*
 * Lets the user choose the tap-test duration from a single-choice dialog and saves its index in
 * the "actionspeed" preferences. ClickActivity maps that index to 5000, 10000, 30000 or 60000 ms,
 * so the order of the labels here must match its array.
 */
package com.cyvanor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvanor.utils.SPUtil;
import com.cyvanor.utils.StatusBarUtils;

public class ClickSettingActivity extends AppCompatActivity {

    TextView tvClickTimeDesc;
    RelativeLayout mClickTimeRL;
    SPUtil spUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_setting);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);

        TextView title = findViewById(R.id.title);
        title.setText("设置");

        spUtil = new SPUtil(this, "actionspeed");

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvClickTimeDesc = findViewById(R.id.tv_click_time_bottom);
        // The stored index selects both the label shown here and the item checked in the dialog.
        final String [] itemsClickTimeStr = new String []{"5s", "10s", "30s", "60s"};
        tvClickTimeDesc.setText(itemsClickTimeStr[spUtil.getClickTime()]);

        mClickTimeRL = findViewById(R.id.rl_click_time);
        mClickTimeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new android.app.AlertDialog.Builder(ClickSettingActivity.this)
                        .setTitle("快速点击测试时长")
                        .setNegativeButton("取消", null)
                        .setSingleChoiceItems(itemsClickTimeStr, spUtil.getClickTime(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A choice is saved and shown at once and the dialog closes, while
                                // Cancel leaves the stored index unchanged; ClickActivity picks up
                                // the new value in onResume.
                                spUtil.setClickTime(which);
                                tvClickTimeDesc.setText(itemsClickTimeStr[which]);
                                dialog.dismiss();
                            }
                        }).create()
                        .show();
            }
        });
    }


}
