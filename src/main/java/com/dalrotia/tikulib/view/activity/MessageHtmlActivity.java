/*
 * Shows a web page in the inherited webview, with a white title bar and a back button that
 * finishes the activity. initView reads "url" and "title" from the intent extras, initListener
 * builds the title bar from title, and initWebViewData loads url. The title and URL are set only
 * if initView runs before the other two hooks.
 */
package com.dalrotia.tikulib.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseWebviewActivity;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class MessageHtmlActivity extends BaseWebviewActivity {

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    public String url;
    public String title;

    @Override
    public int getLayout() {
        return R.layout.activity_message_html;
    }

    @Override
    public void initListener() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleText(title);
        // Fully opaque white in ARGB form.
        commonTitleBar.setBackgroundColor(0xFFFFFFFF);
        commonTitleBar.setLeftClick(v -> finish());
    }

    @Override
    public void initView() {

        Bundle extras = getIntent().getExtras();
        // With no extras, url and title stay null.
        if (extras!=null){
            url = extras.getString("url");
            title = extras.getString("title");
        }

    }

    @Override
    public void initWebViewData() {
        webview.loadUrl(url);
    }

}
