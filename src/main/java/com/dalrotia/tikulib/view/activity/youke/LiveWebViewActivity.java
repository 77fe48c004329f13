/*
 * Plays a live lesson in a web view loaded from the "url" extra and records the viewing once. The
 * screen is kept on and a loading dialog covers the first load. When loading first completes, the
 * dialog is closed and the SaveYouKeRecordBean from the "save_you_ke_record" extra is handed to
 * SaveRecordPresenter.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.WindowManager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseWebviewActivity;
import com.dalrotia.tikulib.beans.youke.SaveYouKeRecordBean;
import com.dalrotia.tikulib.presenter.youke.SaveRecordPresenter;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class LiveWebViewActivity extends BaseWebviewActivity {
    @BindView(3874)
    public CommonTitleBar commonTitleBar;
    /**
     * Starts true and is set to false after the first completed load, so later loads inside the
     * page do not save another record or touch the dialog.
     */
    public boolean isComplete = true;

    @Override
    public int getLayout() {
        // Keeps the screen from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.layout_live_webview;
    }

    @Override
    public void initWebViewData() {
        webUrl = getIntent().getStringExtra("url");
        showLoadingDialog();
        webview.loadUrl(webUrl);
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.NONE);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftText(getString(R.string.me_class));
        commonTitleBar.setLeftClick(view -> finish());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadComplete() {
        super.loadComplete();
        // Save the watch record only once, on the first completed load
        if (isComplete) {
            dismissLoadingDialog();
            SaveYouKeRecordBean saveYouKeRecord = (SaveYouKeRecordBean) getIntent().getSerializableExtra("save_you_ke_record");
            new SaveRecordPresenter().saveRecord(LiveWebViewActivity.this, saveYouKeRecord);
            isComplete = false;
        }
    }

    @Override
    public void onDestroy() {
        // Checked for null because the web view field may not be set. Its cache, history and form
        // data are cleared before super.onDestroy runs.
        if (webview != null) {
            webview.clearCache(true);
            webview.clearHistory();
            webview.clearFormData();
        }
        super.onDestroy();
    }

}
