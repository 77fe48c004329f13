/*
 * Lays out a title bar entirely in code inside a RelativeLayout: an icon pinned left, a centered
 * title and a search icon pinned right, each as tall as the bar. Callers attach click handlers
 * through the three listener setters and swap the title's trailing arrow between down, up and
 * none. The bar keeps no menu state of its own, so the caller must call the matching arrow method
 * on every open or close.
 */
package com.dalrotia.tikulib.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;

/**
 * 题库首页标题栏：左边扫码，中间是当前考试名称（带展开/收起箭头，点击切换下拉菜单），右边搜题。
 */
public class TikuSdkHomeDropTitleBar extends RelativeLayout {
    public TextView tvTitle;
    public ImageView ivScan;
    public ImageView ivSearch;

    public TikuSdkHomeDropTitleBar(Context context) {
        this(context, null);
    }

    public TikuSdkHomeDropTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels for the current screen, for example 36 px at density 3; it pads
        // both icons horizontally.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        ivScan = new ImageView(context);
        ivScan.setImageResource(R.mipmap.icon_main_page_scan);
        ivScan.setPadding(padding, 0, padding, 0);
        LayoutParams scanParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        scanParams.addRule(ALIGN_PARENT_LEFT);
        addView(ivScan, scanParams);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        // The single-argument form takes sp, so the title scales with the user's font size
        // setting.
        tvTitle.setTextSize(17);
        // A third of the padding separates the text from the arrow, for example 12 px at density
        // 3.
        tvTitle.setCompoundDrawablePadding(padding / 3);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);
        // Needs tvTitle to exist, so it must stay after the title is created; the bar starts with
        // the down arrow.
        setTitleDrawableClose();

        ivSearch = new ImageView(context);
        ivSearch.setImageResource(android.R.drawable.ic_menu_search);
        ivSearch.setPadding(padding, 0, padding, 0);
        LayoutParams searchParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        searchParams.addRule(ALIGN_PARENT_RIGHT);
        addView(ivSearch, searchParams);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMiddleClickListener(View.OnClickListener listener) {
        tvTitle.setOnClickListener(listener);
    }

    public void setScanListener(View.OnClickListener listener) {
        ivScan.setOnClickListener(listener);
    }

    public void setSearchListener(View.OnClickListener listener) {
        ivSearch.setOnClickListener(listener);
    }

    /**
     * 菜单收起：箭头向下
     */
    public void setTitleDrawableClose() {
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down, 0);
    }

    /**
     * 菜单展开：箭头向上
     */
    public void setTitleDrawableOpen() {
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_upward, 0);
    }

    /**
     * 只有一个考试可选时不显示箭头
     */
    public void setNoTitleDrawable() {
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
