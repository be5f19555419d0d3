/*
 * Runs a sequential-click speed test with a bottom banner ad beside it. Twenty-six buttons are
 * scattered at random in a touch area and must be tapped in index order while a count-up timer
 * runs. Start reveals the first seven buttons, and each correct tap hides the current button and,
 * for the early ones, reveals the button seven places ahead, so a sliding window of at most seven
 * stays visible until the last button ends the test. The fields curRightPressNumber,
 * uninterruptedNum and maxUninterruptedNum carry the test state between the click handlers, and
 * the finish path computes taps per minute, updates the best score stored through SPUtil and shows
 * a result dialog. The ad path runs initTTSDKConfig, then loadExpressAd, bindAdListener and
 * bindDislike, with limited retries and a delayed reload after a dislike.
 */
package com.cyvanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvanor.csj.DislikeDialog;
import com.cyvanor.csj.TTAdManagerHolder;
import com.cyvanor.utils.AlertDialog;
import com.cyvanor.utils.SPUtil;
import com.cyvanor.utils.SimpleCountUpTimer;
import com.cyvanor.utils.StatusBarUtils;
import com.cyvanor.utils.Utils;
import com.cyvanor.view.OrderClickView;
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
import java.util.Random;

public class OrderActivity extends AppCompatActivity {

    /**
     * Created afresh on every Start press and also used by reset, finish and onDestroy, so reset
     * or finish assume Start has already run at least once.
     */
    SimpleCountUpTimer countUpTimer;
    ImageView settingIv;
    TextView tvTitle;
    Button startBtn, resetBtn, showResBtn;
    TextView tvUninterruptedNum, tvCurUninterruptedNum;
    TextView tvTimeDisplay;
    TextView tvHistoryBestApm;
    OrderClickView orderClickView;
    Button btn1_A, btn2_B, btn3_C, btn4_D, btn5_E, btn6_F, btn7_G, btn8_H, btn9_I, btn10_J, btn11_K, btn12_L, btn13_M,
            btn14_N, btn15_O, btn16_P, btn17_Q, btn18_R, btn19_S, btn20_T, btn21_U, btn22_V, btn23_W, btn24_X, btn25_Y, btn26_Z;
    /**
     * Buttons in tap order, so the array index is the value curRightPressNumber must hold for that
     * button's tap to count as correct.
     */
    Button[] btns;
    RelativeLayout orderTouchRl;
    /**
     * Size of the touch area in pixels, read only after layout inside the posted runnable in
     * onCreate, because it is 0 before the first layout pass.
     */
    private int touchViewWidth;
    private int touchViewHeight;
    int totalTime;

    /**
     * Size of the visible window: Start shows btns[0..6], and a correct tap on index i reveals
     * index i + 7.
     */
    public int defaultShowNumber = 7;
    Random random = new Random();
    /**
     * Index of the next button that must be tapped, from 0 at Start up to 26 after the last
     * correct tap; onClickCorrect is the only place that advances it.
     */
    int curRightPressNumber;
    //记录当前可连续无误点击次数
    int uninterruptedNum = 0;
    /**
     * Longest run of correct taps without an error in the current test; cleared only by the reset
     * button.
     */
    int maxUninterruptedNum = 0;

    /**
     * True before Start and again after reset; while it is false, onBackPressed asks for
     * confirmation. It stays false after the test finishes until reset is pressed.
     */
    public boolean isChushiStatus = true;
    /**
     * Last result text, kept so the show-result button can display the same message again after
     * the first dialog is closed.
     */
    String showMsg = "";

    int waitShowNumber;

    SPUtil spUtil;

    private Vibrator vibrator;

    TTAdNative mTTAdNative;
    private boolean mHasShowDownloadActive;

    private UnifiedBannerView banner = null;
    /**
     * Consecutive no-fill count shared by both ad loaders: showBannerAd retries while it is at
     * most 30, loadExpressAd while it is at most 1, and each resets it to 0 on success.
     */
    private int noAdCount = 0;
    private long startTime = 0L;

    /**
     * Currently held express ad; loadExpressAd destroys the previous one before replacing it, and
     * onDestroy destroys the last one.
     */
    private TTNativeExpressAd mTTAd;
    private RelativeLayout mContainer;
    int screenWidth;
    /**
     * Screen width in dp, computed in initTTSDKConfig and passed as the ad width; for example 1080
     * px at density 3.0 gives 360.
     */
    int screenWidthDp;
    float density;
    /**
     * Created only when a dislike is selected, so onDestroy checks it for null before removing the
     * pending reload.
     */
    Handler handler = null;

    /**
     * 重新加载底部横幅广告
     */
    Runnable runnable = new Runnable() {
        public void run() {
            // Uses the same code id and 60 dp height as the first load, so a reload after a
            // dislike asks for the same banner size.
            loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on so it does not dim or lock while the timer runs during a test.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_order);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);

        spUtil = new SPUtil(this, "actionspeed");
        mContainer = findViewById(R.id.my_bottom_ad_container);
        // Stays invisible until an ad has loaded, so an empty white strip is never shown.
        mContainer.setVisibility(View.INVISIBLE);
        // Must run before loadExpressAd at the end of onCreate, because it sets both mTTAdNative
        // and screenWidthDp, which that call needs.
        initTTSDKConfig();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvHistoryBestApm = findViewById(R.id.tv_history_best);
        // Shows the stored best taps-per-minute; generateMsg refreshes this text when a run beats
        // it.
        tvHistoryBestApm.setText("" + spUtil.getOrderBestApm());

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        tvTitle = findViewById(R.id.title);
        tvTitle.setText("顺序点击测试");

        startBtn = findViewById(R.id.button_start);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Utils.isFastDoubleClick filters rapid repeat taps, so a double tap cannot create
                // two timers or show the buttons twice.
                if (Utils.isFastDoubleClick()) return;
                startBtn.setVisibility(View.INVISIBLE);
                showInitialBtns();
                // Start resets the expected index, but uninterruptedNum and maxUninterruptedNum
                // are cleared only by the reset button.
                curRightPressNumber = 0;
                isChushiStatus = false;
                // The finish listener is empty; onTestFinished calls onFinish only after stop has
                // frozen the elapsed time that generateMsg reads.
                countUpTimer = new SimpleCountUpTimer(10000000, tvTimeDisplay, System.currentTimeMillis()).setOnFinishListener(new SimpleCountUpTimer.OnFinishListener() {
                    @Override
                    public void onFinish() {
                    }
                });
                countUpTimer.start();
            }
        });

        resetBtn = findViewById(R.id.button_reset);
        resetBtn.setVisibility(View.INVISIBLE);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) return;
                resetBtn.setVisibility(View.INVISIBLE);
                showResBtn.setVisibility(View.INVISIBLE);
                startBtn.setVisibility(View.VISIBLE);
                // Reset is visible only after a finished test, so countUpTimer is already set when
                // this runs.
                countUpTimer.cancel();
                tvTimeDisplay.setText("00.00");
                uninterruptedNum = 0;
                maxUninterruptedNum = 0;
                // Both counters are shown as 0 again so the next Start begins with a clean streak
                // display.
                tvUninterruptedNum.setText("" + maxUninterruptedNum);
                tvCurUninterruptedNum.setText("" + uninterruptedNum);
                isChushiStatus = true;
            }
        });
        showResBtn = findViewById(R.id.button_show_res);
        showResBtn.setVisibility(View.INVISIBLE);
        showResBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) return;
                // Shows the stored showMsg rather than calling generateMsg, so reopening the
                // result neither recomputes the score nor touches the saved best.
                new AlertDialog(OrderActivity.this).builder().setPrivacyAndUserClauseShow(false)
                        .setNewFormat()
                        .setCancelable(false)
                        .setTitle("本次测试结果")
                        .setMsg(showMsg)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });
        settingIv = findViewById(R.id.iv_setting);
        settingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(OrderActivity.this, OrderClickSettingActivity.class);
                startActivity(intent);
            }
        });
        orderTouchRl = findViewById(R.id.order_touch_rl);
        tvTimeDisplay = findViewById(R.id.tv_time_display);
        tvUninterruptedNum = findViewById(R.id.tv_uninterrupted_number);
        tvUninterruptedNum.setText("" + maxUninterruptedNum);
        tvCurUninterruptedNum = findViewById(R.id.tv_cur_uninterrupted_number);
        tvCurUninterruptedNum.setText("" + uninterruptedNum);

        btn1_A = findViewById(R.id.button_1);
        btn2_B = findViewById(R.id.button_2);
        btn3_C = findViewById(R.id.button_3);
        btn4_D = findViewById(R.id.button_4);
        btn5_E = findViewById(R.id.button_5);
        btn6_F = findViewById(R.id.button_6);
        btn7_G = findViewById(R.id.button_7);
        btn8_H = findViewById(R.id.button_8);
        btn9_I = findViewById(R.id.button_9);
        btn10_J = findViewById(R.id.button_10);
        btn11_K = findViewById(R.id.button_11);
        btn12_L = findViewById(R.id.button_12);
        btn13_M = findViewById(R.id.button_13);
        btn14_N = findViewById(R.id.button_14);
        btn15_O = findViewById(R.id.button_15);
        btn16_P = findViewById(R.id.button_16);
        btn17_Q = findViewById(R.id.button_17);
        btn18_R = findViewById(R.id.button_18);
        btn19_S = findViewById(R.id.button_19);
        btn20_T = findViewById(R.id.button_20);
        btn21_U = findViewById(R.id.button_21);
        btn22_V = findViewById(R.id.button_22);
        btn23_W = findViewById(R.id.button_23);
        btn24_X = findViewById(R.id.button_24);
        btn25_Y = findViewById(R.id.button_25);
        btn26_Z = findViewById(R.id.button_26);

        btns = new Button[]{btn1_A, btn2_B, btn3_C, btn4_D, btn5_E, btn6_F, btn7_G, btn8_H, btn9_I, btn10_J,
                btn11_K, btn12_L, btn13_M, btn14_N, btn15_O, btn16_P, btn17_Q, btn18_R, btn19_S, btn20_T,
                btn21_U, btn22_V, btn23_W, btn24_X, btn25_Y, btn26_Z};

        waitShowNumber = defaultShowNumber;
        curRightPressNumber = 0;

        // Positions are chosen after layout because getWidth and getHeight return 0 until the view
        // has been measured.
        orderTouchRl.post(new Runnable() {
            @Override
            public void run() {
                touchViewWidth = orderTouchRl.getWidth();
                touchViewHeight = orderTouchRl.getHeight();
                // A 56 dp margin is taken off both axes so a button placed at the largest random
                // offset still fits inside the area. Random.nextInt needs a positive bound, so the
                // area must be wider and taller than 56 dp.
                int xMaxEffective = touchViewWidth - Utils.dip2px(OrderActivity.this, 56);
                int yMaxEffective = touchViewHeight - Utils.dip2px(OrderActivity.this, 56);
                // Positions are picked once per activity creation and can overlap; reset and Start
                // reuse them, so every run in the same screen has the same layout.
                for (int i = 0; i < btns.length; i++) {
                    int xRandValue = random.nextInt(xMaxEffective);
                    int yRandValue = random.nextInt(yMaxEffective);
                    btns[i].setX(xRandValue);
                    btns[i].setY(yRandValue);
                    // All buttons start hidden; only showInitialBtns and onClickCorrect make them
                    // visible.
                    btns[i].setVisibility(View.INVISIBLE);
                }
            }
        });

        // Every button handler follows this pattern: a tap counts only when curRightPressNumber
        // equals the button's array index, and any other visible button counts as an error that
        // breaks the streak.
        btn1_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 0) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn2_B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 1) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn3_C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 2) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn4_D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 3) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn5_E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 4) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn6_F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 5) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn7_G.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 6) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn8_H.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 7) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn9_I.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 8) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn10_J.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 9) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn11_K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 10) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn12_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 11) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn13_M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 12) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn14_N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 13) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn15_O.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 14) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn16_P.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 15) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn17_Q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 16) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn18_R.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 17) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        btn19_S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 18) {
                    onClickCorrect(true);
                } else {
                    onClickError();
                }
            }
        });
        // From index 19 on, no button is revealed, because 19 + 7 = 26 would be past the end of
        // the 26-button array; index 18 reveals the last button, index 25.
        btn20_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 19) {
                    onClickCorrect(false);
                } else {
                    onClickError();
                }
            }
        });
        btn21_U.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 20) {
                    onClickCorrect(false);
                } else {
                    onClickError();
                }
            }
        });
        btn22_V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 21) {
                    onClickCorrect(false);
                } else {
                    onClickError();
                }
            }
        });
        btn23_W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 22) {
                    onClickCorrect(false);
                } else {
                    onClickError();
                }
            }
        });
        btn24_X.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 23) {
                    onClickCorrect(false);
                } else {
                    onClickError();
                }
            }
        });
        btn25_Y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 24) {
                    onClickCorrect(false);
                } else {
                    onClickError();
                }
            }
        });
        // The last button is the only one that ends the test: once index 25 is accepted,
        // onTestFinished stops the timer and shows the result.
        btn26_Z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curRightPressNumber == 25) {
                    onClickCorrect(false);
                    onTestFinished();
                } else {
                    onClickError();
                }
            }
        });
        // The first ad request is made only when Utils.isDuringSpecificTime returns false for the
        // "bottom_banner" key; otherwise the container stays invisible.
        if (!Utils.isDuringSpecificTime(spUtil, "bottom_banner")) {
            loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
        }
    }

    /**
     * Reveals btns[0] to btns[defaultShowNumber - 1]; defaultShowNumber must stay at most 26, or
     * this loop runs past the end of the array.
     */
    private void showInitialBtns() {
        for (int i = 0; i < defaultShowNumber; i++) {
            btns[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reset and show-result buttons appear only here, so they are never available in the
     * middle of a run.
     */
    private void onTestFinished() {
        resetBtn.setVisibility(View.VISIBLE);
        showResBtn.setVisibility(View.VISIBLE);
        countUpTimer.stop();
        countUpTimer.onFinish();
        popQueryResult();
    }

    private void popQueryResult() {
        new AlertDialog(OrderActivity.this).builder().setPrivacyAndUserClauseShow(false)
                .setNewFormat().setCancelable(false)
                .setTitle("本次测试结果")
                .setMsg(generateMsg())
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    private String generateMsg() {
        // Treats the timer total as seconds and 26 taps as the workload, so 13 seconds gives 60 ×
        // 26 / 13 = 120 taps per minute; the fraction is cut off by the int cast. A total of 0
        // makes the double division infinite, which the cast turns into Integer.MAX_VALUE.
        int apm = (int) (60.0 * 26 / countUpTimer.getCurTotalTime());
        //刷新历史最佳
        if (apm > spUtil.getOrderBestApm()) {
            // The old best is read before it is overwritten, so the new-record message can show
            // the previous value next to the new one.
            int lastBestApm = spUtil.getOrderBestApm();
            spUtil.setOrderBestApm(apm);
            tvHistoryBestApm.setText("" + apm);
            showMsg =
                    "完成时间：" + countUpTimer.getCurTotalTime() +
                            " 秒" + "\n" +
                            "最大连续有效次数：" +
                            maxUninterruptedNum + " 次" + "\n" +
                            "历史最佳手速：" + lastBestApm + " 次/分钟" + "\n" +
                            "本次手速：" + apm + " 次/分钟" + "\n" +
                            "太厉害了！您创造了新的记录！~";
        } else {
            showMsg =
                    "完成时间：" + countUpTimer.getCurTotalTime() +
                            " 秒" + "\n" +
                            "最大连续有效次数：" +
                            maxUninterruptedNum + " 次" + "\n" +
                            "历史最佳手速：" + spUtil.getOrderBestApm() + " 次/分钟" + "\n" +
                            "本次手速：" + apm + " 次/分钟" + "\n" +
                            "继续努力吧，争取超越自己！~";
        }
        // The text is kept in showMsg as well as returned, which lets the show-result button
        // display it again later.
        return showMsg;
    }

    private void onClickCorrect(boolean isShowNext) {
        // Hides the button just tapped, so it cannot be tapped again, which would count as an
        // error now that the expected index has moved on.
        btns[curRightPressNumber].setVisibility(View.INVISIBLE);
        // Callers pass true only for indices 0 to 18, keeping curRightPressNumber +
        // defaultShowNumber within 0 to 25; for example, index 18 reveals btns[25].
        if (isShowNext) {
            btns[curRightPressNumber + defaultShowNumber].setVisibility(View.VISIBLE);
        }
        curRightPressNumber++;
        uninterruptedNum++;
        // Uses >= so the best-streak text is refreshed while the current run equals the best, for
        // example when both are 3 after three correct taps from a fresh reset.
        if (uninterruptedNum >= maxUninterruptedNum) {
            maxUninterruptedNum = uninterruptedNum;
            tvUninterruptedNum.setText("" + maxUninterruptedNum);
        }
        tvCurUninterruptedNum.setText("" + uninterruptedNum);
    }

    private void onClickError() {
        // A wrong tap clears only the current streak; it does not move curRightPressNumber, so the
        // same button must still be tapped next.
        uninterruptedNum = 0;
        tvCurUninterruptedNum.setText("" + uninterruptedNum);
        // Vibration for 60 ms is controlled by the user setting read through
        // spUtil.isOrderClickShake.
        if (spUtil.isOrderClickShake()) {
            vibrator.vibrate(60);
        }
    }

    @Override
    public void onBackPressed() {
        // While a test is running or finished but not reset, back asks for confirmation, and
        // finish is called only on the positive button; in the initial state back behaves as
        // normal.
        if (!isChushiStatus) {
            new AlertDialog(this).builder().setPrivacyAndUserClauseShow(false)
                    .setNewFormat()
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

                }
            })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    //在activity中显示banner广告
    private void showBannerAd() {
        mContainer = findViewById(R.id.my_bottom_ad_container);
        // The listener reads the banner field, which is assigned before loadAD is called below, so
        // the retry in onNoAD can always reach it.
        banner = new UnifiedBannerView(this, "YOUR_GDT_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                //广告无填充时重新拉取，最多30次
                noAdCount++;
                // Allows up to 30 reloads in a row without a fill; onADReceive resets the count so
                // a later failure starts again from zero.
                if (noAdCount <= 30) {
                    banner.loadAD();//在此处再次调用loadAD()方法重新拉取广告
                }
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADReceive() {
                noAdCount = 0;//已经请求到了有效的广告，将计数置0
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });
        banner.loadAD();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The banner is pinned to the bottom of the container and sized to wrap its content.
        mContainer.addView(banner, lp);
    }

    //穿山甲集成流程
    private void initTTSDKConfig() {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        density = displayMetrics.density;
        // Converting pixels to dp by dividing by density, with the fraction cut off by the cast,
        // gives the width unit that setExpressViewAcceptedSize expects.
        screenWidthDp = (int) (screenWidth / density);//屏幕宽（dp）

        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    /**
     * 加载Banner广告
     *
     * @param codeId     代码位ID
     * @param expressWidth  广告期望的宽度 单位dp
     * @param expressHeight 广告期望的高度 单位dp
     */
    private void loadExpressAd(String codeId, int expressWidth, int expressHeight) {
        // Clears any previous ad view first, so only one banner is ever shown in the container.
        mContainer.removeAllViews();
        //创建广告请求参数AdSlot
        AdSlot adSlot;
        // Utils.isPopVerify chooses between two requests that differ only in the popup download
        // type, which the SDK constant names.
        if (Utils.isPopVerify()) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)//期望模板广告view的size,单位dp
                    .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)//期望模板广告view的size,单位dp
                    .build();
        }
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mContainer.removeAllViews();
                // Retries with a fresh request while the shared counter is at most 1: starting
                // from 0, the first failure makes it 1 and retries, the second makes it 2 and
                // retries, and the third stops, so there are at most two retries per run of
                // failures.
                if (noAdCount <= 1) {
                    noAdCount++;
                    loadExpressAd(getCsjBannerId(), screenWidthDp, 60);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the container as it was and neither retries nor
                // resets the counter.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                noAdCount = 0;
                mContainer.setVisibility(View.VISIBLE);
                mContainer.setBackgroundColor(getResources().getColor(R.color.white));
                mContainer.setAlpha(1);
                // Destroys the previously held ad before replacing it, so only one express ad is
                // held at a time.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Asks the SDK to rotate the banner content every 30 seconds; the value is in
                // milliseconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render so that the onRenderSuccess callback, which
                // puts the view in the container, is already in place.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                if (mTTAd != null) {
                    //调用render开始渲染广告
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * 绑定广告事件
     *
     * @param ad         广告对象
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
        // Always uses the default dislike style; the custom DislikeDialog branch is reached only
        // with true.
        bindDislike(ad, false);
        // The download listener is attached only to ads whose interaction type is a download.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is set on the first active-download callback and never cleared in this
                // activity.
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
     * 设置广告的不喜欢处理逻辑
     *
     * @param ad          广告对象
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without any filter words there is nothing to list in a custom dialog, so no dislike
            // handling is attached.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterword) {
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
        ad.setDislikeCallback(OrderActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // After a dislike the banner is removed and hidden, and runnable requests a new
                // one 30 seconds later through the handler created here.
                mContainer.removeAllViews();

                mContainer.setAlpha(0);
                mContainer.setVisibility(View.INVISIBLE);
                handler = new Handler();
                handler.postDelayed(runnable,30 * 1000);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer in case the activity is closed during a run.
        if (countUpTimer != null) {
            countUpTimer.cancel();
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        // Removes the pending reload so runnable does not call loadExpressAd after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    /**
     * 穿山甲横幅广告代码位Id
     *
     * @return id
     */
    private String getCsjBannerId() {
        // Returns the code id used for every express banner request, both the first load and each
        // reload and retry.
        return "YOUR_CSJ_BANNER_CODE_ID";
    }

}
