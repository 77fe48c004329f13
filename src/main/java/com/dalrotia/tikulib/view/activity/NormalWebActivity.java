/*
 * Shows a web page in the WebView inherited from BaseWebviewActivity, under a title bar with a
 * back icon. The URL and an optional title come from the intent extras "to_web_rul" and
 * "title_web"; with no extras it shows a maintenance toast and closes.
 */
package com.dalrotia.tikulib.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseWebviewActivity;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class NormalWebActivity extends BaseWebviewActivity {

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_layout_normal_webview;
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        // The left back icon calls backToLast from the base class, not finish.
        commonTitleBar.setLeftClick(v -> backToLast());
    }

    @Override
    public void initWebViewData() {
        // finish() does not stop this method; the null check on the bundle below is what keeps the
        // URL loading from running when there are no extras.
        if (getIntent().getExtras() == null) {
            ToastUtils.showToast(getString(R.string.under_maintenance));
            finish();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("to_web_rul");
            this.webview.loadUrl(webUrl);
            String title = bundle.getString("title_web");
            // A missing or empty title leaves the title bar's middle text as it was.
            if (!TextUtils.isEmpty(title)) {
                commonTitleBar.setMiddleText(title);
            }
        }
    }

    @Override
    public void initListener() {

    }
}
