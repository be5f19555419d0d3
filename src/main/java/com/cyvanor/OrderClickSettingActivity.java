/*
 * Settings screen with one on/off switch: the image shows the stored order-click shake flag from
 * the actionspeed preferences, and each tap flips both the flag and the image.
 */
package com.cyvanor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.cyvanor.utils.SPUtil;

public class OrderClickSettingActivity extends AppCompatActivity {
    ImageView mShakeIv;
    SPUtil spUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_click_setting);
        spUtil = new SPUtil(this, "actionspeed");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderClickSettingActivity.this.finish();
            }
        });
        mShakeIv = findViewById(R.id.toggle_order_click_shake);
        // The initial drawable mirrors the stored flag, so the switch opens in its saved state.
        if (!spUtil.isOrderClickShake()) {
            mShakeIv.setBackgroundResource(R.drawable.toggle_off);
        } else {
            mShakeIv.setBackgroundResource(R.drawable.toggle_on);
        }
        mShakeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On each tap the stored value is read again, not the drawable, and it decides the
                // new state, which keeps the image and the preference in step.
                if (!spUtil.isOrderClickShake()) {
                    mShakeIv.setBackgroundResource(R.drawable.toggle_on);
                    spUtil.setOrderClickShake(true);
                } else {
                    mShakeIv.setBackgroundResource(R.drawable.toggle_off);
                    spUtil.setOrderClickShake(false);
                }
            }
        });
    }
}
