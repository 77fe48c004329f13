/*
 * Shows a course goods page in the inherited web view. The page url is built from the "spu_id"
 * extra, with the login phone, a signature, the platform and the SDK version added as query
 * parameters. The title bar offers back and share; share is shown only when WeChat or QQ is
 * installed, and a click hands the share data to the listener registered with TikuSdkUtil. The
 * page drives navigation through a JavaScript bridge named "androidJS". The "from_string" flag
 * decides where postMessage goes and whether onDestroy posts a CorrectStatusRefreshEvent.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrotia.practice.event.CorrectStatusRefreshEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseWebviewActivity;
import com.dalrotia.tikulib.beans.ShareBtnClickParams;
import com.dalrotia.tikulib.http.HttpConstants;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.AppUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.tikulib.view.activity.MyCorrectionActivity;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.ShareDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.SignUtils;

/**
 * Describe：优课商详页面
 */

@Route(path = "/youke/buy/detail")
public class YoukeGoodsDetailActivity extends BaseWebviewActivity {
    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    /**
     * Filled by shareBtnVisible with up to three platforms and passed to the share listener on
     * each click.
     */
    public ArrayList<ShareDialog.SharePlatform> availableSharePlatforms;
    /**
     * Read from the intent in initWebViewData. When true, postMessage skips the course page and
     * onDestroy posts the refresh event.
     */
    public boolean fromMockOrPaper;//点击了我的错题 我的试卷-购买课程

    @Override
    public int getLayout() {
        return R.layout.activity_youke_goods_detail;
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK,
                CommonTitleBar.MiddleType.TEXT
                , CommonTitleBar.RightType.TEXT);
        commonTitleBar.setMiddleText(getString(R.string.class_detail));
        commonTitleBar.setRightText(getString(R.string.youke_goods_detail_share));
        // Shows the share text at 12 dp with the share icon drawn above it, 12 px apart.
        commonTitleBar.mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        commonTitleBar.mRightTv.setCompoundDrawablePadding(12);
        commonTitleBar.mRightTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_share_btn), null, null);
        commonTitleBar.setLeftClick(view -> finish());
        commonTitleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless a share listener is registered and shareUrl is set;
                // shareUrl, shareTitle and shareDesc are fields this class does not declare.
                if (TikuSdkUtil.getOnShareBtnClickListener() != null && shareUrl != null) {
                    ShareBtnClickParams params = new ShareBtnClickParams();
                    params.setShareUrl(shareUrl);
                    params.setShareTitle(shareTitle);
                    params.setShareDesc(shareDesc);
                    TikuSdkUtil.getOnShareBtnClickListener().onShareBtnClick(YoukeGoodsDetailActivity.this, availableSharePlatforms, params);
                }
            }
        });
        //是否存在对应分享平台, 有则显示分享图标
        shareBtnVisible();
    }

    @Override
    public void initListener() {
        // The page reaches the methods of JSHandler under the name "androidJS".
        webview.addJavascriptInterface(new JSHandler(), "androidJS");
    }

    @Override
    public void initWebSetting() {
        super.initWebSetting();
        //设置浏览器标识
        StringBuilder stringBuilder = new StringBuilder(webview.getSettings().getUserAgentString());
        // Appending to the existing user agent keeps the default browser string and adds a marker
        // the page can check.
        stringBuilder.append(" app=tiku");
        webview.getSettings().setUserAgentString(stringBuilder.toString());
    }

    @Override
    public void initWebViewData() {
        String spuId = getIntent().getStringExtra("spu_id");
        fromMockOrPaper = getIntent().getBooleanExtra("from_string", false);
        String baseUrl = HttpConstants.YOUKE_GOOD_DETAIL_URL + "goods/detail/" + spuId;
        // The signature is computed over the login phone joined with a fixed suffix, and both the
        // phone and the signature go into the query string.
        String sign = SignUtils.sign(LoginUtils.getLoginPhone() + "SIGN_SECRET_PLACEHOLDER");
        webUrl = baseUrl + "?phone=" + LoginUtils.getLoginPhone() + "&sign=" + sign + "&platform=Android&version=" + SystemUtils.getSdkVersion();
        // The dialog stays up until loadComplete dismisses it.
        showLoadingDialog();
        webview.loadUrl(webUrl);
    }

    @Override
    public void loadComplete() {
        super.loadComplete();
        dismissLoadingDialog();
    }


    public class JSHandler{
        @JavascriptInterface
        public void postMessage(String data){
            //从页面返回
            if (fromMockOrPaper) {
                finish();
            }else {
                ActionUtil.toMyCoursePage(mActivity, "优课");
                finish();
            }
        }

        @JavascriptInterface
        public void correct(){
            toNextActivity(mActivity, MyCorrectionActivity.class);
            finish();
        }

        @JavascriptInterface
        public void goToCourseDetail(String spuId){
            //从商详到我的课程
            ActionUtil.toMyCoursePage(mActivity, "优课");
            finish();
        }

        @JavascriptInterface
        public void goToStudy(){
            //从商详到我的课程
            ActionUtil.toMyCoursePage(mActivity, "优课");
            finish();
        }


        @JavascriptInterface
        public void titleVisible(boolean visible){
            // The bridge call arrives off the main thread, and views may only be changed on the
            // main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    commonTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }

    }

    /**
     * 获取可用的分享渠道
     */
    private void shareBtnVisible() {
        availableSharePlatforms = new ArrayList<>();
        // WeChat adds WECHAT and FRIEND_CIRCLE and QQ adds one entry, so the list holds 0 to 3
        // entries.
        if (AppUtils.checkAppInstalled(this.getBaseContext(), "com.tencent.mm")) {
            availableSharePlatforms.add(ShareDialog.SharePlatform.WECHAT);
            availableSharePlatforms.add(ShareDialog.SharePlatform.FRIEND_CIRCLE);
        }
        if (AppUtils.checkAppInstalled(this.getBaseContext(), "com.tencent.mobileqq")) {
            availableSharePlatforms.add(ShareDialog.SharePlatform.QQ);
        }
        // With neither app installed, setRightVisible gets false and the share button is hidden.
        commonTitleBar.setRightVisible(availableSharePlatforms.size() > 0);
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // Passing true also deletes the cache files on disk, not only the cache in memory.
            webview.clearCache(true);
            webview.clearHistory();
            webview.clearFormData();
        }

        //从我的错题、我的试卷进入时，通知刷新批改状态
        if (fromMockOrPaper) {
            EventBus.getDefault().post(new CorrectStatusRefreshEvent());
        }
        super.onDestroy();
    }
}
