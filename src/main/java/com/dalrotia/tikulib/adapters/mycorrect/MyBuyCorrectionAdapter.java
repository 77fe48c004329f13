/*
 * Fills a purchased-correction row with four pieces: the title, one line that combines the speed
 * label, the correction kind and the formatted expiry time, the bought count and the remaining
 * count. Each call sets the text of every view, so a recycled row keeps nothing from its previous
 * item.
 */
package com.dalrotia.tikulib.adapters.mycorrect;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.correction.MyBuyCorrectResponseBean;

import java.util.List;

import unnamed.TimeFormatUtils2;

public class MyBuyCorrectionAdapter extends BaseQuickAdapter<MyBuyCorrectResponseBean.ListBean, BaseViewHolder> {

    public MyBuyCorrectionAdapter(int layoutResId, @Nullable List<MyBuyCorrectResponseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helperView, MyBuyCorrectResponseBean.ListBean data) {
        TextView remainingTextView = helperView.getView(R.id.tv_remaining);
        TextView appendTextView = helperView.getView(R.id.tv_append);
        TextView titleTextView = helperView.getView(R.id.tv_title);
        TextView totalTextView = helperView.getView(R.id.tv_total);
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleTextView.setText(data.getTitle());
        } else {
            titleTextView.setText("");
        }
        // An expedited value of 1 picks the first label and any other value picks the second.
        // Types 1, 2 and 3 each pick their own label, and any other type gives an empty string,
        // which leaves two spaces before the bar.
        String expedited = data.getExpedited() == 1 ? "加急批" : "普通批";
        String type = data.getType() == 1 ? "作文题批改" : (data.getType() == 2 ? "非作文题批改" : (data.getType() == 3 ? "套卷批改" : ""));
        String timeStr = TimeFormatUtils2.formatExpireTime(data.getExpire_time());
        appendTextView.setText(expedited + " " + type + " | 有效期至" + timeStr);

        // A count of exactly 99999 replaces the number with fixed text, in the total and in the
        // remaining view alike. Any other value, including 0 or a negative one, is shown as
        // digits.
        if (data.getTotal() == 99999) {
            totalTextView.setText("已购批改不限次，剩余批改");
        } else {
            totalTextView.setText("已购批改" + data.getTotal() + "次，剩余批改");
        }
        if (data.getRemaining() == 99999) {
            remainingTextView.setText("不限");
        } else {
            remainingTextView.setText("" + data.getRemaining());
        }
    }
}
