/*
 * Runs a timed left/right alternating tap test and shows a banner ad at the bottom of the screen.
 * The start button launches a countdown. The two touch regions share lastIsPressed, so only a tap
 * on the side opposite the last one counts. When the countdown ends, the result is converted to
 * taps per minute, compared with the best score kept in SPUtil and shown in a dialog; reset
 * restores the idle state. Separately, onCreate reads screen metrics and then requests one express
 * banner, which retries on error and reloads 30 seconds after a dislike.
 */
package com.cyvanor;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvanor.csj.DislikeDialog;
import com.cyvanor.csj.TTAdManagerHolder;
import com.cyvanor.utils.AlertDialog;
import com.cyvanor.utils.SPUtil;
import com.cyvanor.utils.SimpleCountDownTimer;
import com.cyvanor.utils.StatusBarUtils;
import com.cyvanor.utils.Utils;
import com.cyvanor.view.LeftTouchButton;
import com.cyvanor.view.RightTouchButton;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.List;

/**
 * Holds the whole test state in fields shared by the click listeners, the timer callback and the
 * lifecycle methods, so each handler reads and writes the same counters.
 */
public class LeftRightActivity extends AppCompatActivity {

    /**
     * Both touch regions get a back-reference to this activity in onCreate and are flagged
     * finished by the timer callback.
     */
    LeftTouchButton leftTouchBtn;
    RightTouchButton rightTouchBtn;

    /**
     * True while idle, before start or after reset; it stays false after the countdown ends until
     * reset is pressed, so back-press confirmation and the onResume time refresh follow it.
     */
    public boolean isChushiStatus = true;

    TextView tvTimeDisplay;

    //可选的点击总时间：5秒、10秒、30秒、60秒
    final int[] itemsClickTime = new int[]{5000, 10000, 30000, 60000};
    //点击总时间
    int totalTime;

    /**
     * lastIsPressed = -1 表示从来没有点击过
     * lastIsPressed = 0 表示左边已经点击过
     * lastIsPressed = 1 表示右边已经点击过
     */
    public int lastIsPressed = -1;

    /**
     * Counts only taps that alternate sides; a second tap on the same side in a row is not counted
     * here.
     */
    public int clickNum = 0;
    TextView tvTitle;
    TextView tvUninterruptedNum;//连续有效次数
    TextView tvCurUninterruptedNum;//当前连续次数

    SPUtil spUtil;

    LinearLayout touchLl;

    /**
     * Built once by initAnim and replayed on the touch area each time the same side is tapped
     * twice in a row.
     */
    AlphaAnimation alphaAnimation;

    Button startBtn;

    int uninterruptedNum = 0;//连续点击次数
    int maxUninterruptedNum = 0;//最大连续点击次数

    TextView tvHistoryBestApm;

    /**
     * Created anew on each start; kept in a field so onDestroy can cancel it.
     */
    SimpleCountDownTimer countDownTimer;

    private Vibrator vibrator;

    /**
     * 屏幕宽高
     */
    int screenWidth;
    float density;
    /**
     * Screen width in dp, for example 1080 px / 3.0 density = 360, used as the accepted ad width;
     * it is set by initTTSDKConfig, which must run before any loadExpressAd call.
     */
    int screenWidthDp;

    /******************* 穿山甲 *****************************/

    private RelativeLayout mExpressContainer;
    Button resetBtn;
    Button showResBtn;
    private TTNativeExpressAd mTTAd;
    ImageView settingIv;

    String showMsg = "";
    /**
     * Created in initTTSDKConfig and reused for every banner request, including retries and the
     * delayed reload.
     */
    TTAdNative mTTAdNative;
    /**************************** 优量汇**************************/
    private UnifiedBannerView banner = null;
    /**
     * Error retry counter for banner loads; it is reset to 0 on a successful load so later
     * failures get retries again.
     */
    private int noAdCount = 0;
    private long startTime = 0;
    // 标记是否已收到下载进行中的回调
    private boolean mHasShowDownloadActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake so the display does not dim during a long test such as 60
        // seconds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_left_right);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);

        spUtil = new SPUtil(this, "actionspeed");

        // 加载穿山甲横幅广告
        mExpressContainer = this.findViewById(R.id.my_bottom_ad_container);
        // Stays invisible until an ad actually loads, so an empty container never shows.
        mExpressContainer.setVisibility(View.INVISIBLE);

        initTTSDKConfig();

        //获取系统Vibrator服务
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        ImageView backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //设置中选择的时间索引0,1,2,3
        totalTime = itemsClickTime[spUtil.getLeftRightClickTime()];

        tvHistoryBestApm = findViewById(R.id.tv_history_best);
        tvHistoryBestApm.setText(spUtil.getLeftRightBestApm() + "");

        tvTitle = findViewById(R.id.title);
        tvTitle.setText("左右点击测试" + totalTime / 1000 + "秒");

        tvUninterruptedNum = findViewById(R.id.tv_uninterrupted_number);
        tvUninterruptedNum.setText(maxUninterruptedNum + "");

        tvCurUninterruptedNum = findViewById(R.id.tv_cur_uninterrupted_number);
        tvCurUninterruptedNum.setText(uninterruptedNum + "");

        tvTimeDisplay = findViewById(R.id.tv_time_display);
        tvTimeDisplay.setText(totalTime / 1000 + ".00");

        initAnim();

        touchLl = findViewById(R.id.id_transparent_region_ll);

        leftTouchBtn = findViewById(R.id.id_left_touch_region_view);
        leftTouchBtn.setAlpha(0.8f);
        leftTouchBtn.mLeftRightActivity = this;
        leftTouchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeat tap on the left breaks the alternation: it flashes the touch area,
                // optionally vibrates for 60 ms, zeroes the current streak and adds nothing to
                // clickNum.
                if (lastIsPressed == 0) {
                    //当前已经点击过的情况下又点击了
                    touchLl.startAnimation(alphaAnimation);
                    if (spUtil.isLeftRightShake()) {
                        //打开震动
                        vibrator.vibrate(60);
                    }
                    uninterruptedNum = 0;
                    tvCurUninterruptedNum.setText(uninterruptedNum + "");
                } else if (lastIsPressed == -1 || lastIsPressed == 1) {
                    lastIsPressed = 0;
                    clickNum++;
                    leftTouchBtn.setText(clickNum + " 次");
                    rightTouchBtn.setText("");

                    uninterruptedNum++;
                    // Using >= means the best-streak label is refreshed even when the current
                    // streak only equals the record.
                    if (uninterruptedNum >= maxUninterruptedNum) {
                        maxUninterruptedNum = uninterruptedNum;
                        tvUninterruptedNum.setText(maxUninterruptedNum + "");
                    }
                    tvCurUninterruptedNum.setText(uninterruptedNum + "");
                }
            }
        });

        rightTouchBtn = findViewById(R.id.id_right_touch_region_view);
        rightTouchBtn.setAlpha(0.8f);
        rightTouchBtn.mLeftRightActivity = this;
        rightTouchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the left listener with the sides swapped; both listeners must keep the
                // same rules or the score becomes lopsided.
                if (lastIsPressed == 1) {
                    //当前已经点击过的情况下又点击了
                    touchLl.startAnimation(alphaAnimation);
                    if (spUtil.isLeftRightShake()) {
                        //打开震动
                        vibrator.vibrate(60);
                    }
                    uninterruptedNum = 0;
                    tvCurUninterruptedNum.setText(uninterruptedNum + "");
                } else if (lastIsPressed == -1 || lastIsPressed == 0) {
                    lastIsPressed = 1;
                    clickNum++;
                    rightTouchBtn.setText(clickNum + " 次");
                    leftTouchBtn.setText("");

                    uninterruptedNum++;
                    if (uninterruptedNum >= maxUninterruptedNum) {
                        maxUninterruptedNum = uninterruptedNum;
                        tvUninterruptedNum.setText(maxUninterruptedNum + "");
                    }
                    tvCurUninterruptedNum.setText(uninterruptedNum + "");
                }
            }
        });

        startBtn = findViewById(R.id.button_start);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start button is hidden at once, so a run cannot be started twice while it is
                // in progress.
                startBtn.setVisibility(View.INVISIBLE);

                leftTouchBtn.setAlpha(1.0f);
                rightTouchBtn.setAlpha(1.0f);

                // Reset and settings are disabled while the countdown runs, so the duration and
                // counters cannot change under a running timer.
                resetBtn.setClickable(false);
                resetBtn.setAlpha(0.5f);

                settingIv.setClickable(false);
                settingIv.setAlpha(0.5f);
                isChushiStatus = false;

                // The timer gets the total duration and the time display view; resetBtn, settingIv
                // and showResBtn are assigned later in onCreate, which works because onFinish runs
                // only after onCreate has finished.
                countDownTimer = new SimpleCountDownTimer(totalTime, tvTimeDisplay).setOnFinishListener(new SimpleCountDownTimer.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // Marks both touch regions finished when time is up.
                        leftTouchBtn.is_finished = true;
                        rightTouchBtn.is_finished = true;

                        resetBtn.setClickable(true);
                        resetBtn.setAlpha(1.0f);

                        settingIv.setClickable(true);
                        settingIv.setAlpha(1.0f);

                        showResBtn.setVisibility(View.VISIBLE);//只有在结束之后才弹出按钮查看结果
                        // popQueryResult computes and saves the result once per run; showResBtn
                        // then only shows the stored showMsg again.
                        popQueryResult();
                    }
                });
                countDownTimer.start();

            }
        });

        resetBtn = findViewById(R.id.button_reset);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset is clickable only when no countdown is running, so it clears the counters
                // without having to stop a timer.
                if (Utils.isFastDoubleClick()) return;
                clickNum = 0;
                startBtn.setVisibility(View.VISIBLE);

                leftTouchBtn.setAlpha(0.8f);
                rightTouchBtn.setAlpha(0.8f);
                isChushiStatus = true;
                // Back to -1 so the first tap of the next run counts on either side.
                lastIsPressed = -1;
                leftTouchBtn.setText("");
                rightTouchBtn.setText("");
                leftTouchBtn.reset();
                rightTouchBtn.reset();

                tvTimeDisplay.setText(totalTime / 1000 + ".00");

                uninterruptedNum = 0;//连续点击次数
                tvCurUninterruptedNum.setText(uninterruptedNum + "");

                // The best streak is per run and is not persisted; only the taps-per-minute record
                // is saved in SPUtil.
                maxUninterruptedNum = 0;//最大连续点击次数
                tvUninterruptedNum.setText(maxUninterruptedNum + "");

                showResBtn.setVisibility(View.INVISIBLE);

            }
        });


        showResBtn = findViewById(R.id.button_show_res);
        showResBtn.setVisibility(View.INVISIBLE);
        showResBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the message built by generateMsg at the end of the last run without
                // recomputing it, so the best score is not saved again.
                if (Utils.isFastDoubleClick()) return;

                new AlertDialog(LeftRightActivity.this).builder().setPrivacyAndUserClauseShow(false).setNewFormat().setCancelable(false).setTitle("本次测试结果").setMsg(showMsg).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
            }
        });

        settingIv = findViewById(R.id.iv_setting);
        settingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(LeftRightActivity.this, LeftRightSettingActivity.class);
                startActivity(intent);
            }
        });

        // The banner is requested only when this check for the "bottom_banner" key returns false;
        // otherwise the container stays invisible.
        if (!Utils.isDuringSpecificTime(spUtil, "bottom_banner")) {
            loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        totalTime = itemsClickTime[spUtil.getLeftRightClickTime()];
        tvTitle.setText("左右点击测试" + totalTime / 1000 + "秒");
        // Only the idle screen shows the full duration; while a run is active or its final time is
        // still on screen, the display is left as it is.
        if (isChushiStatus) {
            tvTimeDisplay.setText(totalTime / 1000 + ".00");
        }
    }

    /**
     * Scales clickNum to taps per minute by the factor 60 s / duration. For example, 40 valid taps
     * in 10 s give 40 × 6 = 240. Every value in itemsClickTime has a branch here. Also saves a new
     * record when it is strictly higher.
     */
    private String generateMsg() {
        int apm = 0;
        if (totalTime == 5000) {
            apm = clickNum * 12;
        } else if (totalTime == 10000) {
            apm = clickNum * 6;
        } else if (totalTime == 30000) {
            apm = clickNum * 2;
        } else if (totalTime == 60000) {
            apm = clickNum;
        }
        if (apm > spUtil.getLeftRightBestApm()) {
            // The old best is read before it is overwritten, so the message can show the previous
            // record next to the new one. A tie keeps the old record and takes the else branch.
            int historyBestApm = spUtil.getLeftRightBestApm();
            spUtil.setLeftRightBestApm(apm);
            tvHistoryBestApm.setText(apm + "");
            showMsg = "时间：" + totalTime / 1000 + " 秒\n" + "最大连续有效次数：" + maxUninterruptedNum + " 次\n" + "点击次数：" + clickNum + " 次\n" + "历史最佳手速：" + historyBestApm + " 次/分钟\n" + "本次手速：" + apm + " 次/分钟\n" + "太厉害了！您创造了新的记录！~";
        } else {
            showMsg = "时间：" + totalTime / 1000 + " 秒\n" + "最大连续有效次数：" + maxUninterruptedNum + " 次\n" + "点击次数：" + clickNum + " 次\n" + "历史最佳手速：" + spUtil.getLeftRightBestApm() + " 次/分钟\n" + "本次手速：" + apm + " 次/分钟\n" + "继续努力吧，争取超越自己！~";
        }
        // Also stored in showMsg so showResBtn can show the same text later.
        return showMsg;
    }

    /**
     * The dialog cannot be cancelled, so the user must press the confirm button, which only closes
     * it.
     */
    private void popQueryResult() {
        new AlertDialog(this).builder().setPrivacyAndUserClauseShow(false).setNewFormat().setCancelable(false).setTitle("本次测试结果").setMsg(generateMsg()).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation whenever a run has started and not been reset, including after it
        // has finished; in the idle state back works as usual.
        if (!isChushiStatus) {
            new AlertDialog(this).builder().setPrivacyAndUserClauseShow(false).setNewFormat().setTitle("提示").setMsg("您确定要退出吗？").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    return;
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fades from 0.5 to 1.0 alpha over 5 ms, then plays once in reverse, so a wrong-side tap gives
     * a quick flicker of about 10 ms.
     */
    private void initAnim() {
        alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        alphaAnimation.setDuration(5);
        alphaAnimation.setRepeatCount(1);
    }

    /**
     * Sets up screen metrics and the ad loader; both are needed by loadExpressAd, so this runs
     * early in onCreate.
     */
    private void initTTSDKConfig() {
        // 获取屏幕宽高
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        density = displayMetrics.density;
        // The cast truncates, for example 1080 / 2.75 = 392.7 becomes 392 dp.
        screenWidthDp = (int) (screenWidth / density);
        // 创建 TTAdNative 对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    /**
     * Clears the container, then asks for one banner of the given size in dp; the result arrives
     * asynchronously in one of the listener methods below.
     */
    private void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
        mExpressContainer.removeAllViews();
        AdSlot adSlot;
        // The two requests differ only in setDownloadType(DOWNLOAD_TYPE_POPUP), which is used
        // when isPopVerify is true.
        if (Utils.isPopVerify()) {
            adSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP).build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).build();
        }
        //请求横幅模板广告，加载成功后进行渲染
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
                //失败后最多重试两次
                if (noAdCount <= 1) {
                    noAdCount += 1;
                    loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result neither retries nor resets the counter; the container simply
                // stays as it is.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                //获取到广告时，需要重置这个值为0
                noAdCount = 0;
                mExpressContainer.setVisibility(View.VISIBLE);
                mExpressContainer.setBackgroundColor(getResources().getColor(R.color.white));
                mExpressContainer.setAlpha(1.0f);

                // The previous ad object is destroyed before it is replaced, so only one loaded ad
                // is held at a time.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);//轮播间隔30秒
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                if (mTTAd != null) {
                    // Rendering is asynchronous; the view reaches the container in onRenderSuccess
                    // inside bindAdListener.
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * Fixed ad slot code used by the first request, by error retries and by the delayed reload.
     */
    private String getCsjBannerId() {
        return "948040530";
    }

    /**
     * 绑定广告事件
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        // Only the render success callback acts; it swaps in the rendered view, replacing anything
        // shown before.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //只有下载类广告（交互类型4）才设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is set on the first progress callback and never cleared by this class.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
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

    /**
     * 设置广告的不喜欢
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom path needs at least one filter word; with null or empty dislike info it
        // returns without attaching any dialog.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {

                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(LeftRightActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Hides the banner completely and sets alpha to 0; onNativeExpressAdLoad restores
                // alpha and visibility when the reload succeeds.
                mExpressContainer.removeAllViews();
                mExpressContainer.setAlpha(0);
                mExpressContainer.setVisibility(View.INVISIBLE);
                //30秒后重新加载广告
                handler = new Handler();
                handler.postDelayed(runnable, 30*1000);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    Handler handler = null;
    /**
     * Shared reload task; as one instance it can be removed by reference in onDestroy.
     */
    Runnable runnable = new Runnable(){

        @Override
        public void run() {
            loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep running after the screen closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (null != banner) {
            banner.destroy();
        }

        // Frees the current ad; older ones were already destroyed when they were replaced in
        // onNativeExpressAdLoad.
        if (mTTAd != null) {
            mTTAd.destroy();
        }

        if(handler != null) {
            // Removes a pending 30-second reload so no ad request starts after the activity is
            // destroyed.
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }
}
