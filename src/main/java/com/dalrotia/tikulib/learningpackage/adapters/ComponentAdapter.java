/*
 * Binds a sectioned list of course components. Header rows show the section title. Content rows
 * get a type icon, a one-line description and an optional more/download button, all chosen by
 * module type. Live-type rows go through setLiveData, which builds replay or live text and
 * indicators from the state code that LiveUtil returns. A shared playPosition marks one video row
 * as playing, and setPlayPosition rebinds every row so both the old and the new playing row
 * redraw. In this adapter library, setGone(id, true) makes a view visible and false hides it.
 */
package com.dalrotia.tikulib.learningpackage.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.youke.LiveUtil;

import java.util.List;

import unnamed.TimeFormatUtils2;

public class ComponentAdapter extends BaseSectionQuickAdapter<ComponentModel, BaseViewHolder> {

    /**
     * Adapter position of the video row drawn as playing. convert compares it with each holder's
     * adapter position, and that position also counts section header rows.
     */
    public int playPosition = -1;

    //内容部分的构造函数一定需要三个参数
    public ComponentAdapter(int layoutResId, int sectionHeadResId, List<ComponentModel> data) {
        // The first layout is used for content rows and the second for section headers.
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convertHead(BaseViewHolder holder, ComponentModel item) {

        holder.setText(R.id.tv_header,item.header);
    }

    /**
     * 设置课程直播数据
     */
    private void setLiveData(BaseViewHolder holder, ComponentModel bean, boolean isVideo) {
        // Only states 3 and 2 get special handling below. Any other value gets the plain live text
        // and no indicator.
        int liveState = LiveUtil.getLiveState(bean.getStart_time(), bean.getEnd_time(), bean.getEnter_before_time(),
                bean.getEnter_after_time(), bean.getCurrent_time(), isVideo);
        // State 3 builds a replay line such as "回放  |  <start> - <end>  已学习45%".
        if (liveState == 3) {//回放
            // The more button stays visible in replay only for ZG lives. Every other branch of
            // this method hides it, overriding the visible default that convert sets.
            if (bean.isZGLive()) {
                holder.setGone(R.id.iv_more, true);

            } else {
                holder.setGone(R.id.iv_more, false);//直播结束不显示下载按钮
            }
            StringBuilder sb = new StringBuilder();
            sb.append("回放");
            sb.append("  |  ");
            sb.append(TimeFormatUtils2.formatStartTime(bean.getStart_time()));
            sb.append(" - ");
            sb.append(TimeFormatUtils2.formatEndTime(bean.getEnd_time()));
            // A null or empty percentage adds nothing. "100%" adds the finished label, "0%" adds
            // nothing, and any other value such as "45%" adds "  已学习45%".
            if (!TextUtils.isEmpty(bean.getPercentage())) {
                try {
                    String percent = bean.getPercentage();
                    if (TextUtils.equals("100%", percent)) {
                        sb.append("  已看完");
                    } else if (!TextUtils.equals("0%", percent)) {
                        sb.append("  已学习");
                        sb.append(percent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.setText(R.id.tv_desc, sb.toString());

        } else {
            // Any state other than 3 hides the more button and shows "直播" with the same start and
            // end time range.
            holder.setGone(R.id.iv_more, false);
            StringBuilder sb = new StringBuilder();
            sb.append("直播");
            sb.append("  |  ");
            sb.append(TimeFormatUtils2.formatStartTime(bean.getStart_time()));
            sb.append(" - ");
            sb.append(TimeFormatUtils2.formatEndTime(bean.getEnd_time()));
            holder.setText(R.id.tv_desc, sb.toString());
        }
        // State 2 adds the live indicator on top of the text set above. These views were hidden at
        // the start of convert, so other states leave them hidden.
        if (liveState == 2) {//正在直播中
            ImageView imageView = holder.getView(R.id.iv_live);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.icon_live_playing).into(imageView);
            holder.setGone(R.id.tv_live, true);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ComponentModel bean) {
        holder.setText(R.id.tv_title, bean.getName());
        // Recycled holders may still show the live icon, label or hidden button from another row,
        // so every row starts with these defaults and the switch below overrides them.
        holder.setGone(R.id.iv_live, false);
        holder.setGone(R.id.tv_live, false);
        holder.setGone(R.id.iv_more, true);
        holder.addOnClickListener(R.id.iv_more);
        // Types 6 and 9 delegate to setLiveData. All other types set their description and button
        // visibility here, and unknown types fall to the default branch.
        switch (bean.getModule_type()) {
            case 2://视频课
                holder.setImageResource(R.id.iv_pic, R.mipmap.icon_course_video);
                //设置下载显示
                holder.setGone(R.id.iv_more, !TextUtils.isEmpty(bean.getDownload_url()));
                // Only the row at playPosition gets the play animation and the "playing" label in
                // the main color. Other rows keep the defaults reset above.
                if (holder.getAdapterPosition() == playPosition) {
                    //显示播放动画
                    ImageView imageView = holder.getView(R.id.iv_live);
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.icon_play).into(imageView);
                    holder.setTextColor(R.id.tv_live, ContextCompat.getColor(mContext, R.color.tikusdk_color_main));
                    holder.setGone(R.id.tv_live, true);
                    holder.setText(R.id.tv_live, mContext.getString(R.string.string_playing));
                }
                // The description starts with the video type label, followed by the video time and
                // the same percentage rules as replay: "100%" finished, "0%" nothing, otherwise
                // the learned percentage.
                StringBuilder sb = new StringBuilder(mContext.getString(R.string.nwn_catalog_type_video));
                sb.append(bean.getVideoTime());

                if (!TextUtils.isEmpty(bean.getPercentage())) {
                    String percent = bean.getPercentage();
                    if (TextUtils.equals("100%", percent)) {
                        sb.append("  已看完");
                    } else if (!TextUtils.equals("0%", percent)) {
                        sb.append("  已学习");
                        sb.append(percent);
                    }
                }
                holder.setText(R.id.tv_desc, sb.toString());
                break;
            case 6://直播
                holder.setImageResource(R.id.iv_pic, R.mipmap.icon_course_live);
                // Type 6 treats the row as video only when is_playback is 1, and that flag is
                // passed on to LiveUtil.
                setLiveData(holder, bean, bean.getIs_playback() == 1);
                break;
            case 9://直播
                holder.setImageResource(R.id.iv_pic, R.mipmap.ic_component_type_live_small);
                // Type 9 always asks LiveUtil for the non-video state.
                setLiveData(holder, bean, false);
                break;
            case 1://PDF/word课件
                holder.setImageResource(R.id.iv_pic, R.mipmap.icon_course_word);
                holder.setText(R.id.tv_desc, mContext.getString(R.string.nwn_catalog_type_pdf));
                // The button needs both a non-empty url and download_enable equal to 1. Type 4
                // below uses the same rule.
                holder.setGone(R.id.iv_more, !TextUtils.isEmpty(bean.getUrl()) && bean.getDownload_enable() == 1);
                break;
            case 7://ppt课件
                holder.setImageResource(R.id.iv_pic, R.mipmap.icon_course_ppt);
                holder.setText(R.id.tv_desc, mContext.getString(R.string.nwn_catalog_type_jiangyi));
                // PPT rows need a non-empty pdf_info list instead of a url, plus download_enable
                // equal to 1.
                holder.setGone(R.id.iv_more, !ListUtils.isEmpty(bean.getPdf_info()) && bean.getDownload_enable() == 1);
                break;
            case 4://练习(可下载)
                holder.setImageResource(R.id.iv_pic, R.mipmap.ic_catalog_type_lianxi);
                holder.setText(R.id.tv_desc, mContext.getString(R.string.nwn_catalog_type_lianxi));
                holder.setGone(R.id.iv_more, bean.getDownload_enable() == 1 && !TextUtils.isEmpty(bean.getUrl()));
                break;
            case 5://练习
                holder.setImageResource(R.id.iv_pic, R.mipmap.ic_catalog_type_lianxi);
                holder.setText(R.id.tv_desc, mContext.getString(R.string.nwn_catalog_type_lianxi));
                // Type 5 and the default branch never show the more button.
                holder.setGone(R.id.iv_more, false);
                break;
            default:
                holder.setImageResource(R.id.iv_pic, R.mipmap.ic_catalog_type_xinzeng);
                holder.setText(R.id.tv_desc, mContext.getString(R.string.nwn_catalog_type_xinzeng));
                holder.setGone(R.id.iv_more, false);
                break;
        }
    }

    public void setPlayPosition(int position) {
        this.playPosition = position;
        // Every row is rebound, not just the two affected ones, so the previous playing row loses
        // its animation.
        notifyDataSetChanged();
    }
}
