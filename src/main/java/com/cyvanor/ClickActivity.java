/*
 * Runs a timed tap-speed test: the first tap on the touch region starts a countdown of the chosen
 * length, each tap is counted, and when the countdown ends the count is turned into taps per
 * minute, compared with the stored best and shown in a dialog. isChushiStatus marks whether a run
 * can start; the first tap clears it and only the reset button sets it back, so there is one run
 * per reset. The duration index and the best score live in the "actionspeed" preferences, which
 * the settings screen also writes, and onResume rereads the duration. A bottom banner ad is loaded
 * into its container, retried on error, replaced on each new load and reloaded 30 seconds after
 * the user dismisses it.
 */
package com.cyvanor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvanor.csj.DislikeDialog;
import com.cyvanor.csj.TTAdManagerHolder;
import com.cyvanor.utils.AlertDialog;
import com.cyvanor.utils.SPUtil;
import com.cyvanor.utils.SimpleCountDownTimer;
import com.cyvanor.utils.StatusBarUtils;
import com.cyvanor.utils.Utils;
import com.cyvanor.view.TouchButton;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class ClickActivity extends AppCompatActivity {
    /**
     * True while no run has started since creation or the last reset; the back-press confirmation
     * and onResume's time display both depend on it.
     */
    public boolean isChushiStatus = true;
    /**
     * Taps in the current run, including the tap that started it; only the reset button sets it
     * back to zero.
     */
    public int clickNum = 0;
    SimpleCountDownTimer countDownTimer;
    /**
     * Run length in milliseconds; the 10000 default is replaced in onCreate and onResume by the
     * stored choice.
     */
    long totalTime = 10000;
    /**
     * Durations indexed by the stored click-time setting, in the same order as the 5s/10s/30s/60s
     * labels in ClickSettingActivity, so the stored index must stay within 0..3.
     */
    final int[] itemsClickTime = new int[]{5000, 10000, 30000, 60000};
    /**
     * Last result text, kept so the show-result button can display it again without calling
     * generateMsg, which would compare against the best score it has just saved.
     */
    String showMsg = "";

    Button resetBtn;
    Button showResBtn;
    ImageView settingIv;
    SPUtil spUtil;
    TextView tvHistoryBestApm;
    TextView tvTitle;
    TextView tvTimeDisplay;

    TouchButton touchBtn;

    private UnifiedBannerView banner = null;
    /**
     * Consecutive failed ad requests; a successful load sets it back to 0, and it caps the
     * retries.
     */
    private int noAdCount = 0;
    private long startTime = 0;
    private RelativeLayout mContainer;
    TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private boolean mHasShowDownloadActive = false;
    Handler handler = null;
    /**
     * Queued 30 seconds after a dislike to load the banner again; onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
        }
    };

    /**
     * 屏幕宽度和屏幕密度
     */
    int screenWidth;
    /**
     * Screen width in dp, for example 1080 px at density 3.0 gives 360; it is passed as the ad
     * view width.
     */
    int screenWidthDp;
    float density;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on during a run, which can last up to 60 seconds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_click);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);

        mContainer = findViewById(R.id.my_bottom_ad_container);
        // Stays hidden until an ad actually loads.
        mContainer.setVisibility(View.INVISIBLE);
        // Must run before any loadExpressAd call because it sets screenWidthDp and mTTAdNative.
        initTTSDKConfig();

        spUtil = new SPUtil(this, "actionspeed");

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title and time display below are derived from this value; for example, index 2 gives
        // 30000 ms, a title ending in 30 and a display of 30.00.
        totalTime = itemsClickTime[spUtil.getClickTime()];

        tvHistoryBestApm = findViewById(R.id.tv_history_best);
        tvHistoryBestApm.setText("" + spUtil.getClickBestApm());

        tvTitle = findViewById(R.id.title);
        tvTitle.setText("快速点击测试" + (totalTime / 1000) + "秒");
        tvTimeDisplay = findViewById(R.id.tv_time_display);
        tvTimeDisplay.setText((totalTime / 1000) + ".00");

        //重置
        resetBtn = findViewById(R.id.button_reset);
        // Puts the screen back into the ready state without touching the timer, which is why the
        // button is disabled while a countdown runs.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                clickNum = 0;
                touchBtn.reset();
                touchBtn.setText("点击开始");
                isChushiStatus = true;
                tvTimeDisplay.setText((totalTime / 1000) + ".00");
                showResBtn.setVisibility(View.INVISIBLE);
            }
        });

        //显示统计结果
        showResBtn = findViewById(R.id.button_show_res);
        showResBtn.setVisibility(View.INVISIBLE);
        // Shows the finished run's result again from showMsg; the button is visible only between
        // onFinish and the next reset.
        showResBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastDoubleClick()){
                    return;
                }

                new com.cyvanor.utils.AlertDialog(ClickActivity.this).builder().setPrivacyAndUserClauseShow(false).setNewFormat()
                        .setCancelable(false)
                        .setTitle("本次测试结果")
                        .setMsg(showMsg)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();

            }
        });

        /**
         * 点击事件，核心入口
         */
        touchBtn = findViewById(R.id.id_touch_region_view);
        touchBtn.mClickActivity = this;
        touchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap of a run starts the countdown; settings and reset are
                // disabled so the duration and counters cannot change mid-run.
                if (isChushiStatus) {
                    resetBtn.setClickable(false);
                    resetBtn.setAlpha(0.5f);
                    settingIv.setClickable(false);
                    settingIv.setAlpha(0.5f);
                    isChushiStatus = false;
                    countDownTimer = new SimpleCountDownTimer(totalTime, tvTimeDisplay)
                            .setOnFinishListener(new SimpleCountDownTimer.OnFinishListener() {
                                @Override
                                public void onFinish() {
                                    // Once the time is up, reset, settings and the result button
                                    // become usable again.
                                    touchBtn.is_finished = true;
                                    resetBtn.setClickable(true);
                                    resetBtn.setAlpha(1.0f);
                                    settingIv.setClickable(true);
                                    settingIv.setAlpha(1.0f);
                                    showResBtn.setVisibility(View.VISIBLE);
                                    // The start tap shows "0 次" and is not counted, but clickNum
                                    // includes it; taking it off makes the result match the last
                                    // count shown.
                                    clickNum--;
                                    // Builds the message, which may save a new best, and then
                                    // shows it.
                                    popQueryResult();
                                }
                            });
                    countDownTimer.start();
                }

                // The label shows the count before the increment: the starting tap shows 0 次 and
                // leaves clickNum at 1, and the next tap shows 1 次 and leaves it at 2.
                touchBtn.setText(clickNum + " 次");
                clickNum++;
            }
        });

        // 设置
        settingIv = findViewById(R.id.iv_setting);
        settingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // ClickSettingActivity stores a new duration index, and onResume reads it back
                // when this screen returns.
                Intent intent = new Intent(ClickActivity.this, ClickSettingActivity.class);
                startActivity(intent);
            }
        });

        // The bottom banner is requested at start only when Utils.isDuringSpecificTime returns
        // false for the "bottom_banner" key.
        boolean before_bottom_banner = Utils.isDuringSpecificTime(spUtil, "bottom_banner");
        if (!before_bottom_banner) {
            loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rereads the duration after returning from settings; the display is reset only while
        // idle, so a finished run's display stays as the timer left it until reset.
        totalTime = itemsClickTime[spUtil.getClickTime()];
        tvTitle.setText("快速点击测试" + (totalTime / 1000) + "秒");
        if(isChushiStatus){
            tvTimeDisplay.setText((totalTime / 1000) + ".00");
        }
    }

    /**
     * Shows the result dialog with freshly built text; its OK button has an empty handler.
     */
    private void popQueryResult(){
        new com.cyvanor.utils.AlertDialog(ClickActivity.this).builder().setPrivacyAndUserClauseShow(false).setNewFormat()
                .setCancelable(false)
                .setTitle("本次测试结果")
                .setMsg(generateMsg())
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Converts the count to taps per minute by scaling to 60 seconds: 5 s ×12, 10 s ×6, 30 s ×2
     * and 60 s ×1, so 45 taps in 10 s give 270. Any other totalTime leaves the value at 0.
     */
    private String generateMsg(){
        int apmValue = 0;
        if(totalTime == 5000){
            apmValue = clickNum * 12;
        }else if(totalTime == 10000){
            apmValue = clickNum * 6;
        }else if(totalTime == 30000){
            apmValue = clickNum * 2;
        }else if(totalTime == 60000){
            apmValue = clickNum;
        }

        // Only a strictly higher score is saved and shown as the new best; a tie keeps the old
        // record and gets the encouraging message. The previous best is read before saving so the
        // message can still show it.
        if(apmValue > spUtil.getClickBestApm()){
            int pre_apm = spUtil.getClickBestApm();
            spUtil.setClickBestApm(apmValue);
            tvHistoryBestApm.setText("" + apmValue);
            showMsg =  "时间："+ totalTime/1000 + " 秒\n" +
                    "点击次数：" + clickNum + " 次\n" +
                    "历史最佳手速：" + pre_apm + " 次/分钟\n" +
                    "本次手速：" + apmValue + " 次/分钟\n"+
                    "太厉害了！您创造了新的记录！~";
        }else{
            showMsg =  "时间："+ totalTime/1000 + " 秒\n" +
                    "点击次数：" + clickNum + " 次\n" +
                    "历史最佳手速：" + spUtil.getClickBestApm() + " 次/分钟\n" +
                    "本次手速：" + apmValue + " 次/分钟\n"+
                    "继续努力吧，争取超越自己！~";
        }

        return showMsg;
    }

    // 重载onBackPressed
    @Override
    public void onBackPressed() {

        // From the first tap until reset, leaving asks for confirmation, and only OK finishes the
        // activity.
        if (!isChushiStatus) {
            new com.cyvanor.utils.AlertDialog(this).builder().setPrivacyAndUserClauseShow(false).setNewFormat()
                    .setTitle("提示")
                    .setMsg("您确定要退出吗？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 不点击事件
                }
            }).show();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * 底部横幅
     */
    private void showBannerAd() {

        // Banner from the second ad SDK, attached to the same bottom container; it reloads itself
        // after each onNoAD.
        banner = new UnifiedBannerView(this, "YOUR_GDT_BANNER_POS_ID", new UnifiedBannerADListener() {
            // 一个Banner广告请求成功
            public void onADReceive() {
                noAdCount = 0;
            }

            // 请求广告出错
            public void onNoAD(AdError error) {
                // Retries while the count is at most 30: the 31st consecutive failure stops, so
                // there are at most 31 requests in a row, and onADReceive resets the count.
                noAdCount++;
                if (noAdCount <= 30) {
                    banner.loadAD();
                }
            }

            public void onADExposure() {
            }

            public void onADOpenOverlay() {
            }

            public void onADLeftApplication() {
            }

            public void onADCloseOverlay() {
            }

            public void onADClicked() {
            }

            public void onADClosed() {
            }
        });

        banner.loadAD();
        // Pinned to the bottom of the container at wrap-content size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mContainer.addView(banner, layoutParams);

    }

    /**
     * 初始化穿山甲
     */
    private void initTTSDKConfig() {
        // Derives the dp width from pixel width and density before creating the ad loader that
        // each banner request uses.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        density = displayMetrics.density;
        screenWidthDp =
                (int) (screenWidth / density);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

    }

    /**
     * 加载横幅模板广告
     */
    private void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
        // Clears the current ad view before requesting; onRenderSuccess later adds the new one.
        mContainer.removeAllViews();

        // Both branches build the same one-ad request at the given dp size; when Utils.isPopVerify
        // is true, the slot also asks for DOWNLOAD_TYPE_POPUP.
        if(Utils.isPopVerify()){
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId) //广告位id
                    .setAdCount(1) //请求广告数量为1条
                    .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight) //期望模板广告view的size,单位dp
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                    .build();

            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    mContainer.removeAllViews();
                    // Retries while noAdCount is at most 1: the first failure makes it 1 and
                    // retries, the second makes it 2 and retries, and the third stops, so there
                    // are at most three requests until a load succeeds.
                    if (noAdCount <= 1) {
                        noAdCount++;
                        loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty result is ignored without retrying, and the container stays
                    // cleared.
                    if(ads == null || ads.size() == 0){
                        return;
                    }
                    noAdCount = 0;
                    mContainer.setVisibility(View.VISIBLE);
                    mContainer.setBackgroundColor(getResources().getColor(R.color.white));
                    mContainer.setAlpha(1.0f);
                    // The previous ad is destroyed before the field is replaced, so only one ad
                    // object is held.
                    if (mTTAd != null) {
                        mTTAd.destroy();
                    }
                    mTTAd = ads.get(0);

                    // Asks the SDK to rotate the banner every 30 seconds.
                    mTTAd.setSlideIntervalTime(30 * 1000);
                    // Listeners are bound before render() so that onRenderSuccess can place the
                    // view.
                    bindAdListener(mTTAd);
                    startTime = System.currentTimeMillis();
                    if (mTTAd != null) {
                        mTTAd.render();
                    }
                }
            });
        }else{
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId) //获取广告位id
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                    .build();
            // Same success handling and retry cap as the popup branch above.
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    mContainer.removeAllViews();
                    if (noAdCount <= 1) {
                        noAdCount++;
                        loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    if(list == null || list.size() == 0){
                        return;
                    }
                    noAdCount = 0;
                    mContainer.setVisibility(View.VISIBLE);
                    mContainer.setBackgroundColor(getResources().getColor(R.color.white));
                    mContainer.setAlpha(1.0f);
                    if (mTTAd != null) {
                        mTTAd.destroy();
                    }
                    mTTAd = list.get(0);

                    mTTAd.setSlideIntervalTime(30 * 1000);
                    bindAdListener(mTTAd);
                    startTime = System.currentTimeMillis();
                    if (mTTAd != null) {
                        mTTAd.render();
                    }
                }
            });
        }


    }

    /**
     * Places each rendered view in the container and sets up dislike handling; a download listener
     * is added only for ads whose interaction type is download.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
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
                //返回view的宽高 单位 dp
                mContainer.removeAllViews();
                mContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-download callback flips the flag; later progress updates
                // change nothing here.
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
     * With customStyle, the ad's filter words feed a DislikeDialog, and an ad without any gets no
     * dialog; otherwise the SDK's default dislike popup is used.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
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
                    mContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    //点击了为什么看到此广告
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(ClickActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                mContainer.removeAllViews();
                // Hides the emptied container, then queues runnable to load a new banner 30
                // seconds later.
                mContainer.setAlpha(0f);
                mContainer.setVisibility(View.INVISIBLE);
                //隐藏后，30秒自动重新加载
                handler = new Handler();
                handler.postDelayed(runnable, 30 * 1000);

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what this activity started: the countdown, both kinds of banner object and any
        // queued reload.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        if (banner != null) {
            banner.destroy();
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }

        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }

    }

    /**
     * Slot id used for the first load, each retry and each reload after a dislike.
     */
    private String getCsjBannerId() {
        return "YOUR_CSJ_BANNER_CODE_ID";
    }



}
