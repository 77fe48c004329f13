/*
 * Renders HTML strings into TextViews with the RichText library and sizes their images against the
 * screen width. Every load variant builds its configuration through createRichTextConfigBuild,
 * which wraps the HTML, caches everything, shows a white placeholder and turns off the library's
 * own resizing. As a result, each image's size is set only by the OnImageReadyCallBack passed in.
 * The callbacks here hand the chosen width and height to resetWidthHeight, which rewrites the
 * holder's size from the screen width. handleUrlSpanClickEvent works on its own: it swaps a
 * TextView's URLSpans for LinkSpans that open the URL in NormalWebActivity.
 */
package com.dalrotia.tikulib.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.tikulib.view.activity.NormalWebActivity;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

import unnamed.HtmlUtils;
import unnamed.LinkSpan;

public class RichTextUtil {

    /**
     * Receives each loaded image's holder and its decoded pixel size. In the configuration built
     * below, it is the only place the holder's width and height are adjusted.
     */
    public interface OnImageReadyCallBack{
        void onImageReady(ImageHolder holder, int imageWidth, int imageHeight);
    }

    /**
     * Uses the width and height written in the img tag when the tag has them, otherwise the
     * decoded size, and scales either pair with resetWidthHeight. A tag of 300 by 200 on a
     * 1200x800 image is therefore sized from 300x200.
     */
    public static OnImageReadyCallBack getDefaultImageReadyCallback(){
        OnImageReadyCallBack onImageReadyCallBack = new OnImageReadyCallBack() {
            @Override
            public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
                if(holder.haveWidHeightInImgTag()){
                    resetWidthHeight(holder,holder.getWidthInImgTag(),holder.getHeightInImgTag());
                }else{
                    resetWidthHeight(holder,imageWidth,imageHeight);
                }
            }
        };
        return onImageReadyCallBack;
    }

    /**
     * The returned callback makes the same choice as the default one: img-tag dimensions when
     * present, otherwise the decoded size, with either pair passed to resetWidthHeight.
     */
    public static OnImageReadyCallBack createImageReadyCallback_matchHeight(final int height) {
        OnImageReadyCallBack onImageReadyCallBack = new OnImageReadyCallBack() {
            @Override
            public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
                if(holder.haveWidHeightInImgTag()){
                    resetWidthHeight(holder,holder.getWidthInImgTag(),holder.getHeightInImgTag());
                }else{
                    resetWidthHeight(holder,imageWidth,imageHeight);
                }
            }
        };
        return onImageReadyCallBack;
    }

    /**
     * Returns an unfinished builder; the caller adds any image click listener and calls into(view)
     * to start rendering. A null or empty string becomes an empty string before wrapping, so
     * wrapHtml never receives null.
     */
    public static RichTextConfig.RichTextConfigBuild createRichTextConfigBuild(String string, final OnImageReadyCallBack callBack,Object tag) {
        if (TextUtils.isEmpty(string)) {
            string = "";
        }
        string = HtmlUtils.wrapHtml(string);
        // With resetSize and autoFix both off, the library leaves image sizes to the fix callback
        // below.
        RichTextConfig.RichTextConfigBuild result = RichText.from(string)
                .bind(tag)
                .type(RichType.html)
                .cache(CacheType.all)
                .placeHolder(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView target) {
                        // The placeholder spans the target's current width at half that height, so
                        // a 1000 px wide view shows a 1000x500 white block. Before layout, or with
                        // no target, the width is 0 and the block is empty.
                        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
                        int width = 0;
                        if(target != null){
                            width = target.getWidth();
                        }
                        colorDrawable.setBounds(0, 0, width , width/2);
                        return colorDrawable;
                    }
                })
                .resetSize(false)
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder holder) {
                    }

                    @Override
                    public void onLoading(ImageHolder holder) {
                    }

                    @Override
                    public void onSizeReady(ImageHolder holder, int imageWidth,
                                            int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
                        // With a null callback, nothing here changes the holder's size; the other
                        // fix hooks do nothing.
                        if (callBack != null) {
                            callBack.onImageReady(holder, imageWidth, imageHeight);
                        }
                    }

                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {
                    }

                })
                .scaleType(ImageHolder.ScaleType.fit_center);
        return result;
    }

    // Scales the image width by how the screen width compares to the image width, keeping the aspect ratio
    public static void resetWidthHeight(ImageHolder holder,int realWidth,int realHeight){
        double screenWidth = UIUtils.getScreenWidth();
        double heightRatio = realHeight / (double) realWidth;
        // Ratio is screen width over image width, so a value of 1 or less means the image is at
        // least as wide as the screen.
        double ratio = screenWidth / realWidth;
        int width;

        // Images wider than the screen, or at most 10% narrower, are set to 90% of the screen
        // width.
        if(ratio <= 1 || (ratio > 1 && ratio <= 1.1)){
            width = (int)(screenWidth * 0.9f);
        }else{
            // With a 1080 px screen at density 3, a 500x300 image gives ratio 2.16, width 1080 -
            // 96 = 984 and height 0.6 * 984 = 590.
            if(ratio > 1.1  && ratio < 2){
                width = (int)(screenWidth - UIUtils.dip2px(32f));
            }else if(ratio >= 2  && ratio < 3){
                width = (int)(screenWidth - UIUtils.dip2px(32f));
            }else if(ratio >= 3  && ratio < 4){
                // From ratio 3 upward the image is enlarged by a fixed factor of its own width
                // instead: a 200 px image on a 1080 screen has ratio 5.4 and becomes 400 px wide.
                width = (int)(realWidth * 1.6f);
            }else if(ratio >= 4  && ratio < 5){
                width = (int)(realWidth * 1.8f);
            }else if(ratio >= 5  && ratio < 6){
                width = (int)(realWidth * 2f);
            }else if(ratio >= 6 ){
                width = (int)(realWidth * 2.2f);
            }else{
                holder.setWidth(realWidth);
                holder.setHeight(realHeight);
                return;
            }
        }
        // Height follows the original aspect ratio, truncated to int.
        int height = (int)(heightRatio * width);
        holder.setWidth(width);
        holder.setHeight(height);
    }

    /**
     * Up to ratio 5 this matches resetWidthHeight; past that, the last branch fixes the height
     * instead of enlarging the width. Example: itemViewWidth 60 and a 100x50 image on a 1080
     * screen (ratio 10.8) give height 60 and width 60 / 0.5 = 120.
     */
    public static void resetWidthHeight_matchLineHeight(int itemViewWidth, ImageHolder holder, int realWidth, int realHeight){
        double screenWidth = UIUtils.getScreenWidth();
        double heightRatio = realHeight / (double) realWidth;
        double ratio = screenWidth / realWidth;
        int width;
        // This starting value survives only in the final else branch; every other branch
        // overwrites it.
        int height = itemViewWidth;

        if(ratio <= 1 || (ratio > 1 && ratio <= 1.1)){
            width = (int)(screenWidth * 0.9f);
            height = (int)(heightRatio * width);
        }else{
            if(ratio > 1.1  && ratio < 2){
                width = (int)(screenWidth - UIUtils.dip2px(32f));
                height = (int)(heightRatio * width);
            }else if(ratio >= 2  && ratio < 3){
                width = (int)(screenWidth - UIUtils.dip2px(32f));
                height = (int)(heightRatio * width);
            }else if(ratio >= 3  && ratio < 4){
                width = (int)(realWidth * 1.6f);
                height = (int)(heightRatio * width);
            }else if(ratio >= 4  && ratio < 5){
                width = (int)(realWidth * 1.8f);
                height = (int)(heightRatio * width);
            }else{
                // height stays the item view width, width follows the image's aspect ratio
                width = (int)(itemViewWidth / ((float)realHeight / realWidth));
            }
        }
        holder.setWidth(width);
        holder.setHeight(height);

    }

    /**
     * Non-empty content replaces the TextView's text with its HTML rendering. Empty or null
     * content keeps the current text and still converts whatever links it already holds.
     */
    public static void handleUrlSpanClickEvent(TextView tvContent, String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(content));
        }
        // Installing LinkMovementMethod is what lets the click spans in the text respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tvContent.getText();
        // Text that is not Spannable has no spans to replace and is left as set.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            // Spans and their offsets are read from the original text, because the copy loses its
            // URLSpans next.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);

            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Only the URLSpans are removed; styling spans and the LinkSpans added below remain.
            for (URLSpan urlSpan : urls) {
                style.removeSpan(urlSpan);
            }
            for (final URLSpan urlSpan : urls) {
                // Each LinkSpan covers the same range as the URLSpan it replaces, read from sp, so
                // a link at characters 5 to 12 stays at 5 to 12 in style.
                LinkSpan linkSpan = new LinkSpan(urlSpan.getURL(), new LinkSpan.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(View widget) {
                        Intent intent = new Intent(widget.getContext(),NormalWebActivity.class);
                        Bundle bundle = new Bundle();
                        // The URL under this key, spelled as here, is the only extra in the
                        // intent.
                        bundle.putString("to_web_rul",urlSpan.getURL());
                        intent.putExtras(bundle);
                        // The intent sets no new-task flag, so tvContent's context is expected to
                        // be an Activity.
                        tvContent.getContext().startActivity(intent);
                    }
                });

                style.setSpan(linkSpan, sp.getSpanStart(urlSpan),
                        sp.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvContent.setText(style);

        }

    }

    /**
     * Same as the four-argument load with a null tag, including the image-click handler.
     */
    public static void load(Context context, String string, TextView view){
        load(context, string,view,null);
    }

    /**
     * Same configuration as load but with no image click listener, so tapping an image does
     * nothing here.
     */
    public static void loadWithoutImageClick(String string,TextView view,Object tag){
        OnImageReadyCallBack onImageReadyCallBack = getDefaultImageReadyCallback();
        RichTextConfig.RichTextConfigBuild richTextConfigBuild = createRichTextConfigBuild(string,onImageReadyCallBack,tag);
        richTextConfigBuild.into(view);
    }

    /**
     * Sizes images through createImageReadyCallback_matchHeight, given textPaddingLeft, and
     * handles image taps the same way load does.
     */
    public static void load_matchHeight(final Context context, String string, TextView view,int textPaddingLeft,Object tag){
        RichTextConfig.RichTextConfigBuild richTextConfigBuild = createRichTextConfigBuild(string, createImageReadyCallback_matchHeight(textPaddingLeft),tag);
        richTextConfigBuild.imageClick(new OnImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                ActionUtil.viewImageDetail(context,imageUrls,position);
            }
        }).into(view);
    }

    /**
     * Tapping an image opens ActionUtil.viewImageDetail with the URL list and index the library
     * reports; context is used only for that.
     */
    public static void load(final Context context, String string, TextView view,Object tag){
        OnImageReadyCallBack onImageReadyCallBack = getDefaultImageReadyCallback();
        RichTextConfig.RichTextConfigBuild richTextConfigBuild = createRichTextConfigBuild(string,onImageReadyCallBack,tag);
        richTextConfigBuild.imageClick(new OnImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                ActionUtil.viewImageDetail(context,imageUrls,position);
            }
        }).into(view);
    }
}
