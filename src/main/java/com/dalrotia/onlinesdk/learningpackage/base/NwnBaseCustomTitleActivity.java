/*
 * Concrete screen with a shared title bar. getLayout supplies a container layout, initView binds
 * the title, back, share and right-side views, and subclasses then place their own page into the
 * frame through one of the setContentView overloads. Because the parent's onCreate calls initView
 * before initData, those overloads work from initData onward but not earlier.
 */
package com.dalrotia.onlinesdk.learningpackage.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;

public class NwnBaseCustomTitleActivity extends NwnBaseActivity {


    // 页面布局容器
    public FrameLayout contentContainer;

    public LinearLayout btnBack;

    public LinearLayout shareLayout;

    public TextView titleTextView;

    public TextView addDefine;

    public ImageView addDefineImg;

    public TextView shareImg;

    public View rootView;

    public View titlelayout = null;

    @Override
    public int getLayout() {
        return R.layout.nwn_learn_layout_base_container;
    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btnBack);
        contentContainer = findViewById(R.id.content_FrameLayout);
        titleTextView = findViewById(R.id.title_textView);
        addDefine = findViewById(R.id.addDefine);
        addDefineImg = findViewById(R.id.addDefineImg);
        shareImg = findViewById(R.id.share_img);
        shareLayout = findViewById(R.id.share_layout);
        titlelayout = findViewById(R.id.title_layout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The back button goes through onBackPressedSupport rather than finishing the activity
        // directly.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置TitleBar与布局内容
     *
     * @param layoutResId    布局ID
     * @param titleBarResId 标题文字
     */
    public void setContentView(int layoutResId, int titleBarResId) {
        // Inflated with no parent, so the frame's default layout params apply; each call adds
        // another child to the container instead of replacing the previous one.
        rootView = getLayoutInflater().inflate(layoutResId, null);
        contentContainer.addView(rootView);
        titleTextView.setText(titleBarResId);
    }

    /**
     * 设置TitleBar与布局内容
     *
     * @param layoutResId 布局ID
     * @param title       标题文字
     */
    public void setContentView(int layoutResId, String title) {
        rootView = getLayoutInflater().inflate(layoutResId, null);
        contentContainer.addView(rootView);
        titleTextView.setText(title);
    }

    /**
     * 设置右上角text
     *
     * @param title 文字
     */
    public void setTitle(String title) {
        // Overloads Activity.setTitle only by parameter type and changes the right-corner text,
        // not the bar title; a layout without addDefine is skipped silently.
        if (addDefine != null) {
            addDefine.setText(title);
        }
    }

    /**
     * 设置标题栏背景颜色
     *
     * @param resId 颜色资源id
     */
    public void setTitleViewColor(int resId) {
        // resId must name a colour resource, and titlelayout is only set by initView, so this must
        // run after it.
        titlelayout.setBackgroundColor(mActivity.getResources().getColor(resId));
    }
}
