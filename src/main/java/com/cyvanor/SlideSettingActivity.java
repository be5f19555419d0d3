/*
 * Shows a settings screen for the quick-slide test with three controls: a back arrow that closes
 * the activity, a row that opens a single-choice dialog for the test length, and an image toggle
 * for vibration feedback. Both settings live in the "actionspeed" preferences through SPUtil, and
 * each change is written there as soon as it is made, so the screen keeps no state of its own
 * beyond its views.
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

public class SlideSettingActivity extends AppCompatActivity {
    ImageView mShakeIv;
    RelativeLayout mSlideTimeRL;
    SPUtil spUtil;
    TextView tvSlideTimeDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_setting);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);
        TextView title = findViewById(R.id.title);
        title.setText("设置");
        // Must run before the saved slide-time index is read from this store below.
        spUtil = new SPUtil(this, "actionspeed");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlideSettingActivity.this.finish();
            }
        });
        tvSlideTimeDesc = findViewById(R.id.tv_slide_time_bottom);
        // The stored slide time is an index into this array, not seconds: 0 to 3 maps to "5s" to
        // "60s". A stored value outside 0..3 throws ArrayIndexOutOfBoundsException where it is
        // looked up.
        final String[] itemsSlideTimeStr = new String[]{"5s", "10s", "30s", "60s"};
        // With nothing stored, getSlideTime() returns 1, so a first visit shows "10s".
        tvSlideTimeDesc.setText(itemsSlideTimeStr[spUtil.getSlideTime()]);
        mSlideTimeRL = findViewById(R.id.rl_slide_time);
        mSlideTimeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SlideSettingActivity.this)
                        .setTitle("快速滑动测试时长")
                        .setNegativeButton("取消", null).setSingleChoiceItems(itemsSlideTimeStr, spUtil.getSlideTime(),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped position in the four-item array, so the
                                // saved value is a valid index for the label lookup in onCreate on
                                // later visits.
                                spUtil.setSlideTime(which);
                                tvSlideTimeDesc.setText(itemsSlideTimeStr[which]);
                                dialog.dismiss();
                            }
                        });
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        mShakeIv = findViewById(R.id.toggle_slide_shake);
        // SlideShake defaults to true, so before any tap the toggle shows toggle_on.
        if (!spUtil.isSlideShake())
            mShakeIv.setBackgroundResource(R.drawable.toggle_off);
        else
            mShakeIv.setBackgroundResource(R.drawable.toggle_on);
        mShakeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reads the stored flag rather than a local copy, so the image and the
                // preference flip together: off becomes on and on becomes off.
                if (!spUtil.isSlideShake()) {
                    mShakeIv.setBackgroundResource(R.drawable.toggle_on);
                    spUtil.setSlideShake(true);
                } else {
                    mShakeIv.setBackgroundResource(R.drawable.toggle_off);
                    spUtil.setSlideShake(false);
                }
            }
        });
    }
}
