/*
 * Activity with a shared title bar. The container layout holds a back button, title text, extra
 * title widgets and a content frame. Subclasses place their own layout into that frame with
 * setContentView(layout, title) after onCreate has run initView.
 */
package com.dalrotia.exercise.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.exercise.R;

public class EBaseCustomTitleActivity extends EBaseActivity {

    public TextView titleView;
    public TextView addDefineView;
    public ImageView addDefineImage;
    public TextView shareImgView;
    public LinearLayout shareLayout;
    public View contentView;
    public LinearLayout backButton;
    public FrameLayout contentFrame;
    public View titleLayout = null;

    /**
     * 获得当前界面的layout的Resource id
     *
     * @return 当前界面的layout的Resource id
     */
    @Override
    public int getLayout() {
        return R.layout.exercise_layout_base_container;
    }

    /**
     * 初始化监听器
     **/

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }

        });
    }

    /**
     * 初始化layout里面的控件
     */
    @Override
    public void initView() {
        // These fields are filled here from the container layout. setContentView, setTitle and
        // setTitleViewColor rely on them, so they must run after initView.
        backButton = (LinearLayout) findViewById(R.id.btnBack);
        contentFrame = (FrameLayout) findViewById(R.id.content_FrameLayout);
        titleView = (TextView) findViewById(R.id.title_textView);
        addDefineView = (TextView) findViewById(R.id.addDefine);
        addDefineImage = (ImageView) findViewById(R.id.addDefineImg);
        shareImgView = (TextView) findViewById(R.id.share_img);
        shareLayout = (LinearLayout) findViewById(R.id.share_layout);
        titleLayout = findViewById(R.id.title_layout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 设置Activity内容区域的VIEW
     */
    public void setContentView(int layoutResID, String title) {
        // With a null parent, the inflated root's layout params are dropped and the FrameLayout
        // gives the child default match_parent size. Each call adds another child rather than
        // replacing the previous one.
        contentView = getLayoutInflater().inflate(layoutResID, null);
        contentFrame.addView(contentView);
        titleView.setText(title);
    }

    /**
     * 设置Activity内容区域的VIEW
     */
    public void setContentView(final int layoutResID, final int titleId) {
        contentView = getLayoutInflater().inflate(layoutResID, null);
        contentFrame.addView(contentView);
        titleView.setText(titleId);
    }

    /**
     * This writes to addDefineView, not titleView, and only if that view was found in the layout.
     */
    public void setTitle(final String title) {
        if (addDefineView != null) {
            addDefineView.setText(title);
        }
    }

    /**
     * id is a colour resource id, resolved through mActivity's resources.
     */
    public void setTitleViewColor(int id) {
        titleLayout.setBackgroundColor(mActivity.getResources().getColor(id));
    }
}
