/*
 * Base activity with a shared title-bar container layout. initView binds the title, back, share
 * and extra views from that layout. A subclass then inflates its own screen into
 * content_FrameLayout through one of the setContentView overloads, so those calls only work after
 * super.onCreate has run initView. The back button calls onBackPressedSupport, and initData is
 * left empty.
 */
package com.dalrotia.tikulib.learningpackage.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;

public class NwnBaseCustomTitleActivity extends NwnBaseActivity {

    public LinearLayout btnBack,shareLayout;
    public FrameLayout contentContainer;
    public View rootView;
    public TextView titleTextView,addDefine;
    public TextView shareImg;
    public ImageView addDefineImg ;
    public View titlelayout=null;

    @Override
    public int getLayout() {
        return R.layout.nwn_learn_layout_base_container;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        titlelayout=findViewById(R.id.title_layout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setContentView(int layoutID, String name) {
        // Inflating with a null parent means the content root's layout attributes are not applied
        // by the FrameLayout. Each call adds another view to the container without removing the
        // earlier one.
        rootView = getLayoutInflater().inflate(layoutID, null);
        contentContainer.addView(rootView);
        titleTextView.setText(name);
    }

    /**
     * 设置不同的标题
     */
    public void setTitle(String name){
        // A String argument selects this overload over Activity.setTitle(CharSequence). It writes
        // to addDefine, not to the window title or titleTextView.
        if (addDefine!=null){
            addDefine.setText(name);
        }
    }

    /**
     * 设置标题栏颜色
     */
    public void setTitleViewColor(int color){
        // Takes a color resource id, not a color value, and needs initView to have set
        // titlelayout.
        titlelayout.setBackgroundColor(mActivity.getResources().getColor(color));
    }
    public void setContentView(int layoutID, int titleResId) {
        rootView = getLayoutInflater().inflate(layoutID, null);
        contentContainer.addView(rootView);
        titleTextView.setText(titleResId);
    }
}
