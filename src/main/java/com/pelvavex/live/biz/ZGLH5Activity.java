/*
 * Shows a web page inside a base web screen and adapts it with a software layer, an app flag
 * appended to the user agent, and a JavaScript bridge exposed as androidJS. The title's close
 * button calls beforeFinish, which posts code 113, and then finish. While alive, the screen
 * listens on the event bus and reloads on codes 110, 112 or 127 when the current URL is a sell or
 * goods detail page. On destroy it posts code 126 and tears down the web view.
 */
package com.pelvavex.live.biz;

import android.view.View;

import com.quanoto.base.base.H5Activity;
import com.quanoto.titleview.TitleView;
import com.pelvavex.live.util.JSInterface;
import com.pelvavex.live.util.ZGLConstants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.StringValidator;

public class ZGLH5Activity extends H5Activity {
    @Override
    public void beforeFinish() {
        EventBus2.post(new Result2(113));
    }

    @Override
    public void initViewsAndEvents() {
        super.initViewsAndEvents();

        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Appends to the existing user agent so the default string is kept. The flag is joined
        // with no separating space.
        mWebView.getSettings().setUserAgentString(
                mWebView.getSettings().getUserAgentString() + "app=" + ZGLConstants.sH5SaleAppFlag);

        mWebView.addJavascriptInterface(new JSInterface(this), "androidJS");


        //titleView 添加自定义关闭点击效果
        mTitleView.addOnBaseLeftCloseListener(new TitleView.OnBaseLeftCloseListener() {
            @Override
            public void onClick() {
                ZGLH5Activity.this.beforeFinish();
                ZGLH5Activity.this.finish();
            }
        });


    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isNeedLoadCache() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus2.post(new Result2(126));


        // The view is set to null after destroy, so this teardown block runs at most once.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 event) {
        // 重新加载已打开的售卖或商品详情页面；url 为空时页面尚未加载
        switch (event.getCode()) {
            case 110:
            case 112:
            case 127:
                String url = mWebView.getUrl();
                if (!StringValidator.isEmpty((Object) url) && (
                        url.contains("shop.example/h5/#/sell")||
                                url.contains("shop.example/goods/detail/")
                )) {
                    showNormalContent();
                    mWebView.reload();
                }
                break;
        }
    }
}
