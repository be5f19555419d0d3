/*
 * Runs the launch screen: it shows a privacy consent dialog until the user agrees, initialises two
 * splash-ad SDKs, may ask for READ_PHONE_STATE, then tries to show a splash ad before opening
 * MainActivity. The openadsdk ad (TTAdNative) is tried first with a 3000 ms timeout. On error it
 * falls back to SplashAD, whose results come back through this class's SplashADListener methods;
 * no-fill is retried, and the screen gives up after three fetches. hasAd, hasJumped, isPaused and
 * canJump are shared between the ad callbacks, the fallback runnable and the lifecycle methods, so
 * navigation waits while paused and a late dismissal does not navigate after the runnable already
 * did.
 */
package com.cyvanor;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvanor.csj.TTAdManagerHolder;
import com.cyvanor.utils.AlertDialog;
import com.cyvanor.utils.SPUtil;
import com.cyvanor.utils.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class MySplashActivity extends Activity implements SplashADListener {

    /**
     * Set to null as soon as an ad shows or the runnable runs; every user checks for null before
     * removing the runnable.
     */
    Handler handler = null;
    private SplashAD splashAD;
    private ImageView splashHolder;
    private ViewGroup container;
    /**
     * Two-step gate for leaving the screen: next() only navigates when this is already true and
     * otherwise just arms it; onPause clears it and onResume sets it.
     */
    public boolean canJump = false;
    private int minSplashTimeWhenNoAD = 2000;
    private long fetchSplashADTime = 0;
    SPUtil spUtil;
    private static final String SKIP_TEXT = "点击跳过 %d";

    /**
     * Set by the show callback of either SDK; while true the runnable does nothing, so an ad on
     * screen is not cut off by the fallback.
     */
    private boolean hasAd = false;

    private TTSplashAd mSplashAd;

    private FrameLayout mSplashContainer;

      /**
       * Milliseconds passed to loadSplashAd as the openadsdk request timeout; when it expires,
       * onTimeout goes straight to MainActivity.
       */
      private static final int AD_TIME_OUT = 3000;

    TTAdNative mTTAdNative;

    /**
     * Set by the runnable when it navigates or defers, so onADDismissed ignores a later dismissal.
     */
    private boolean hasJumped = false;

    /**
     * True between onPause and onResume; a jump triggered in that window is deferred through
     * canJump instead of starting MainActivity while the screen is in the background.
     */
    private boolean isPaused = false;
    private boolean isADDismissed = false;


    //跳转至mainActivity

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only acts when no ad has been shown. It removes itself and drops the handler so it
            // cannot fire again, then navigates now or, if paused, sets canJump so onResume
            // completes the jump.
            if (!hasAd) {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    handler = null;
                }
                hasJumped = true;
                if (!isPaused) {
                    Intent intent = new Intent(MySplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    canJump = true;
                }
            }
        }
    };

    /**
     * Counts SplashAD retries after onNoAD: the values 0 and 1 allow another fetch, so there are
     * at most three fetches before giving up.
     */
    private int noAdCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        container = this.findViewById(R.id.splash_container);
        splashHolder = findViewById(R.id.splash_holder);
        // The logo is hidden only when the launching intent explicitly passes need_logo=false; a
        // missing extra keeps it visible.
        if (!getIntent().getBooleanExtra("need_logo", true)) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }
        handler = new Handler();
        spUtil = new SPUtil(this, "actionspeed");
        // Until consent is stored, SDK init and everything after it wait for the dialog's agree
        // button; the dialog cannot be cancelled, so the only other way out is the decline button.
        if (!spUtil.isAgreePrivacy()) {
            new AlertDialog(this).builder().setCancelable(false).setTitle("服务条款和隐私政策提示")
                    .setMsg("欢迎使用本软件！\n" +
                            "在您使用本软件前，请您认真阅读并了解相应的隐私政策和服务协议，以了解我们的服务内容和对您相关个人信息的处理规则。我们将严格的按照隐私政策和服务协议为您提供服务，保护您的个人信息。\n" +
                            "另外为了更好地使用产品功能，需征求您的允许，获得以下权限：\n" +
                            "设备信息。用户根据不同的设备及系统版本来提供不同的功能和体验，获取产品的使用情况及bug信息，帮助我们不断改进产品功能和体验。\n")
                    .setPositiveButton("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GDTAdSdk.init(MySplashActivity.this, "YOUR_GDT_APP_ID");
                            initCsj();
                            // Consent is saved so later launches take the else branch and skip the
                            // dialog.
                            spUtil.setIsAgreePrivacy(true);
                            // Runtime permissions exist from API 23 (M); older devices go straight
                            // to the ad step.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                checkAndRequestPermission();
                            } else {
                                showAdvertise();
                            }
                        }
                    }).setNegativeButton("不同意并退出>>", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls onBackPressed directly, which does not pass through the onKeyDown
                    // filter, so the activity closes.
                    MySplashActivity.this.onBackPressed();
                }
            }).show();
        } else {
            GDTAdSdk.init(MySplashActivity.this, "YOUR_GDT_APP_ID");
            initCsj();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                showAdvertise();
            }
        }
    }

    private void initCsj() {
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdManagerHolder.init(MySplashActivity.this);
        // loadSplashAd uses mTTAdNative, so initCsj must run before showAdvertise.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    private void loadSplashAd() {
        AdSlot adSlot;
        // Both slots ask for an express view sized to the full screen width and the screen height
        // minus the logo, in dp; this branch also sets popup download mode.
        if (Utils.isPopVerify()) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp,splash高度需要减去logo高度
            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_CSJ_SPLASH_CODE_ID") //广告位id
                    .setExpressViewAcceptedSize(Utils.getScreenWidthDp(this), Utils.getScreenHeightDp(this) - Utils.getSplashLogoDp(this))
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP) //设置广告下载方式
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_CSJ_SPLASH_CODE_ID") //广告位id
                    .setExpressViewAcceptedSize(Utils.getScreenWidthDp(this), Utils.getScreenHeightDp(this) - Utils.getSplashLogoDp(this))
                    .build();
        }

        mSplashContainer = findViewById(R.id.splash_container);
        //请求广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                // On an openadsdk error the SplashAD SDK is tried with no fetch delay, rendering
                // into the same splash container.
                fetchSplashAD(MySplashActivity.this, container, getPosId(), MySplashActivity.this, 0);
            }

            @MainThread
            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad means there is nothing to show, so the app moves on to MainActivity.
                if (ad == null) {
                    goToMainActivity();
                    return;
                }
                //获取SplashView
                mSplashAd = ad;
                View view = ad.getSplashView();
                // The view is only attached while the activity is not finishing; otherwise the
                // screen moves on to MainActivity.
                if (view != null && mSplashContainer != null && !MySplashActivity.this.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Same bookkeeping as onADPresent: it marks an ad as shown, disarms the
                        // fallback runnable and hides the placeholder image under the ad.
                        hasAd = true;
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                            handler = null;
                        }
                        splashHolder.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
                // A download listener is attached only for ads whose interaction type is an app
                // download; hasShow merely records that download progress was reported at least
                // once.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Navigates without checking isPaused or hasJumped; the openadsdk callbacks use it, and so
     * does the final SplashAD no-fill.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(MySplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void showToast(String msg) {
        Utils.popShortShow(getApplicationContext(), msg);
    }

    /**
     * 动态申请READ_PHONE_STATE权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if ((checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
            // Asks again only if no ask time is stored (a negative value) or the last ask was more
            // than two days ago: 60*60*24*2 = 172800 seconds, so an ask made 3 days earlier gives
            // 259200 > 172800 and repeats. The time is stored before the request is made.
            if (spUtil.getApplyStatePerTime() < 0 || (System.currentTimeMillis() - spUtil.getApplyStatePerTime()) / 1000 > 60 * 60 * 24 * 2) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
                spUtil.setApplyStatePerTime(System.currentTimeMillis());
            }
        }
        // With nothing to request, because the permission is granted or was asked too recently,
        // the ad flow starts at once; otherwise it resumes in onRequestPermissionsResult.
        if (lackedPermission.size() == 0) {
            showAdvertise();
        } else {
            // 请求权限方法
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied entry; an empty result array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The ad flow continues whatever the user chose, so a denial does not hold up the splash
        // screen.
        showAdvertise();
    }

    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener, int fetchDelay) {
        // Records when the latest SplashAD request began, for each retry too.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }

    /**
     * 广点通广告相关的方法
     */
    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADPresent() {
        hasAd = true;
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        splashHolder.setVisibility(View.INVISIBLE); // 广告展示后一定要把预设的开屏图片隐藏起来
    }

    @Override
    public void onADDismissed() {
        // hasJumped means the fallback runnable already navigated, so a late dismissal must not
        // start MainActivity a second time.
        if (!hasJumped) {
            isADDismissed = true;
            next();
        }
    }


    @Override
    public void onNoAD(AdError error) {
        // Trace: the first no-fill sees 0, retries and makes it 1; the second sees 1, retries and
        // makes it 2; the third sees 2 and goes to MainActivity.
        if (noAdCount <= 1) {
            noAdCount++;
            fetchSplashAD(this, container, getPosId(), this, 0);
        } else {
            goToMainActivity();
        }
    }

    private void next() {
        // Example: if the ad is dismissed while paused, onPause has cleared canJump, so this call
        // only sets it; onResume then sees true and calls next again, which now navigates.
        if (canJump) {
            if (!isPaused) {
                Intent intent = new Intent(this, MainActivity.class);
                this.startActivity(intent);
                this.finish();
            }
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // Clearing canJump here makes a dismissal during the pause defer instead of navigating.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (canJump) {
            next();
        }
        // Leaves canJump armed, so the next call to next() navigates immediately.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key-downs so the splash cannot be left by key; returning true
        // stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showAdvertise() {
        // During the time window that Utils.isDuringSpecificTime checks for the splash key, no ad
        // is requested and MainActivity opens directly.
        if (!Utils.isDuringSpecificTime(spUtil, "splash")) {
                loadSplashAd();
        } else {
            Intent intent = new Intent(MySplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 广点通开屏广告位id
     */

    private String getPosId() {
        // Placement id passed to every SplashAD fetch, retries included.
        return "YOUR_GDT_SPLASH_POS_ID";
    }

    @Override
    public void onADLoaded(long expireTime) {
    }
}
