/*
 * A title bar from layout_home_dropmenu_titlebar that exposes its title text and a show-more icon,
 * with setters for their click listeners and the title. The open and close methods switch the
 * level of the title's right-hand compound drawable, so a level-aware drawable can show an open or
 * a closed state.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.tikulib.R;

/**
 * 首页下拉菜单标题栏
 */

public class HomeDropTitleBar extends FrameLayout {
    public TextView tvTitle;
    public ImageView ivShowMore;
    public HomeDropTitleBar(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Called by all three constructors after super, so tvTitle and ivShowMore are set whichever
     * constructor builds the view.
     */
    private void init(@NonNull Context context) {
        View view = View.inflate(context, R.layout.layout_home_dropmenu_titlebar,this);

        tvTitle = view.findViewById(R.id.tv_title);
        ivShowMore = view.findViewById(R.id.iv_show_more);
    }

    public HomeDropTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeDropTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Replaces any earlier listener on the title text.
     */
    public void setMiddleClickListener(OnClickListener middleClickListener) {
        tvTitle.setOnClickListener(middleClickListener);
    }

    public void setMoreListener(OnClickListener moreListener) {
        ivShowMore.setOnClickListener(moreListener);
    }

    /**
     * getCompoundDrawables returns left, top, right and bottom, so index 2 is the right drawable;
     * level 1 marks open, and setTitleDrawableClose sets it back to 0.
     */
    public void setTitleDrawableOpen(){
        tvTitle.getCompoundDrawables()[2].setLevel(1);
    }
    public void setTitleDrawableClose(){
        tvTitle.getCompoundDrawables()[2].setLevel(0);
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
