/*
 * Binds each MomentBean, a feed post, into one list row. convert first fills the text block: the
 * HTML body with emoji images and clickable links, then the title, tag and relative time. It then
 * shows or hides the file package, picture grid, first audio, first video and homework sections.
 * Last, updateBottomSpacing reads the visibilities those binders set to pick the bottom margin.
 * Taps on links go through UrlClickableSpan, which either reports them to urlLinkClickListener or
 * opens WebsActivity. Taps on the package, audio, video and homework blocks are registered as
 * BaseQuickAdapter child clicks for the host to handle.
 */
package com.dalrotia.onlinesdk.dynamic.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.ui.activity.WebsActivity;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean.MomentBean;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean.MomentBean.FilesBean;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean.MomentBean.PicsBean;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean.MomentBean.TaskInfo;
import com.dalrotia.onlinesdk.dynamic.bean.VideoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.wegit.PicturesLayout;
import com.dalrotia.tikulib.view.widget.RoundImageView;

import unnamed.CenteredImageSpan;
import unnamed.DensityUtil;
import unnamed.DateUtils2;
import android.text.method.LinkMovementMethod;
import unnamed.DateTimeUtils;
import unnamed.IipLessonUtilsKt;
import unnamed.ApiConstants2;
import unnamed.ListUtils4;
import unnamed.UrlParamUtils;

public class DynamicAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {
    /**
     * May be null. In that case business and report links do nothing when tapped, while other
     * links still open WebsActivity.
     */
    public UrlLinkClickListener urlLinkClickListener;
    public ActionListener2 actionListener;

    public interface ActionListener2 {
        void onAction(String params);
    }

    public DynamicAdapter(int layoutResId, @Nullable List<MomentBean> data) {
        super(layoutResId, data);
    }

    public void setOnUrlLinkClickListener(UrlLinkClickListener listener) {
        this.urlLinkClickListener = listener;
    }

    public void setActionListener(ActionListener2 listener) {
        this.actionListener = listener;
    }

    /**
     * 转换
     */
    @Override
    public void convert(@NonNull BaseViewHolder bb, MomentBean item) {
        // A null post leaves the recycled holder exactly as it was last bound.
        if (item == null) {
            return;
        }
        LinearLayout llAudio = bb.getView(R.id.ll_audio);
        LinearLayout llFilePackge = bb.getView(R.id.ll_Info_package);
        LinearLayout llHomework = bb.getView(R.id.ll_homework);
        LinearLayout llBottom = bb.getView(R.id.ll_bottom);

        bindContent(bb, item);
        bindFilesPackage(bb, item, llFilePackge);
        bindPictures(bb, item.getPics());
        bindAudioAndVideo(bb, item, llAudio);
        bindTaskLayout(bb, item, llHomework);
        // This call must stay after the file, audio and homework binders, because it decides the
        // margin from the visibility they just set.
        updateBottomSpacing(llAudio, llFilePackge, llHomework, llBottom);
    }

    /*****
     * 动态内容
     */
    private void bindContent(BaseViewHolder bb, MomentBean item) {
        // Stays null when the post has no content, so the span rewriting below only runs for
        // non-empty text.
        TextView tvDynamic = null;
        //item的位置标识
        int pos = bb.getAdapterPosition();
        //文字为空时设置隐藏布局
        if (TextUtils.isEmpty(item.getContent())) {
            bb.setGone(R.id.tv_dynamic_info, false);
        } else {
            //文字非空则显示布局并设置内容
            tvDynamic = bb.getView(R.id.tv_dynamic_info);
            bb.setGone(R.id.tv_dynamic_info, true);
            Linkify.addLinks(tvDynamic, Linkify.WEB_URLS);
            //替换换行符
            String content = item.getContent().replace("\n", "<br />");
            if (!TextUtils.isEmpty(content) && content.contains("http")) {
                content = content.replaceAll("http", "_http");
            }
            //加载本地表情包drawable，进行匹配
            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = null;
                    try {
                        int id = Integer.parseInt(source);
                        drawable = mContext.getResources().getDrawable(id);
                        // Gives the drawable its intrinsic size. A drawable with empty bounds
                        // would draw at zero size inside the text.
                        drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    } catch (Exception e) {
                        drawable = mContext.getResources().getDrawable(R.drawable.dynamic_placeholder);
                    }
                    return drawable;
                }
            };
            tvDynamic.setText(Html.fromHtml(content, imgGetter, null));
            //设置Url处理类，设置Url点击监听
            tvDynamic.setMovementMethod(LinkMovementMethod.getInstance());

            CharSequence text = tvDynamic.getText();

            // Only Spannable text can have its spans rewritten. Otherwise the text set by fromHtml
            // stays as it is.
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) tvDynamic.getText();
                // These URLSpans are the ones fromHtml created for anchor tags in the content.
                URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Drops the URLSpans produced by fromHtml and re-adds the link spans, so clicks
                // go to UrlClickableSpan instead of URLSpan.
                for (URLSpan urlSpan : urlSpans) {
                    style.removeSpan(urlSpan);
                }
                // Start and end are read from sp, the original text. The copy in style has the
                // same character indices, so the offsets carry over.
                for (URLSpan urlSpan : urlSpans) {
                    //Url点击事件
                    style.setSpan(new UrlClickableSpan(urlSpan.getURL()), sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //获取Url连接的点击前图标
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.dynamic_url_ico);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
                    if (!sp.toString().contains("_http")) {
                        //图标不占字符，放在链接起点
                        style.setSpan(imageSpan, sp.getSpanStart(urlSpan), sp.getSpanStart(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        //图标覆盖链接的首个字符
                        style.setSpan(imageSpan, sp.getSpanStart(urlSpan), sp.getSpanStart(urlSpan) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tvDynamic.setText(style);
            }
        }
        //设置标题和标签名称
        TextView tv_dynamic_title = bb.getView(R.id.tv_dynamic_title);
        TextView tv_tag_name = bb.getView(R.id.tv_tag_name);
        // Fresh layout params on every bind make sure a recycled row never keeps the margin of its
        // previous position.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (pos == 0) {
            layoutParams.topMargin = IipLessonUtilsKt.dip2px(5F);
        } else {
            layoutParams.topMargin = IipLessonUtilsKt.dip2px(15F);
        }
        tv_dynamic_title.setLayoutParams(layoutParams);
        if (TextUtils.isEmpty(item.getTitle())) {
            bb.setGone(R.id.tv_dynamic_title, false);
        } else {
            bb.setGone(R.id.tv_dynamic_title, true);
            tv_dynamic_title.setText(item.getTitle());
        }

        // Shown with a trailing space, for example "#news# ". An empty tag clears the text so a
        // recycled row does not show an old tag.
        if (!TextUtils.isEmpty(item.getTag_name())) {
            tv_tag_name.setText(String.format("#%s# ", item.getTag_name()));
        } else {
            tv_tag_name.setText("");
        }
        /*****
         * 发布时间
         */
        if (item.getPublish_time() != 0) {
            // The publish time is treated as seconds and multiplied into milliseconds before
            // relative formatting. For example, 1700 becomes 1700000. A value of 0 clears the time
            // text.
            long publish_time = item.getPublish_time() * 1000;
            bb.setText(R.id.tv_time, DateTimeUtils.formatRelativeTime(publish_time));
        } else {
            bb.setText(R.id.tv_time, "");
        }
    }

    /*****
     * 设置音频视频上下边距
     */
    private void updateBottomSpacing(LinearLayout llAudio, LinearLayout llFile, LinearLayout llWork, LinearLayout llBottom) {
        // The bottom padding is always 15dp. The top margin is 10dp only when audio, files and
        // homework are all gone, and 0 otherwise.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //若无音视频无参考材料无作业，则有内上下边距
        if (llAudio.getVisibility() == View.GONE && llFile.getVisibility() == View.GONE && llWork.getVisibility() == View.GONE) {
            layoutParams1.topMargin = IipLessonUtilsKt.dip2px(10F);
            layoutParams1.bottomMargin = IipLessonUtilsKt.dip2px(15F);
        } else {
            layoutParams1.topMargin = IipLessonUtilsKt.dip2px(0F);
            layoutParams1.bottomMargin = IipLessonUtilsKt.dip2px(15F);
        }
        llBottom.setLayoutParams(layoutParams1);
    }


    /******
     * 设置作业布局
     */
    private void bindTaskLayout(BaseViewHolder bb, MomentBean item, LinearLayout llso) {
        // The homework block shows only for live or simple tasks that have both a non-empty task
        // name and a non-empty path name.
        if (item.isLiveTask() || item.isSimpleTask()) {
            TaskInfo data = item.getTaskInfo();
            if (data != null && !TextUtils.isEmpty(data.getTask_name()) && !TextUtils.isEmpty(data.getPath_name())) {
                llso.setVisibility(View.VISIBLE);
                bindHomework(bb, data.getTask_name(), data.getPath_name(), data.getModule_type());
            } else {
                llso.setVisibility(View.GONE);
            }
        } else {
            llso.setVisibility(View.GONE);
        }
    }

    /**************
     * 设置参考材料
     */
    private void bindFilesPackage(BaseViewHolder bb, MomentBean item, LinearLayout llInfo) {

        FilesBean data = item.getFiles();
        // The package shows when files exist, the package name is non-empty and docs is non-null.
        // An empty docs list still shows it.
        if (data == null || TextUtils.isEmpty(data.getPackage_name()) || data.getDocs() == null) {
            llInfo.setVisibility(View.GONE);
        } else {
            llInfo.setVisibility(View.VISIBLE);
            // Registers ll_Info_package as a child click, so taps reach the adapter's item-child
            // click listener instead of being handled here.
            bb.addOnClickListener(R.id.ll_Info_package);
        }
    }

    /******
     * 点击事件监听
     */
    private void bindHomework(BaseViewHolder bb, String task_name, String path_name, String type) {
        bb.addOnClickListener(R.id.ll_homework);
    }


    /*******
     * 设置音频视频
     */
    private void bindAudioAndVideo(BaseViewHolder bb, MomentBean item, LinearLayout llAudio) {
        // Only the first audio is checked. The block hides when the list is empty or that first
        // URL is empty.
        if (ListUtils4.isEmpty(item.getAudios())) {
            llAudio.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(item.getAudios().get(0).getUrl())) {
            llAudio.setVisibility(View.GONE);
        } else {
            llAudio.setVisibility(View.VISIBLE);
            bb.addOnClickListener(R.id.ll_audio);
        }
        RoundImageView ivSnapshot = bb.getView(R.id.iv_snapshot);
        // Only the first video is used. The frame hides when there are no videos or the first one
        // has no play URL.
        if (ListUtils4.isEmpty(item.getVideos()) || TextUtils.isEmpty(item.getVideos().get(0).getPlay_url())) {
            bb.setGone(R.id.fl_video, false);
        } else {
            VideoEntity data = item.getVideos().get(0);
            if (data != null) {
                int w = 0;
                int h = 0;

                // A zero width or height gives 0x0 layout params, so the snapshot image takes no
                // space.
                if (data.getWidth() == 0 || data.getHeight() == 0) {
                    w = 0;
                    h = 0;
                } else {
                    w = data.getWidth();
                    h = data.getHeight();
                    // Landscape case, with sizes converted to px. If the ratio is within
                    // RATIO_16_9, the width becomes 192dp and the height scales with it, so a
                    // 400x300 video gets 192dp by 144dp. Wider videos are fixed at 192x108dp.
                    if (w > h) {
                        if ((double) w / h <= ApiConstants2.RATIO_16_9) {
                            //按长边缩放
                            h = (int) ((double) h / w * DensityUtil.dip2px(192));
                            w = DensityUtil.dip2px(192);
                        } else if ((double) w / h > ApiConstants2.RATIO_16_9) {
                            //按短边缩放
                            w = DensityUtil.dip2px(192);
                            h = DensityUtil.dip2px(108);
                        }
                    } else if (w < h) {
                        // Portrait case. If w/h is below RATIO_1_3, the size is fixed at 72x216dp.
                        // Otherwise the height is 216dp and the width scales with it, so a 300x600
                        // video (ratio 0.5) gets 108dp by 216dp when 0.5 is at least RATIO_1_3.
                        if ((double) w / h < ApiConstants2.RATIO_1_3) {
                            //按长边缩放
                            h = DensityUtil.dip2px(216);
                            w = DensityUtil.dip2px(72);

                        } else if ((double) w / h >= ApiConstants2.RATIO_1_3) {
                            //按短边缩放
                            w = (int) ((double) w / h * DensityUtil.dip2px(216));
                            h = DensityUtil.dip2px(216);
                        }
                    } else {
                        //等边
                        w = DensityUtil.dip2px(192);
                        h = DensityUtil.dip2px(192);
                    }

                }
                FrameLayout.LayoutParams videoLp = new FrameLayout.LayoutParams(w, h);
                ivSnapshot.setLayoutParams(videoLp);
                RequestOptions options = new RequestOptions();
                // Glide caches both the source and the transformed images. The same placeholder
                // shows while loading and when the load fails.
                options.diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.dynamic_placeholder)
                        .error(R.drawable.dynamic_placeholder);
                Glide.with(mContext)
                        .asDrawable()
                        .load(data.getSnapshot())
                        .apply(options)
                        .into(ivSnapshot);
                if (!TextUtils.isEmpty(data.getDuration())) {
                    // The duration string is parsed as float seconds and converted to
                    // milliseconds, so "12.5" becomes 12500. A non-numeric string makes
                    // Float.valueOf throw NumberFormatException.
                    bb.setText(R.id.tv_video_duration, DateUtils2.formatDuration((int) (Float.valueOf(data.getDuration()) * 1000)));
                } else {
                    bb.setText(R.id.tv_video_duration, "");
                }
                bb.setGone(R.id.fl_video, true);
            } else {
                bb.setGone(R.id.fl_video, false);
            }
        }
        // The video click is registered on every bind, including when the frame is hidden.
        bb.addOnClickListener(R.id.fl_video);
    }


    /*****
     * 设置图片
     */
    private void bindPictures(BaseViewHolder bb, List<PicsBean> data) {
        PicturesLayout picsDynamic = bb.getView(R.id.pics_dynamic);
        if (ListUtils4.isEmpty(data)) {
            picsDynamic.setVisibility(View.GONE);
        } else {
            // The thumbnail list and the original list are both built from getUrl, so the
            // thumbnail URIs are the full image URLs.
            List<Uri> urisThumbnail = new ArrayList<>();//缩略地址集合
            List<Uri> uris = new ArrayList<>();//原图地址集合
            List<String> pic_dimensions = new ArrayList<>();//图片尺寸集合
            //遍历图片
            for (int i = 0, size = data.size(); i < size; i++) {
                uris.add(Uri.parse(data.get(i).getUrl()));
                urisThumbnail.add(Uri.parse(data.get(i).getUrl()));
                // The three lists stay parallel, with one entry per picture in the same order.
                pic_dimensions.add(data.get(i).getPic_dimension());
            }
            picsDynamic.setVisibility(View.VISIBLE);
            picsDynamic.setData(urisThumbnail, uris,pic_dimensions);
        }
    }

    /******
     * 自定义span类，继承ClickableSpan，可直接设置url并实现点击事件
     */
    public class UrlClickableSpan extends ClickableSpan {
        public String url;

        public UrlClickableSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (!TextUtils.isEmpty(url) && url.contains("_http")) {
                url = url.replaceAll("_http", "http");
            }
            // Routing order: URLs containing "beforeclass" go to onBusinessClick with the
            // business_id parameter, which is null if absent. Otherwise URLs containing
            // "report_id" go to onReportClick. Everything else opens WebsActivity. A URL
            // containing both markers takes the business route.
            if (url.contains("beforeclass")) {
                HashMap<String, String> urlMap = UrlParamUtils.INSTANCE.parseParams(url);
                if (urlLinkClickListener != null) {
                    urlLinkClickListener.onBusinessClick(urlMap.get("business_id"));
                }
            } else if (url.contains("report_id")) {
                if (urlLinkClickListener != null) {
                    urlLinkClickListener.onReportClick(url);
                }
            } else {
                Intent intent = new Intent(mContext, WebsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // mContext may not be an Activity, and starting an activity from a non-Activity
                // context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws links in dalrotia_normal_text_5 with no underline, overriding the default link
            // styling.
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.dalrotia_normal_text_5));
            ds.setUnderlineText(false);
        }
    }



    /*****
     * 解析链接参数,转为HashMap
     */
    private HashMap<String, String> parseUrlParams(String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        String[] mainParams = url.split("\\?");
        if (mainParams.length == 2 && !TextUtils.isEmpty(mainParams[1])) {
            String[] signleParams = mainParams[1].split("&");
            if (signleParams.length > 0) {
                for (int i = 0; i < signleParams.length; i++) {
                    String[] value = signleParams[i].split("=");
                    if (value.length > 0) {
                        hashMap.put(value[0], value[1]);
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * onBusinessClick receives the business_id parameter, which may be null. onReportClick
     * receives the whole URL after the '_' prefix has been removed.
     */
    public interface UrlLinkClickListener {
        void onBusinessClick(String businessId);

        void onReportClick(String url);
    }
}
