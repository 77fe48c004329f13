/*
 * A dialog whose whole content is a single padded TextView built in code; each bindData call
 * replaces the text from a rule bean.
 */
package com.dalrotia.onlinesdk.weiget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dalrotia.onlinesdk.course.bean.LiveSignRankRuleBean;

import unnamed.DensityUtil;

/**
 * Shows the rule of the sign-in rank (its reward first, then the description); a tap outside
 * closes it.
 */
public class LiveSignInRankDialog extends Dialog {
    private final TextView ruleText;

    public LiveSignInRankDialog(Context context) {
        super(context);
        ruleText = new TextView(context);
        // 16 dp converted to pixels by DensityUtil and used on all four sides.
        int padding = DensityUtil.dip2px(context, 16);
        ruleText.setPadding(padding, padding, padding, padding);
        setContentView(ruleText);
        setCanceledOnTouchOutside(true);
    }

    public void bindData(LiveSignRankRuleBean rule) {
        StringBuilder text = new StringBuilder();
        // The reward line and its newline appear only when both the reward and its text are
        // non-null; if neither part is present, the text is empty.
        if (rule.getReward() != null && rule.getReward().getRileStr() != null) {
            text.append(rule.getReward().getRileStr()).append('\n');
        }
        if (rule.getDescription() != null) {
            text.append(rule.getDescription());
        }
        ruleText.setText(text);
    }
}
