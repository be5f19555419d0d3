/*
 * Shows the user agreement by reusing the privacy screen's layout: a bold heading in the first
 * text view, the agreement body in the second, and a back icon that finishes the activity.
 */
package com.cyvanor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows the user agreement on the privacy screen's layout; pressing the back icon closes it.
 */
public class UserClauseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        ((TextView) findViewById(R.id.title)).setText("用户协议");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tv = findViewById(R.id.privacy_content_tv1);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setText("用户协议");

        tv = findViewById(R.id.privacy_content_tv2);
        // The app's name is read from resources. Each paragraph starts with eight spaces as an
        // indent, and blank lines separate the paragraphs.
        tv.setText("        欢迎您使用" + getString(R.string.app_name) + "！本协议是您与示例网络工作室（以下简称“示例”）之间关于使用本软件的约定。请您在使用前仔细阅读本协议，您使用本软件即表示您已阅读并同意本协议。\n\n"
                + "        一、示例授予您个人、不可转让、非排他的许可，在您的设备上安装和使用本软件进行手速测试。\n\n"
                + "        二、您不得对本软件进行反向工程、反编译，或以任何方式用于违法用途。\n\n"
                + "        三、本软件中的广告由第三方提供，您与广告主之间的往来与示例无关。\n\n"
                + "        四、示例收集和使用您的信息遵循《隐私政策》的约定。\n\n"
                + "        五、示例有权在必要时修改本协议，修改后的协议在软件内公布后生效。如您不同意，可停止使用本软件。\n\n"
                + "        如您对本协议有任何疑问，可通过联系邮箱：privacy@company.example 与我们联系。");
    }
}
