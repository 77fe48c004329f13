/*
 * Binds a correction-usage row with the title, the score and full score, and the release time. It
 * then shows either the score views or the in-progress view, depending on the released flag. Every
 * view gets both its text and its visibility on each bind, so recycled rows carry nothing over.
 */
package com.dalrotia.tikulib.adapters.mycorrect;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.correction.MyCorrectUseResponseBean;

import java.util.List;

import unnamed.TimeFormatUtils2;

public class MyCorrectionUseAdapter extends BaseQuickAdapter<MyCorrectUseResponseBean.ListBean, BaseViewHolder> {

    public MyCorrectionUseAdapter(int layoutResId, @Nullable List<MyCorrectUseResponseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helperView, MyCorrectUseResponseBean.ListBean data) {
        TextView fullScoreTextView = helperView.getView(R.id.tv_full_score);
        TextView scoreTextView = helperView.getView(R.id.tv_score);
        TextView correctingTextView = helperView.getView(R.id.tv_correcting);
        TextView titleTextView = helperView.getView(R.id.tv_title);
        TextView correctTimeTextView = helperView.getView(R.id.tv_correct_time);
        if (!TextUtils.isEmpty(data.getFull_score())) {
            // The full score is shown with a leading slash so that it reads after the score. For
            // example, score "85" and full score "100" display as "85" and "/100".
            fullScoreTextView.setText("/" + data.getFull_score());
        } else {
            fullScoreTextView.setText("");
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleTextView.setText(data.getTitle());
        } else {
            titleTextView.setText("");
        }
        if (!TextUtils.isEmpty(data.getScore())) {
            scoreTextView.setText(data.getScore());
        } else {
            scoreTextView.setText("");
        }
        // The release time is formatted and set even for unreleased items. In that case the view
        // is simply hidden below.
        String correctSuccess = "批改完成：" + TimeFormatUtils2.formatReleaseTime(data.getRelease_time());
        correctTimeTextView.setText(correctSuccess);
        // Only a released value of 1 shows the score, the full score and the time. Any other value
        // hides those three views and shows the in-progress view instead.
        if (data.getReleased()==1){
            fullScoreTextView.setVisibility(View.VISIBLE);
            scoreTextView.setVisibility(View.VISIBLE);
            correctTimeTextView.setVisibility(View.VISIBLE);
            correctingTextView.setVisibility(View.GONE);
        }else {
            fullScoreTextView.setVisibility(View.GONE);
            scoreTextView.setVisibility(View.GONE);
            correctTimeTextView.setVisibility(View.GONE);
            correctingTextView.setVisibility(View.VISIBLE);
        }
    }
}
