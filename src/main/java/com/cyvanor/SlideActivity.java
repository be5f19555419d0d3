/*
 * Runs a timed swipe-speed test. Pressing start shows a floating view and begins a countdown over
 * the chosen duration, and each swipe is reported through the public slideActionComplete. When the
 * countdown finishes, the swipe count is converted to swipes per minute, compared with the stored
 * best, and shown in a dialog. The duration index, the best score and the vibration switch are
 * read through an SPUtil named "actionspeed". isChushiStatus separates the idle state from a
 * started run and controls both the back-press confirmation and the time-display reset. A CSJ
 * banner is loaded at the bottom, retried on error, and reloaded 30 seconds after the user
 * dislikes it.
 */
package com.cyvanor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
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
import com.cyvanor.view.CpImageView;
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

public class SlideActivity extends AppCompatActivity {

    RelativeLayout mainRl;
    SPUtil spUtil;
    TextView tvCurUninterruptedNum; // 用于显示当前连续次数
    TextView tvHistoryBestApm; // 用于显示历史最佳
    TextView tvUninterruptedNum; // 用于显示连续次数（只增不减，除非重新计数）
    TextView tvTimeDisplay; // 显示测试剩余时间 统一为 5秒、10秒、30秒、60秒 四份
    /**
     * Indexed by spUtil.getSlideTime(), so that stored index must be 0 to 3 or the lookup throws.
     * generateMsg's per-minute conversion only knows these four values.
     */
    final int itemsSlideTime[] = {5000, 10000, 30000, 60000}; // 测试时间总供选择的时间项
    /**
     * Milliseconds. It is set in onCreate and again in every onResume, so a duration changed in
     * the settings screen applies to the next run.
     */
    int totalTime = 0; // 本次测试共用时间
    TextView tvTitle;
    SimpleCountDownTimer countDownTimer;
    /**
     * Counts only valid swipes. It is zeroed by the reset button, and the start button is visible
     * only initially or after a reset, so every run starts from 0.
     */
    int slideNum; // 滑动次数
    int uninterruptedNum = 0; // 记录连续滑动次数，如果中断为0
    int maxUninterruptedNum = 0; // 试验中连续滑动次数最大值
    CpImageView cpImageView; // 浮窗
    ImageView back1Iv;
    TextView tvSlideNum; // 显示滑动次数
    Button startBtn; // 开始测试按钮
    Button resetBtn; // 重新测试按钮
    Button showResBtn; // 显示本次测试结果
    ImageView settingIv; // 设置
    /**
     * True before the first start and after each reset. It stays false after the countdown
     * finishes, so back still asks for confirmation until the user resets.
     */
    public boolean isChushiStatus = true; // 是初始状态
    /**
     * Set by generateMsg when a run ends, and shown again by the result button until the next
     * reset hides that button.
     */
    String showMsg = ""; // 本次测试结果文本
    private Vibrator vibrator;

    TTAdNative mTTAdNative;

    /**
     * Filled in initTTSDKConfig. For example, 1080 px at density 3.0 gives screenWidthDp 360,
     * which is used as the banner width.
     */
    int screenWidth; // 下面判断屏幕宽度动态设置广告宽度
    int screenWidthDp;
    float density;

    private RelativeLayout mContainer;

    /**
     * Holds the current CSJ banner. It is destroyed before being replaced by a newer load and
     * again in onDestroy.
     */
    private TTNativeExpressAd mTTAd; // CSJ banner



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from dimming or locking while the user swipes through a run of up to
        // 60 seconds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_slide);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        spUtil = new SPUtil(this, "actionspeed");

        mContainer = this.findViewById(R.id.my_bottom_ad_container);
        // banner
        mContainer.setVisibility(View.INVISIBLE); //开始时设为不可见

        // Must run before loadExpressAd at the end of onCreate, because it sets screenWidthDp and
        // mTTAdNative, which that request uses.
        initTTSDKConfig();

        ImageView backIv = findViewById(R.id.back);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // 滑动测试
        // 设置历史最佳
        tvHistoryBestApm = findViewById(R.id.tv_history_best);
        tvHistoryBestApm.setText("" + spUtil.getSlideBestApm());

        // 设置滑动时间与使用时长
        totalTime = itemsSlideTime[spUtil.getSlideTime()];
        tvTitle = findViewById(R.id.title);
        tvTitle.setText("快速滑动测试" + totalTime/1000 + "秒");
        tvTimeDisplay = findViewById(R.id.tv_time_display);
        // For example, index 1 gives 10000 ms, so the title reads 10 seconds and the display
        // starts at "10.00".
        tvTimeDisplay.setText((totalTime/1000) + ".00");

        cpImageView = findViewById(R.id.iv_cp);
        // Gives the floating view a reference to this activity; slideActionComplete is public so
        // swipe results can be reported back here.
        cpImageView.mSlideActivity = this;
        cpImageView.setAlpha(0f);
        cpImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The floating view stays invisible and untappable until start is pressed.
        cpImageView.setClickable(false);

        back1Iv = findViewById(R.id.iv_cp_back1);
        back1Iv.setAlpha(0f);

        tvSlideNum = findViewById(R.id.slide_num);
        tvSlideNum.setAlpha(0f);


        tvUninterruptedNum = findViewById(R.id.tv_uninterrupted_number);
        tvUninterruptedNum.setText("" + maxUninterruptedNum);

        tvCurUninterruptedNum = findViewById(R.id.tv_cur_uninterrupted_number);
        tvCurUninterruptedNum.setText("" + uninterruptedNum);


        // 开始测试按钮
        startBtn = findViewById(R.id.button_start);
        // resetBtn and settingIv are assigned further down in onCreate, but they are set by the
        // time this click can happen. Disabling and dimming them keeps the counters and the
        // duration fixed while the countdown runs.
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBtn.setVisibility(View.INVISIBLE);
                resetBtn.setClickable(false);
                resetBtn.setAlpha(0.5f);
                settingIv.setClickable(false);
                settingIv.setAlpha(0.5f);
                isChushiStatus = false;

                // 浮窗设置及滑动次数显示
                cpImageView.setAlpha(1f);
                cpImageView.setClickable(true);

                back1Iv.setAlpha(1f);

                tvSlideNum.setAlpha(1f);

                // 倒计时开始
                countDownTimer = new SimpleCountDownTimer(totalTime, tvTimeDisplay).setOnFinishListener(new SimpleCountDownTimer.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        resetBtn.setClickable(true);
                        resetBtn.setAlpha(1f);
                        settingIv.setClickable(true);
                        settingIv.setAlpha(1f);
                        showResBtn.setVisibility(View.VISIBLE);

                        // The floating view stays visible after the run and is only hidden again
                        // by reset.
                        cpImageView.setClickable(false);
                        popQueryResult();
                    }
                });
                countDownTimer.start();
            }
        });

        // 重新测试按钮
        resetBtn = findViewById(R.id.button_reset);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isFastDoubleClick filters out rapid repeated taps so the reset work is not
                // done twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Reset is only clickable when no countdown is running, because start disables it,
                // so there is no timer to cancel here. All counters and their labels go back to 0.
                slideNum = 0;
                startBtn.setVisibility(View.VISIBLE);

                isChushiStatus = true; // 重新设置是初始状态
                // Uses totalTime as last read in onResume, so a duration changed after the
                // finished run shows here.
                tvTimeDisplay.setText((totalTime/1000) + ".00"); // 重新测试需要显示初始值

                uninterruptedNum = 0;
                tvCurUninterruptedNum.setText("" + uninterruptedNum);
                maxUninterruptedNum = 0;
                tvUninterruptedNum.setText("" + maxUninterruptedNum);

                showResBtn.setVisibility(View.INVISIBLE);

                cpImageView.setAlpha(0f);
                cpImageView.setClickable(false);
                back1Iv.setAlpha(0f);
                tvSlideNum.setAlpha(0f);
                tvSlideNum.setText("0");
            }
        });

        // 显示本次测试结果按钮
        showResBtn = findViewById(R.id.button_show_res);
        showResBtn.setVisibility(View.INVISIBLE);
        showResBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Reopens the text generateMsg produced at the end of the last run. The text is
                // not recomputed, so the stored best is not written again.
                new AlertDialog(SlideActivity.this).builder().setPrivacyAndUserClauseShow(false).setNewFormat()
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

        // 设置按钮
        settingIv = findViewById(R.id.iv_setting);
        settingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // On return, onResume re-reads the chosen duration, and the idle display picks it
                // up.
                Intent intent = new Intent(SlideActivity.this, SlideSettingActivity.class);
                startActivity(intent);
            }
        });

        mainRl = findViewById(R.id.main_rl);

        // banner
        if (!Utils.isDuringSpecificTime(spUtil, "bottom_banner")) {
            loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
        }
    }

    /**
     * 滑动事件成功或失败后都先调用此方法进行显示及显示动画
     * @param isValid 本次滑动是否有效
     */
    public void slideActionComplete(boolean isValid) {
        // A valid swipe raises both the total and the current streak. For example, valid, valid,
        // invalid, valid gives streaks of 1, 2, 0, 1 and a maximum of 2.
        if (isValid) {
            slideNum ++;
            tvSlideNum.setText(slideNum + "");

            uninterruptedNum ++;
            // The >= comparison also rewrites the label when the streak only ties the maximum. The
            // label shows the same value, so nothing visible changes.
            if (uninterruptedNum >= maxUninterruptedNum) {
                maxUninterruptedNum = uninterruptedNum;
                tvUninterruptedNum.setText(maxUninterruptedNum + "");
            }

            // Each valid swipe adds a new image near the bottom of mainRl. It fades from alpha 1
            // to 0 while moving 360 px upward over 800 ms, and is removed when that ends.
            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    Utils.dip2px(SlideActivity.this, 210),
                    Utils.dip2px(SlideActivity.this, 115)
            );
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, 0, 0, Utils.dip2px(SlideActivity.this, 40));
            imageView.setImageResource(R.drawable.cp);
            mainRl.addView(imageView, layoutParams);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);

            ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(
                    imageView, "translationY",
                    imageView.getY(), imageView.getY() - 360);
            AnimatorSet set=new AnimatorSet();
            // 两个动画同时执行
            set.play(alpha).with(translateYAnimator);
            // 动画时长
            set.setDuration(800);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the image when its animation ends keeps mainRl from collecting one
                    // leftover view per swipe.
                    mainRl.removeView(imageView);
                }
            });
            set.start();
        } else {
            // An invalid swipe breaks only the current streak; slideNum and maxUninterruptedNum
            // keep their values.
            uninterruptedNum = 0;
            if (spUtil.isSlideShake()) { // 震动
                // A 60 ms buzz, only when the slide-shake setting is on.
                vibrator.vibrate(60);
            }
        }
        // Runs for both branches, so the current-streak label shows either the new count or 0.
        tvCurUninterruptedNum.setText(uninterruptedNum + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 读取时间并在测试前，设置使用总时间
        totalTime = itemsSlideTime[spUtil.getSlideTime()];
        tvTitle.setText("快速滑动测试" + totalTime/1000 + "秒");
        // The timer label is reset only when idle, so the display from a started or finished run
        // is not overwritten.
        if (isChushiStatus) {
            tvTimeDisplay.setText((totalTime/1000) + ".00"); // 初始状态需要显示初始值
        }
    }

    // 计算结果并弹出
    private void popQueryResult() {
        new AlertDialog(SlideActivity.this).builder().setPrivacyAndUserClauseShow(false).setNewFormat().setCancelable(false)
                .setTitle("本次测试结果")
                .setMsg(generateMsg())
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * 生成本次测试结果文本，并在创造新记录时保存
     */
    private String generateMsg() {
        // Converts to swipes per minute by multiplying by 60000 / totalTime. For example, 25
        // swipes in a 10 s run give 150. Any duration other than the four listed leaves the result
        // at 0.
        int curApm = 0;
        // 换算为每分钟滑动次数
        if (totalTime == 5000) {
            curApm = slideNum * 12;
        } else if (totalTime == 10000) {
            curApm = slideNum * 6;
        } else if (totalTime == 30000) {
            curApm = slideNum * 2;
        } else if (totalTime == 60000) {
            curApm = slideNum;
        }
        // The strict > means tying the record does not save it. oldBest is read before the write
        // so the message can show the previous record next to the new one.
        if (curApm > spUtil.getSlideBestApm()) { // 创造新记录
            int oldBest = spUtil.getSlideBestApm();
            spUtil.setSlideBestApm(curApm);
            tvHistoryBestApm.setText(curApm + "");
            showMsg = "时间：" + (totalTime/1000) + " 秒\n" +
                    "总滑动次数：" + slideNum + " 次\n" +
                    "最大连续有效滑动次数：" + maxUninterruptedNum + " 次\n" +
                    "历史最佳手速：" + oldBest + " 次/分钟\n" +
                    "本次手速：" + curApm + " 次/分钟\n" +
                    "太厉害了！您创造了新的记录！~";
        } else {
            showMsg = "时间：" + (totalTime/1000) + " 秒\n" +
                    "总滑动次数：" + slideNum + " 次\n" +
                    "最大连续有效滑动次数：" + maxUninterruptedNum + " 次\n" +
                    "历史最佳手速：" + spUtil.getSlideBestApm() + " 次/分钟\n" +
                    "本次手速：" + curApm + " 次/分钟\n" +
                    "继续努力吧，争取超越自己！~";
        }
        return showMsg;
    }


    @Override
    public void onBackPressed() {
        // While a run has started or finished and has not been reset, back asks for confirmation;
        // only "确定" calls finish.
        if (!isChushiStatus) {
            new AlertDialog(SlideActivity.this).builder().setPrivacyAndUserClauseShow(false).setNewFormat().setTitle("提示").setMsg("您确定要退出吗？").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }





    /**
     * Kept as a field so onNoAD can call loadAD on the same banner again.
     */
    private UnifiedBannerView banner = null;


    /**
     * Shared by the GDT retry and the CSJ retry. Each successful load sets it back to 0.
     */
    private int noAdCount = 0; // 连续加载广告失败次数

    // 展示底部信息流广告banner（屏幕下方）
    private void showBannerAd() {
        mContainer = this.findViewById(R.id.my_bottom_ad_container);
        // 创建广告
        banner = new UnifiedBannerView(this,
                "YOUR_GDT_BANNER_POS_ID",
                new UnifiedBannerADListener() {

                    @Override
                    public void onNoAD(AdError error) { // 加载广告失败，error.getErrorCode()和error.getErrorMsg()找原因
                        // Retries on each failure until more than 30 have happened in a row, then
                        // gives up. For example, the 31st consecutive failure returns without
                        // reloading.
                        noAdCount++;
                        if (noAdCount > 30) {
                            return;
                        }
                        banner.loadAD();
                    }

                    @Override
                    public void onADReceive() { // 表示广告数据加载成功
                        // A successful load clears the failure count, so later failures get the
                        // full retry budget again.
                        noAdCount = 0;
                    }

                    @Override
                    public void onADExposure() { // 广告曝光回调

                    }

                    @Override
                    public void onADClosed() { // 广告被关闭的回调

                    }

                    @Override
                    public void onADClicked() { // 广告点击回调

                    }

                    @Override
                    public void onADLeftApplication() { // 广告离开应用回调

                    }

                    @Override
                    public void onADOpenOverlay() { // 广告展开遮罩回调

                    }

                    @Override
                    public void onADCloseOverlay() { // 广告关闭遮罩时回调

                    }
                });
        banner.loadAD();
        // 将广告条加入到容器中
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The GDT banner is pinned to the bottom of the same container the CSJ banner uses.
        mContainer.addView(banner, params);
    }







    //******************************************************************* CSJ SDK **********************************************************************

    private void initTTSDKConfig() {
        // 下面判断屏幕宽度动态设置广告宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width in dp is the pixel width divided by density, truncated to an int.
        screenWidth = dm.widthPixels;
        density = dm.density;
        screenWidthDp = (int) (screenWidth / density);

        // 创建TTAdNative对象  createAdNative(Context context) banner广告context需要传入Activity对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    /**
     * 加载banner广告，并展示
     */
    private void loadExpressAd(String codeId, int expressViewWidth,int expressViewHeight) {
        // Clears any earlier ad view before a new request so two banners never stack.
        mContainer.removeAllViews();
        AdSlot adSlot = null;

        // 选用一个合适的参数调用
        if (Utils.isPopVerify()) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId) //广告位id，参数是str类型的id
                    .setAdCount(1) //请求广告数量
                    .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)//期望模板广告view的size,单位dp
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP) //通知栏APP
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId) //广告位id，参数是str类型的id
                    .setAdCount(1) //请求广告数量
                    .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)//期望模板广告view的size,单位dp
                    .build();
        }

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // 请求广告失败
            @Override
            public void onError(int code, String message) {
                mContainer.removeAllViews();
                // Retries only while noAdCount is 0 or 1. The first request plus two retries make
                // three attempts, and no further retry comes until a success resets the count.
                if (noAdCount <= 1) {
                    noAdCount++;
                    loadExpressAd(getCsjBannerId(), screenWidthDp,60);
                }
            }

            // 请求广告成功后，一般在该回调中
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result shows nothing and leaves the failure count and container state
                // unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                noAdCount = 0;
                // The container is shown again here because a dislike hid it with alpha 0 and
                // INVISIBLE.
                mContainer.setVisibility(View.VISIBLE);
                mContainer.setBackgroundColor(getResources().getColor(R.color.white));
                mContainer.setAlpha(1f);

                // Destroys the banner from an earlier load, such as the one before a dislike
                // reload, before the new one takes the field.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Sets the SDK's carousel interval to 30 s, given in milliseconds.
                mTTAd.setSlideIntervalTime(30 * 1000);  // 轮询时间，单位毫秒
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                //调用render方法
                if (mTTAd != null) {
                    // The view is added to the container only later, in onRenderSuccess.
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * 设置广告的交互与dislike回调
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
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                mContainer.removeAllViews();
                mContainer.addView(view);
            }


            @Override
            public void onRenderFail(View view, String msg, int code) {
            }
        });
        // Passes false, so the default template dislike style is used and the custom-dialog branch
        // of bindDislike is not taken.
        bindDislike(ad, false); // 重要！

        // Only download-type ads get the download listener; other ads return here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) { // 不是app下载类型时不需要下载监听
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Records that a download has become active at least once; the flag is only set to
                // true.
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


    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    /**
     * 设置广告的不喜欢处理逻辑
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // Builds a custom DislikeDialog from the ad's filter words. If there are no filter words,
        // no dislike handling is attached at all.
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
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(SlideActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Clears and hides the container with both alpha 0 and INVISIBLE. The runnable
                // reloads after 30 s, and a successful load makes it visible again.
                mContainer.removeAllViews();
                mContainer.setAlpha(0f); // 等待重新加载期间也不显示
                mContainer.setVisibility(View.INVISIBLE);
                handler = new Handler();
                handler.postDelayed(runnable, 30 * 1000);    // 30秒后重新加载广告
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
        // Stops a countdown that may still be running, so its finish callback does not try to show
        // a result dialog after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 广告
        if(mTTAd != null){ //销毁CSJ
            mTTAd.destroy();
        }
        // Removes a pending 30 s reload so it cannot call loadExpressAd after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }



    Handler handler = null;
    /**
     * Posted by the dislike callback. It repeats the same full-width, 60 dp request that onCreate
     * makes.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // CSJ
            loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
        }
    };


    /**
     * Supplies the fixed CSJ code id used by every loadExpressAd call in this activity.
     */
    private String getCsjBannerId() {
        // 重要！！！
        return "YOUR_CSJ_BANNER_ID";
    }

}
