/*
 * Gives screens a shared title bar around a content area. Its layout holds the back button, the
 * title text and extra title-bar buttons, and initView finds them. Subclasses then place their own
 * layout in the content frame with a setContentView overload that also sets the title.
 */
package com.dalrotia.tikulib.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.dalrotia.tikulib.R;

public class BaseCustomTitleActivity extends BaseActivity {

    public TextView addDefine;//title外的文字按钮
    public ImageView addDefineImg;//title外的图片
    public TextView shareImg;//title外的图片
    public LinearLayout shareLayout;//title外的图片HolderView
    public FrameLayout contentContainer;//content布局
    public View rootView;//content布局的子View
    public TextView titleTextView;//title文字
    public LinearLayout btnBack;//返回按钮

    public View titlelayout = null;

    @Override
    public int getLayout() {
        return R.layout.layout_base_container;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Back presses go to the inherited onBackPressedSupport. btnBack is already set here
        // because BaseActivity runs initView before initListener.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    public void initView() {
        btnBack = (LinearLayout) findViewById(R.id.btnBack);
        contentContainer = (FrameLayout) findViewById(R.id.content_FrameLayout);
        titleTextView = (TextView) findViewById(R.id.title_textView);
        addDefine = (TextView) findViewById(R.id.addDefine);
        addDefineImg = findViewById(R.id.addDefineImg);
        shareImg = findViewById(R.id.share_img);
        shareLayout = findViewById(R.id.share_layout);
        titlelayout = findViewById(R.id.title_layout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Sets the text of the addDefine button, not the title text view.
     */
    public void setTitle(String title) {

        if (addDefine != null) {

            addDefine.setText(title);
        }


    }

    public void setTitleViewColor(@ColorRes int colorRes) {
        // The colour is resolved from the resource id, so titlelayout must already have been found
        // by initView.
        titlelayout.setBackgroundColor(mActivity.getResources().getColor(colorRes));
    }

    /**
     * Call only after initView, since contentContainer is found there. Each call inflates the
     * layout without a parent and adds another child to the frame.
     */
    public void setContentView(int layoutResID, int title) {
        rootView = getLayoutInflater().inflate(layoutResID, null);
        contentContainer.addView(rootView);
        titleTextView.setText(title);
    }

    public void setContentView(int layoutResID, String title) {
        rootView = getLayoutInflater().inflate(layoutResID, null);
        contentContainer.addView(rootView);
        titleTextView.setText(title);
    }
}
