/*
 * A dialog listing the ad SDK's dislike reasons as plain text rows built in code, one per filter
 * word, with an optional last row for the personalization prompt. Callers set the listeners after
 * construction, and each row checks its listener only when tapped, so a listener set any time
 * before the tap is used. Picking a reason reports it and closes the dialog; the prompt row only
 * reports and leaves the dialog open.
 */
package com.cyvanor.csj;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

/**
 * 自定义的不喜欢原因弹窗：每行一个原因，选中后回调并关闭
 */
public class DislikeDialog extends Dialog {

    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows appear in the SDK's order; with no filter words, only the prompt row, if there is
        // one, is shown.
        for (final FilterWord filterWord : dislikeInfo.getFilterWords()) {
            TextView row = addRow(list, filterWord.getName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDislikeItemClick != null) {
                        mOnDislikeItemClick.onItemClick(filterWord);
                    }
                    // Dismisses even when no listener is set, so a tap on a reason always closes
                    // the dialog.
                    dismiss();
                }
            });
        }
        final PersonalizationPrompt personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
        if (personalizationPrompt != null) {
            TextView row = addRow(list, "为什么看到此广告");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPersonalizationPromptClick != null) {
                        mOnPersonalizationPromptClick.onClick(personalizationPrompt);
                    }
                }
            });
        }
        setContentView(list);
    }

    private TextView addRow(LinearLayout list, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        // Padding is in pixels, so the spacing between rows varies with screen density.
        row.setPadding(40, 30, 40, 30);
        list.addView(row);
        return row;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
