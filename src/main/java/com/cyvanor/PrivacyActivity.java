/*
 * Builds a privacy-policy screen in code. onCreate inflates a layout, fills the two paragraphs it
 * already contains, then creates forty-three more TextViews and adds them to one RelativeLayout,
 * each anchored BELOW the id of the one before it. The on-screen order therefore comes from that
 * chain of ids, not from the order of addView calls or the numbers in the id names. Headings are
 * bold, blank rows are TextViews holding a single space, and body text is black at 15 dip with a
 * 10 pixel top margin. The only interactions are the back image, which finishes the activity, and
 * one line rewritten at the end as a tappable HTML link.
 */
package com.cyvanor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds no state beyond two view references; every other view is a local that stays alive only
 * through the layout it is added to.
 */
public class PrivacyActivity extends AppCompatActivity {
    /**
     * Back image from the inflated layout, bound in onCreate; its click listener ends this
     * activity.
     */
    private ImageView mBackIV;
    /**
     * Header text view from the inflated layout; it is given a literal title string rather than a
     * string resource, so it does not change with the device locale.
     */
    private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else here so the activity and its AppCompat support are set up
        // before the window is configured.
        super.onCreate(savedInstanceState);
        // Window features can only be requested before content is set; calling this after
        // setContentView makes the platform throw, so it must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display from sleeping while this window is visible, so a long read is not
        // interrupted; the flag belongs to this window and stops applying when it is gone.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must supply the ids title, back, content_rl, privacy_content_tv1 and
        // privacy_content_tv2; if one is absent, findViewById returns null and the following call
        // on it throws NullPointerException.
        setContentView(R.layout.activity_privacy);
        // Lookup happens after setContentView; before it the view tree does not exist and the
        // result would be null.
        titleTextView = findViewById(R.id.title);
        titleTextView.setText("隐私政策");
        mBackIV = findViewById(R.id.back);
        // Anonymous listener holds an implicit reference to this activity, which is released
        // together with the view tree.
        mBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever was beneath it in the task; no result
                // is set for the caller.
                finish();
            }
        });

        // Parent of every view built below; BELOW rules are resolved only against children of this
        // RelativeLayout.
        RelativeLayout rl = this.findViewById(R.id.content_rl);
        // First paragraph slot comes from the layout and is used as the introduction heading.
        TextView tv = this.findViewById(R.id.privacy_content_tv1);
        // Bold is applied through the default typeface for that style, the same way as every bold
        // heading created later.
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setText("引言");

        // The local tv is simply rebound; the earlier view keeps its text because the variable
        // holds a reference, not the view itself.
        tv = this.findViewById(R.id.privacy_content_tv2);
        // The leading spaces indent the first line of the paragraph, the only paragraph
        // indentation this screen uses.
        tv.setText("        示例网络工作室，以下简称“示例”，本公司非常重视用户的隐私。您在使用我们的服务时，我们可能会收集和使用某些必要的相关信息，来保证服务的正常实用。我们希望通过本《隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本《隐私政策》与您所使用的示例产品息息相关，希望您仔细阅读，在需要时，按照本《隐私政策》的指引，作出您认为适当的选择。本《隐私政策》中涉及的相关技术词汇，我们尽量以简明扼要的表述，并提供进一步说明，以便您的理解。");

        // Each following paragraph is stacked below the previous one
        tv = new TextView(this);
        // The id must be set because the next view's BELOW rule names it; a view without an id
        // cannot serve as an anchor.
        tv.setId(R.id.privacy_content_tv4);
        // A fresh LayoutParams per view is required; reusing one instance would share a single
        // BELOW rule and stack views on top of each other.
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, while text size is in dip, so the 10 pixel gap looks
        // smaller on denser screens.
        rllp.setMargins(0, 10, 0, 0);
        // Anchors to tv2 from the inflated layout; if no child of rl has that id, the rule has
        // nothing to attach to and the view is placed at the top instead.
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv2);
        tv.setLayoutParams(rllp);
        // The colour comes from the app's colour resource, so changing that resource recolours all
        // body text here at once.
        tv.setTextColor(this.getResources().getColor(R.color.black));
        // COMPLEX_UNIT_DIP scales the 15 with screen density; for example a factor of 2.0 gives
        // about 30 pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("        您使用或继续使用我们的服务，即意味着同意我们按照本《隐私政策》收集、使用、储存和分享您的相关信息。");
        // Position is set by the rule, not by insertion; adding this view before its anchor would
        // still lay it out below that anchor.
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv5);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        // Each block names the previous block's id here; deleting or reordering a block means
        // repointing the following block's BELOW rule, or the two views overlap.
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv4);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Policy wording lives in literals, so changing the text means editing these strings in
        // code, with no string resources involved.
        tv.setText("        我们的主要运营公司基本情况如下：示例网络工作室，地址：示例市，联系邮箱：privacy@company.example。如您想更详细的了解我们的公司、平台，您可通过本政策提供的联系方式与我们联系。");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv6);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv5);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // A single space gives the view one line of height which, together with its margin, opens
        // a blank gap between sections.
        tv.setText(" ");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv7);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        // This heading sits under the spacer tv6, so the gap appears above it.
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv6);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Second bold heading; it opens the block of items that follows.
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setText("我们可能收集的信息");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv8);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv7);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Ends with a lead-in for the lettered items (a) to (c) placed directly below.
        tv.setText("      在您使用示例旗下产品的网络服务或访问网页时，我们会接收并记录您的浏览器和设备上的信息，包括但不限于您的日志信息、IP地址、地理位置、访问日期和时间、软硬件特征信息等数据，用于鉴别用户身份、记录系统故障和分析系统故障时产生的原因、向您推荐您可能广告/资讯、用户行为分析、广告投放监测、开展内部审计、数据分析和研究等，以促进改善和优化我们的产品、服务。例如：");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv9);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv8);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Lettered items are plain separate views with no list styling; the letters are part of
        // the text.
        tv.setText("（a）独特的识别码：您的移动设备或设备识别码，设备型号、操作系统版本、唯一设备标识符、mac地址等信息；");
        rl.addView(tv);


        tv = new TextView(this);
        // Id names change to tv_10 form here; only the BELOW references fix the order, so the
        // naming switch has no effect on layout.
        tv.setId(R.id.privacy_content_tv_10);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv9);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("（b）位置信息：当您使用与位置相关的服务时，我们可能会记录您设备所在的位置信息，以便为您提供相关服务。在您使用服务时，我们可能会通过IP地址、GPS、WLAN或基站等途径获取您的地理位置信息；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_11);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        // Anchored to tv_10, keeping the chain through the renamed ids.
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_10);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("（c）有关设备的信息，例如HTTP标头或其他互联网传输协议信号中包含的信息，浏览器或设备类型和版本、操作系统，用户代理字符串以及有关移动设备上存在或使用“应用”的信息、屏幕分辨率和首选语言。");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_12);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_11);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Spacer ending the collected-information section.
        tv.setText(" ");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_20);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        // Anchor jumps from tv_12 to tv_20; gaps in the id numbers are harmless because the chain
        // follows the rule, not the number.
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_12);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Set in regular weight, unlike tv1 and the bold headings, so it reads as a sub-heading.
        tv.setText("APP产品信息");
        rl.addView(tv);

        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_201);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        // The three-digit ids tv_201 to tv_203 slot this sub-block between tv_20 and tv_21 purely
        // through their BELOW rules.
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_20);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("第三方SDK名称，我们使用了腾讯优量汇和穿山甲，其可能会获取设备IMEI与MAC地址信息，主要目的是提供商业化效果广告投放资源，该合作伙伴已通过信息安全等级保护（三级）。");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_202);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_201);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Introduces the address line that is turned into a link at the end of onCreate.
        tv.setText("为了您更好地了解腾讯优量汇SDK采集的数据类型及用途，以及如何保护您的个人信息，您可访问以下链接来了解腾讯优量汇隐私政策：");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_203);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_202);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // This plain text is replaced by an HTML link at the end of onCreate, so changing only
        // this address changes nothing visible; the link string there must be edited too.
        tv.setText("https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_21);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        // tv_21 hangs below the link line, so the link stays inside the chain even though its text
        // is replaced later.
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_203);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The app's display name is read from a string resource and joined with a literal suffix,
        // so only that part follows resource changes.
        tv.setText(getString(R.string.app_name) + " APP可能涉及到以下的权限：");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_22);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_21);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Each permission item is its own view, from tv_22 through tv_25.
        tv.setText("访问网络wifi，目的：检查更新或者请求数据服务；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_24);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        // tv_24 anchors to tv_22; no view in between, so renumbering is not needed for the chain
        // to hold.
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_22);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("访问电话状态，目的：获得手机设备的唯一标识用于统计服务。");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_25);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_24);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("访问安装列表，比如：为了存储用户的个性配置。");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_26);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_25);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Spacer before the heading on how information is collected.
        tv.setText(" ");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_27);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_26);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Third bold heading.
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setText("我们可能如何收集信息");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_28);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_27);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Single body paragraph under the collection heading, indented with leading spaces like
        // the others.
        tv.setText("      我们或我们的第三方合作伙伴，可能通过百度统计收集和使用您的信息，并将该等信息储存为日志信息，并用于为您提供更的用户体验和服务。");
        rl.addView(tv);

        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_29);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_28);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Spacer before the heading on how information is used.
        tv.setText(" ");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_30);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_29);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Fourth bold heading; the purposes listed below run from tv_31 to tv_39.
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setText("我们可能如何使用信息");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_31);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_30);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Lead-in sentence for the purpose items that follow.
        tv.setText("      我们可能将在向您提供服务的过程之中所收集的信息用作下列用途：");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_32);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_31);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("向您提供服务；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_33);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_32);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("帮助我们设计新服务，改善我们现有服务；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_34);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_33);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Long paragraphs wrap because a WRAP_CONTENT width is still capped at the parent's width.
        tv.setText("使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的需求，例如语言设定、位置设定、的帮助服务和指示，或对您和其他用户作出其他方面的回应；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_35);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_34);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Each purpose ends with a full-width semicolon except the closing items, matching the
        // item text rather than any separator added in code.
        tv.setText("向您提供与您更加相关的广告以替代普遍投放的广告；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_36);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_35);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("评估我们服务中的广告和其他促销及推广活动的效果，并加以改善；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_37);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_36);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("软件认证或管理软件升级；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_38);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_37);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("让您参与有关我们产品和服务的调查；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_39);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_38);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Longest single paragraph; it wraps over many lines within the parent width.
        tv.setText("为了让您有更好的体验、改善我们的服务或您同意的其他用途，在符合相关法律法规的前提下，我们可能将通过某一项服务所收集的信息，以汇集信息或者的方式，用于我们的其他服务。例如，在您使用我们的一项服务时所收集的信息，可能在另一服务中用于向您提供特定内容，或向您展示与您相关的、非普遍推送的信息。如果我们在相关服务中提供了相应选项，您也可以授权我们将该服务所提供和储存的信息用于我们的其他服务。");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_40);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_39);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Spacer before the last bold heading.
        tv.setText(" ");
        rl.addView(tv);

        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_41);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_40);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Fifth bold heading, opening the disclosure exceptions listed from tv_43 to tv_48.
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setText("隐私政策保障");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_42);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_41);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Lead-in ending with a colon; the exceptions follow as separate views.
        tv.setText("      我们仅在本《隐私政策》所述目的所必需的期间和法律法规要求的时限内保留您的个人信息。除以下情形之外，未经您同意，本公司不会与任何第三方分享您的个人信息：");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_43);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_42);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Exception items are separate unindented views, like the earlier list items.
        tv.setText("由于您将设备密码告知他人或与他人共享设备，由此导致的任何个人资料泄露；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_44);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_43);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("任何黑客政击、计算机病毒侵入或发作、政府部门管制和其他不可抗力等造成的个人资料泄露、丢失、被盗用或被窜改等；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_45);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_44);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("遵守适用的法律法规；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_46);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_45);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("遵守法院命令或其他法律程序的规定；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_47);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_46);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("遵守相关政府机关的要求；");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_48);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_47);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Last exception item; the spacer and signature follow.
        tv.setText("为遵守适用的法律法规、维护社会公共利益所合理必需的用途。");
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_49);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_48);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Spacer separating the list from the signature line.
        tv.setText(" ");
        rl.addView(tv);

        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_50);
        // Width is MATCH_PARENT here, unlike every other created view, so the right gravity below
        // has room to move the text; with WRAP_CONTENT the view would be as narrow as its text and
        // stay on the left.
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_49);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText("示例网络工作室");
        // Right gravity aligns the signature text to the right edge within the full-width view.
        tv.setGravity(Gravity.RIGHT);
        rl.addView(tv);


        tv = new TextView(this);
        tv.setId(R.id.privacy_content_tv_51);
        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.setMargins(0, 10, 0, 0);
        // Last view in the chain; nothing anchors to tv_51, so it forms the bottom of the content.
        rllp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_50);
        tv.setLayoutParams(rllp);
        tv.setTextColor(this.getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Trailing spacer leaves a blank row below the signature.
        tv.setText(" ");
        rl.addView(tv);

        // Turn the SDK privacy URL line into a clickable link
        TextView tv22 = this.findViewById(R.id.privacy_content_tv_203);
        // The lookup succeeds because tv_203 was added to rl, which is part of the content view
        // searched by findViewById; the red colour is set on the view before its text is replaced.
        tv22.setTextColor(Color.RED);
        // The address appears twice, as the href target and as the visible text; both must be kept
        // in step with each other and with the plain text set earlier.
        String ss = "<a href=\"https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html\">https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html</a>";

        // Html.fromHtml turns the anchor into styled text carrying a URLSpan over the visible
        // address, replacing the plain text set when the view was created.
        tv22.setText(Html.fromHtml(ss));
        // Without this movement method the span is drawn but taps do nothing; with it, a tap on
        // the span runs the URLSpan, which opens the href through a view intent.
        tv22.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
