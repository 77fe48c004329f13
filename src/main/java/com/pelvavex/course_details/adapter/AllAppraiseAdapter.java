/*
 * Binds each course review row in a list: an avatar image through Glide, a hot badge, a partly
 * masked reviewer name, a five-star rating, the review text, an optional linked lesson title, a
 * formatted post time and an optional teacher reply. convert casts each item to a review list bean
 * and hands it to bindAppraise. bindAppraise sets every view on every call, so a recycled row
 * never keeps an earlier review's values. The Activity passed in supplies both the Glide lifecycle
 * and the color resources.
 */
package com.pelvavex.course_details.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.AppraiseBean;
import com.pelvavex.course_details.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class AllAppraiseAdapter extends BaseQuickAdapter {
    /**
     * Scratch list reused by every bind; it is cleared and refilled with the current holder's five
     * star views, so indices 0 to 4 always point at this row's stars.
     */
    public List<ImageView> starViews = new ArrayList<>();
    public final Activity activity;

    public AllAppraiseAdapter(int layoutResId, @Nullable List<AppraiseBean.DataBean.ListBean> data,  Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AppraiseBean.DataBean.ListBean bean = (AppraiseBean.DataBean.ListBean) item;

        bindAppraise(helper, bean);
    }

    public void bindAppraise(BaseViewHolder holder, AppraiseBean.DataBean.ListBean bean) {
        // The default head icon is shown while the avatar loads and again if the load fails.
        Glide.with(activity).load(bean.getLargeavatar())
                .error(R.drawable.course_details_icon_head_default)
                .placeholder(R.drawable.course_details_icon_head_default)
                .into(new DrawableImageViewTarget((ImageView) holder.getView(R.id.iv_appraise_img)));
        // The flag given to setGone is true only when is_hot is not "0"; the lesson and reply rows
        // below follow the same pattern, with true only when their text is non-empty.
        if (bean.getIs_hot().equals("0")) {
            holder.setGone(R.id.is_hot, false);
        } else {
            holder.setGone(R.id.is_hot, true);
        }
        if (!TextUtils.isEmpty(bean.getUser_name())) {
            // Keeps the first three characters, adds three asterisks and appends everything from
            // index 7 on: "abcdefgh" becomes "abc***h", a five- to seven-character name such as
            // "abcdef" becomes "abc***", and names of four or fewer characters are shown as they
            // are.
            if (bean.getUser_name().length() > 4){
                // Mask the middle part of the user name
                String result = bean.getUser_name().substring(0, 3) + "***" + bean.getUser_name().substring(Math.min(7, bean.getUser_name().length()), bean.getUser_name().length());
                holder.setText(R.id.tv_use_name, result);
            } else {
                holder.setText(R.id.tv_use_name,bean.getUser_name());
            }

        } else {
            holder.setText(R.id.tv_use_name, "");
        }
        starViews.clear();
        starViews.add(holder.getView(R.id.iv_star1));
        starViews.add(holder.getView(R.id.iv_star2));
        starViews.add(holder.getView(R.id.iv_star3));
        starViews.add(holder.getView(R.id.iv_star4));
        starViews.add(holder.getView(R.id.iv_star5));
        // All five stars are reset before the first starResult are selected because the holder may
        // be recycled; a star value of "3" leaves stars 1 to 3 selected and stars 4 and 5 cleared.
        int starResult = Integer.parseInt(bean.getStar());
        for (int i = 0; i < 5; i++) {
            starViews.get(i).setSelected(false);
        }
        for (int i = 0; i < starResult; i++) {
            starViews.get(i).setSelected(true);
        }
        if (!TextUtils.isEmpty(bean.getContent())) {
            holder.setText(R.id.tv_appraise_content,bean.getContent());
        } else {
            holder.setText(R.id.tv_appraise_content, "");
        }
        if (!TextUtils.isEmpty(bean.getLesson_title())) {
            holder.setGone(R.id.tv_lesson, true);
            String allText = "和他一起学：" + bean.getLesson_title();
            SpannableStringBuilder ssb = new SpannableStringBuilder(allText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.course_details_color_00B0F1));
            // The span starts at 6, the length of the fixed prefix, so only the lesson title takes
            // the blue color.
            ssb.setSpan(colorSpan, 6, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_lesson,ssb);
        } else {
            holder.setGone(R.id.tv_lesson, false);
        }

        if (!TextUtils.isEmpty(bean.getAdd_time())) {
            holder.setText(R.id.tv_appraise_time,DateUtils2.formatTimestampDate(bean.getAdd_time()));
        } else {
            holder.setText(R.id.tv_appraise_time, "");
        }
        if (!TextUtils.isEmpty(bean.getReply_content())) {
            holder.setGone(R.id.tv_replay, true);

            String allText = "老师回复：" + bean.getReply_content();
            SpannableStringBuilder ssb = new SpannableStringBuilder(allText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.course_details_color_ff9314));
            // Here the span covers 0 to 5, the five-character prefix itself, so the label is
            // orange and the reply text keeps the default color.
            ssb.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_replay,ssb);
        } else {
            holder.setGone(R.id.tv_replay, false);
        }
    }
}
