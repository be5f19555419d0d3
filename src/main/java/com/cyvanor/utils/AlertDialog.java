/*
 * Builds and shows a custom dialog from view_alertdialog with an optional title, message, text
 * field, one or two buttons, and two links that open the privacy and user-clause screens. Calls
 * follow a fixed order: builder() inflates the layout and assigns the view fields, the chained
 * setters fill in text and record show-flags, and show() runs setLayout() to turn those flags into
 * visibility and button backgrounds before displaying. A setter that touches a view or the dialog
 * throws NullPointerException if it is called before builder(). allowDialogDismiss is read when
 * the positive button is tapped rather than in show().
 */
package com.cyvanor.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyvanor.PrivacyActivity;
import com.cyvanor.R;
import com.cyvanor.UserClauseActivity;

public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    public EditText renameEt;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private Display display;
    TextView userClauseTv, privacyTv;
    ScrollView scrollView;
    /**
     * The show-flags are set by the setters and read only in setLayout(), so they take effect when
     * show() runs.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private boolean allowDialogDismiss = true;
    /**
     * Set by setNewFormat(); in setLayout() it forces the single-button background and plain 16sp
     * button text.
     */
    boolean isTipsBox = false;
    boolean isRenameEtShow = false;

    public AlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept for builder(), which sizes the dialog from the display width.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Only hides the links; passing true leaves them as they are. Requires builder() first,
     * because that is where both text views are assigned.
     */
    public AlertDialog setPrivacyAndUserClauseShow(boolean isShow) {
        if (!isShow) {
            privacyTv.setVisibility(View.GONE);
            userClauseTv.setVisibility(View.GONE);
        }

        return this;
    }

    public AlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        // Every optional part starts GONE; setLayout() reveals only what the setters asked for.
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        scrollView = view.findViewById(R.id.id_scrollView);
        renameEt = view.findViewById(R.id.edit_rename);
        if (!isRenameEtShow) {
            renameEt.setVisibility(View.GONE);
        }
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        privacyTv = view.findViewById(R.id.txt_privacy);
        privacyTv.setLinksClickable(true);
        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession returns early when Utils.isFastDoubleClick()
                // reports true, so the screen is not opened twice.
                if (Utils.isFastDoubleClick())
                    return;
                Intent intent = new Intent(context, PrivacyActivity.class);
                context.startActivity(intent);
            }
        });

        userClauseTv = view.findViewById(R.id.txt_user);
        userClauseTv.setLinksClickable(true);
        userClauseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick())
                    return;
                Intent intent = new Intent(context, UserClauseActivity.class);
                context.startActivity(intent);
            }
        });
        return this;
    }

    public AlertDialog setNewFormat() {
        // Makes the scroll view full width and content height and colours the positive text; it
        // also marks the dialog as a tips box, so setLayout() restyles its buttons.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(scrollView.getLayoutParams());
        linearParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        scrollView.setLayoutParams(linearParams);
        btn_pos.setTextColor(Color.parseColor("#6495ED"));
        isTipsBox = true;
        return this;
    }

    public AlertDialog setRenameEtShow(boolean isRenameEtShow, String initText) {
        this.isRenameEtShow = isRenameEtShow;
        // renameEt exists only after builder(); its visibility is decided in setLayout() from the
        // flag stored here.
        renameEt.setText(initText);
        renameEt.setInputType(InputType.TYPE_CLASS_TEXT);
        return this;
    }

    public AlertDialog setRenameEtShow(boolean isRenameEtShow, String initText, boolean isCreateDeviceDialogBox) {
        this.isRenameEtShow = isRenameEtShow;
        renameEt.setText(initText);
        if (isCreateDeviceDialogBox) {
            renameEt.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        else
        {
            renameEt.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        return this;
    }

    public AlertDialog setOnlyPositive() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(scrollView.getLayoutParams());
        linearParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        scrollView.setLayoutParams(linearParams);
        btn_pos.setTextColor(Color.parseColor("#6495ED"));
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        // An empty title falls back to "标题".
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setVisibility(View.INVISIBLE);
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        // Forwards to the underlying Dialog, which exists only after builder().
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        // The listener runs first, then the dialog closes unless setAllowDialogDismiss(false) was
        // called. The listener must be non-null, or the tap throws.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (allowDialogDismiss)
                    dialog.dismiss();
            }
        });
        return this;
    }

    public boolean isAllowDialogDismiss() {
        return allowDialogDismiss;
    }

    /**
     * Read at each positive-button tap, so changing it even after show() takes effect on the next
     * tap.
     */
    public void setAllowDialogDismiss(boolean allowDialogDismiss) {
        this.allowDialogDismiss = allowDialogDismiss;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        // Unlike the positive button, the negative one always dismisses after its listener runs.
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        // A dialog with neither a title nor a message still gets the title "提示".
        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }

        // With no button configured, a lone "确定" appears that only closes the dialog.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // Two buttons get left and right shaped backgrounds with the divider line between them.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        // Runs after the button cases, so a tips box replaces the positive button's right-hand
        // background with the single one even when both buttons show.
        if (isTipsBox) {
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btn_pos.setTypeface(Typeface.DEFAULT);
            btn_neg.setTypeface(Typeface.DEFAULT);
            btn_pos.setTextSize(16);
            btn_neg.setTextSize(16);
        }
        // Visibility is reapplied here because setRenameEtShow() can only run after builder() has
        // already hidden the field.
        if (!isRenameEtShow)
            renameEt.setVisibility(View.GONE);
        else
            renameEt.setVisibility(View.VISIBLE);

    }

    public AlertDialog setHeightWrapContent() {
        // Unlike setOnlyPositive(), this builds fresh params instead of copying the scroll view's
        // current ones.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(linearParams);
        return this;
    }

    public AlertDialog hidePrivacyAndUserClause() {
        privacyTv.setVisibility(View.GONE);
        userClauseTv.setVisibility(View.GONE);
        return this;
    }

    public void show() {
        // setLayout() must run before the dialog shows, so the flags collected by the setters are
        // applied.
        setLayout();
        dialog.show();
    }
}
