/*
 * Builds a SpannableString that mixes plain text with label images and sets it as this view's
 * text. Each setter joins the text with placeholder characters and renders a tag to a bitmap with
 * one of the two capture methods. The tag is either an inflated tag layout or a view the caller
 * passes in. The bitmap is attached through a CenteredImageSpan over the placeholder range, so
 * those characters are drawn as the image instead of as letters.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.CenteredImageSpan;

/**
 * @describe:   支持显示多个标签 ，并且文字不会被盖住。标签样式可自定义
 */
public class TagTextView extends AppCompatTextView {

    /**
     * Kept from whichever constructor ran; the setters that inflate tag layouts use it for
     * inflation and to resolve color resource ids.
     */
    public Context context;

    public TagTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Renders a view that need not be attached to a window: it measures the view at its natural
     * size and lays it out from top 2 to measured height minus 2, so a 40-pixel-tall view ends up
     * 36 pixels tall. It then builds and returns the view's drawing cache.
     */
    public static Bitmap captureViewBitmap(View view) {
        // 设置缓冲区
        view.setDrawingCacheEnabled(true);
        // 设置虚拟大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 虚拟布局尺寸
        view.layout(0, 2, view.getMeasuredWidth(), view.getMeasuredHeight() - 2);
        // 构建绘图缓存
        view.buildDrawingCache();
        // 获取绘图缓存
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 设置标签数据
     *
     * @param text      原文字
     * @param tag       标签数据
     * @param textSize  字体大小
     * @param textColor 字体颜色
     */
    public void setTagWithText(String text, String tag, int textSize, int textColor) {
        // The tag is appended after the text so its characters become the placeholder the image
        // span covers; text "abc" with tag "new" gives "abcnew" with the span on 3..6.
        StringBuffer sb = new StringBuffer();
        sb.append(text).append(tag);
        SpannableString spannableString = new SpannableString(sb);
        // Inflated without a parent, so the tag's size comes only from the measure and layout done
        // in captureViewBitmap.
        View labView = LayoutInflater.from(context).inflate(R.layout.layout_tag_textview1, null);
        ShapeTextView tagTextView = labView.findViewById(R.id.tv_tag);
        tagTextView.setTextSize(textSize);
        // textColor is a color resource id resolved here; a raw color value would not be found as
        // a resource.
        tagTextView.setTextColor(context.getResources().getColor(textColor));
        tagTextView.setText(tag);
        Bitmap tagBitmap = captureViewBitmap(labView);
        Drawable drawableTag = new BitmapDrawable(tagBitmap);
        // Width and height are read after captureViewBitmap has laid out the inflated layout, so
        // they reflect that layout pass instead of being zero.
        drawableTag.setBounds(0, 0, tagTextView.getWidth(),
                tagTextView.getHeight());
        CenteredImageSpan tagSpan = new CenteredImageSpan(drawableTag);
        int start = text.length();
        spannableString.setSpan(tagSpan, start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * 设置图片数据
     *
     * @param text     原文字
     * @param imageTag 图片
     */
    public void setTagWithImage(String text, View imageTag) {
        StringBuffer sb = new StringBuffer();
        // The literal "tag" is only three placeholder characters; the image span covers all three,
        // so they are never drawn as text.
        sb.append(text).append("tag");
        SpannableString spannableString = new SpannableString(sb);
        Bitmap bitmap = captureViewBitmap(imageTag);
        Drawable drawable = new BitmapDrawable(bitmap);
        // getWidth and getHeight here come from the layout captureViewBitmap just ran, so the
        // bounds include its 4-pixel height trim.
        drawable.setBounds(0, 0, imageTag.getWidth(),
                imageTag.getHeight());
        CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
        //start tag起始点
        int start = text.length();
        int end = start + ("tag").length();
        spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * 设置图片和文字标签,图文字标签拼接
     *
     * @param text      原文字
     * @param tag       标签数据
     * @param textSize  标签文字大小
     * @param textColor 标签文字颜色
     * @param imageView ImageView
     */
    public void setDualTags(String text, String tag, int textSize, int textColor, ImageView imageView) {
        StringBuffer sb = new StringBuffer();
        // The order is tag, text, a space, then a single "t" that the image replaces; tag "hot"
        // and text "Item" give "hotItem t", with the tag span on 0..3 and the image span on 8..9.
        sb.append(tag).append(text).append(" ").append("t");
        SpannableString spannableString = new SpannableString(sb);
        View labView = LayoutInflater.from(context).inflate(R.layout.layout_tag_textview1, null);
        ShapeTextView tagTextView = labView.findViewById(R.id.tv_tag);
        tagTextView.setTextSize(textSize);
        tagTextView.setTextColor(context.getResources().getColor(textColor));
        tagTextView.setText(tag);
        Bitmap tagBitmap = captureViewBitmap(labView);
        Drawable drawableTag = new BitmapDrawable(tagBitmap);
        drawableTag.setBounds(0, 0, tagTextView.getWidth(),
                tagTextView.getHeight());
        CenteredImageSpan tagSpan = new CenteredImageSpan(drawableTag);
        int end = tag.length();
        spannableString.setSpan(tagSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Bitmap bitmap = captureViewBitmap(imageView);
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, imageView.getWidth(),
                imageView.getHeight());
        CenteredImageSpan imageSpan1 = new CenteredImageSpan(drawable);
        //start tag起始点
        int start1 = end + text.length() + 1;
        spannableString.setSpan(imageSpan1, start1, start1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * 设置单个标签
     *
     * @param text      原文字
     * @param tag       标签数据
     * @param textSize  字体大小
     * @param textColor 字体颜色
     */
    public void setSingleTag(String text, String tag, int textSize, int textColor) {
        StringBuffer sb = new StringBuffer();
        // Tag characters come first, so the span starts at 0 and the text follows the tag image.
        sb.append(tag).append(text);
        SpannableString spannableString = new SpannableString(sb);
        View labView = LayoutInflater.from(context).inflate(R.layout.layout_tag_textview1, null);
        ShapeTextView tagTextView = labView.findViewById(R.id.tv_tag);
        tagTextView.setTextSize(textSize);
        tagTextView.setTextColor(context.getResources().getColor(textColor));
        tagTextView.setText(tag);
        Bitmap tagBitmap = captureViewBitmap(labView);
        Drawable drawableTag = new BitmapDrawable(tagBitmap);
        drawableTag.setBounds(0, 0, tagTextView.getWidth(),
                tagTextView.getHeight());
        CenteredImageSpan tagSpan = new CenteredImageSpan(drawableTag);
        spannableString.setSpan(tagSpan, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Same steps as captureViewBitmap except the layout runs from -3 to measured height plus 7,
     * making the view 10 pixels taller than measured (a 40-pixel view becomes 50); setTagTexts and
     * setStyledTagTexts use this version.
     */
    public static Bitmap captureTagBitmap(View view) {
        // 设置缓冲区
        view.setDrawingCacheEnabled(true);
        // 设置虚拟大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 虚拟布局尺寸
        view.layout(0, -3, view.getMeasuredWidth(), view.getMeasuredHeight() + 7);
        // 构建绘图缓存
        view.buildDrawingCache();
        // 获取绘图缓存
        return view.getDrawingCache();
    }

    /**
     * 设置标签集合
     *
     * @param text              原文字
     * @param tags              标签数据
     * @param backgroundStartId 背景
     * @param textSize          字体大小
     * @param textColor         字体颜色
     */
    public void setTagTexts(String text, List<String> tags, int backgroundStartId, int textSize, int textColor) {
        // All tags are joined ahead of the text with no separators; each tag's characters are the
        // placeholder for its own image span, located by getTagOffset.
        StringBuffer sb = new StringBuffer();
        for (String str : tags) {
            sb.append(str);
        }
        sb.append(text);
        SpannableString spannableString = new SpannableString(sb);
        // Each tag is inflated, styled and captured separately, so n tags create n views and n
        // bitmaps per call; an empty list leaves just the plain text with no spans.
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            View labView = LayoutInflater.from(context).inflate(R.layout.layout_tag_textview, null);
            TextView tagTextView = labView.findViewById(R.id.tv_tag);
            tagTextView.setTextSize(textSize);
            tagTextView.setTextColor(context.getResources().getColor(textColor));
            tagTextView.setText(tag);
            tagTextView.setBackgroundResource(backgroundStartId);
            Bitmap tagBitmap = captureTagBitmap(labView);
            Drawable drawableTag = new BitmapDrawable(tagBitmap);
            drawableTag.setBounds(0, 0, tagTextView.getWidth(),
                    tagTextView.getHeight());
            CenteredImageSpan tagSpan = new CenteredImageSpan(drawableTag);
            // With tags ["A","BC"] and text "x" the string is "ABCx"; for i = 1 the offset is 1,
            // so the span covers 1..3.
            int start = getTagOffset(tags, i);
            spannableString.setSpan(tagSpan, start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置标签集合
     *
     * @param text                  原文字
     * @param tags                  标签数据
     * @param firstBackgroundStartId 第一条数据的背景
     * @param otherBackgroundStartId 其它标签的背景
     * @param textSize              字体大小
     * @param firstTextColor         字体颜色
     * @param otherTextColor         字体颜色
     */
    public void setStyledTagTexts(String text, List<String> tags, int firstBackgroundStartId, int otherBackgroundStartId, int textSize, int firstTextColor, int otherTextColor) {
        StringBuffer sb = new StringBuffer();
        for (String str : tags) {
            sb.append(str);
        }
        sb.append(text);
        SpannableString spannableString = new SpannableString(sb);
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            View labView = LayoutInflater.from(context).inflate(R.layout.layout_tag_textview, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DensityUtil.dp2px(5.0F);
            layoutParams.rightMargin = DensityUtil.dp2px(10.0F);
            TextView tagTextView = labView.findViewById(R.id.tv_tag);
            // Padding is converted from dp: 8 dp left and right, 4 dp top and bottom, applied
            // before capture so it is part of the bitmap.
            tagTextView.setPadding(DensityUtil.dp2px(8.0F), DensityUtil.dp2px(4.0F), DensityUtil.dp2px(8.0F), DensityUtil.dp2px(4.0F));
            tagTextView.setTextSize(textSize);
            tagTextView.setTextColor(context.getResources().getColor(firstTextColor));
            tagTextView.setText(tag);
            tagTextView.setLayoutParams(layoutParams);
            // Only index 0 gets the first background and color; every later tag uses the other
            // background and other color.
            if (i == 0) {
                tagTextView.setTextColor(context.getResources().getColor(firstTextColor));
                tagTextView.setBackgroundResource(firstBackgroundStartId);
            } else {
                tagTextView.setTextColor(context.getResources().getColor(otherTextColor));
                tagTextView.setBackgroundResource(otherBackgroundStartId);
            }
            Bitmap tagBitmap = captureTagBitmap(labView);
            Drawable drawableTag = new BitmapDrawable(tagBitmap);
            // Bounds extend 3 pixels above and 7 below the TextView's laid-out size, the same
            // offsets captureTagBitmap used for the layout.
            drawableTag.setBounds(0, -3, tagTextView.getWidth(),
                    tagTextView.getHeight() + 7);
            CenteredImageSpan tagSpan = new CenteredImageSpan(drawableTag);
            int start = getTagOffset(tags, i);
            spannableString.setSpan(tagSpan, start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * Sums the lengths of the tags before position, which is where that tag starts in the joined
     * string; position 0 gives 0. Each call is linear in position, so the callers' loops grow
     * quadratically with the tag count.
     */
    private int getTagOffset(List<String> tags, int position) {
        int offset = 0;
        for (int i = 0; i < position; i++) {
            offset += tags.get(i).length();
        }
        return offset;
    }
}
