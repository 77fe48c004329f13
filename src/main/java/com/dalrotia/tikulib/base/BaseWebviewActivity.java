/*
 * Base activity around a bound WebView and progress bar. initData applies the settings, installs
 * the chrome and page clients, lets the subclass load content through initWebViewData, then wires
 * download handling and the defaultJsHandler bridge. When a page finishes, injected scripts pass
 * its share meta values back through DefaultJSHandler into shareDesc, shareTitle and shareUrl.
 * Long-pressing an image asks for storage permission, then offers a DownloadDialog whose button
 * downloads the image with OkDownload and adds it to the media store. Back navigation steps
 * through history until the current entry is webUrl, and onDestroy tears down the WebView and
 * unregisters the download listener.
 */
package com.dalrotia.tikulib.base;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.utils.NetUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.view.widget.mockExam.DownloadDialog;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

import unnamed.AppPaths;
import unnamed.PermissionDialogHelper;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;

public abstract class BaseWebviewActivity extends BaseWebActivity {

    @BindView(R2.id.wv_webview_loading)
    public WebView webview;

    @BindView(R2.id.webview_progressbar)
    public ProgressBar webProgress;

    /**
     * Title of the last finished page, set in onPageFinished just before initMiddleTitle runs.
     */
    public String webTitle;//webview的标题名称

    /**
     * Recreated on each image long-press; dismissed before a download starts and when the activity
     * is destroyed.
     */
    public DownloadDialog downloadDialog;//图片下载dialog

    /**
     * Entry URL that subclasses set. Once the current history entry equals it, or while it is
     * empty, back leaves the activity instead of going back in the page.
     */
    public String webUrl = "";

    /**
     * URL of the last long-pressed image; it is also the tag of the download listener, so
     * onDestroy can unregister by it.
     */
    public String longClickUrl;

    /**
     * The three share fields keep the last non-empty value read from the page's meta tags and stay
     * null until one arrives.
     */
    public String shareDesc;

    public String shareTitle;

    public String shareUrl;

    /**
     * 初始化webview下载
     */
    private void initDownLoaded() {
        // Downloads the WebView starts are handed to whatever app handles ACTION_VIEW for the URL;
        // if none can, the exception is dropped and nothing happens.
        webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try{
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }catch (Exception e){

            }
        });
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each long press asks for the storage permissions first, and the image check and
                // dialog run only from onGranted. On denial, a dialog listing the permission names
                // appears only when the helper says a rationale should be shown.
                PermissionHelper.with(mActivity).create()
                        .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .rationale(new PermissionRationale())
                        .onGranted(data -> setWebImageLongClickListener())
                        .onDenied(data -> {
                            if (PermissionHelper.shouldShowRationale(mActivity, data)) {
                                List<String> permissionNames = PermissionNames.getPermissionNames(mActivity, data);
                                String message = mActivity.getString(R.string.message_permission_rationale, TextUtils.join("", permissionNames));
                                PermissionDialogHelper.getInstance().showDialog(message, mActivity);
                            }
                        }).start();
                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs.
                return false;
            }
        });
    }

    private void initWebViewChromeClient() {
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null != webProgress) {
                    // At 100 the bar is hidden and loadComplete runs. Lower values show the bar
                    // again and move it.
                    if (newProgress == 100) {
                        webProgress.setVisibility(View.GONE);
                        loadComplete();
                    } else {
                        webProgress.setVisibility(View.VISIBLE);
                        webProgress.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Every page title is forwarded to the receivedTitle hook.
                receivedTitle(title);
            }
        });
    }

    /**
     * 真正的图片下载
     */
    private void realImgDownLoad(String downloadPath) {
        // The dialog closes before any check, so it disappears even when the path is empty or
        // there is no network.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (TextUtils.isEmpty(downloadPath)) {
            return;
        }
        // A network type of 0 from NetUtils stops here with the network error toast.
        if (NetUtils.searchNetworkType(mActivity) == 0) {
            ToastUtils.showToast(mActivity.getResources().getString(R.string.tv_error_net));
            return;
        }
        // Any existing task keyed by this URL is removed before okGoDownLoad is called, and the
        // task is looked up again afterwards; if none exists then, no listener is registered.
        DownloadTask downloadTask = OkDownload.getInstance().getTask(downloadPath);
        if (downloadTask != null) {
            downloadTask.remove();
        }
        OkGoDownLoadUtils.okGoDownLoad(downloadPath, 900, null);
        downloadTask = OkDownload.getInstance().getTask(downloadPath);
        if (downloadTask == null) {
            return;
        }
        // The listener is tagged with downloadPath, the same string held in longClickUrl, which is
        // what onDestroy passes to unRegister. Only onFinish acts.
        downloadTask.register(new DownloadListener(downloadPath) {
            @Override
            public void onStart(Progress progress) {

            }

            @Override
            public void onProgress(Progress progress) {

            }

            @Override
            public void onError(Progress progress) {

            }

            @Override
            public void onFinish(File t, Progress progress) {
                // The finished file is announced to the media scanner and inserted into
                // MediaStore's image table so gallery apps can list it; failures are only printed.
                try {
                    if (null != mActivity) {
                        Uri uri = Uri.fromFile(t);
                        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), t.getAbsolutePath(), t.getName(), null);
                        ToastUtils.showToast("图片已保存到sd/exampleapp/示例文件夹/");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRemove(Progress progress) {

            }
        });
    }

    /**
     * 长按点击图片判是否显示弹框下载
     */
    private void setWebImageLongClickListener() {
        try {
            // getHitTestResult describes the element under the last touch. Only IMAGE_TYPE and
            // SRC_IMAGE_ANCHOR_TYPE results go on, with getExtra giving the image URL, so long
            // presses on text or plain links show nothing.
            WebView.HitTestResult result = webview.getHitTestResult();
            if (result != null) {
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    longClickUrl = result.getExtra();
                    showDialog(longClickUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示长按图片弹框下载
     */
    private void showDialog(final String downloadUrl) {
        // A new DownloadDialog is built on each call with the write-sheet button hidden; its
        // download button passes the captured URL to realImgDownLoad.
        if (null == mActivity) {
            return;
        }
        downloadDialog = new DownloadDialog(mActivity);
        downloadDialog.setDownloadTxt(UIUtils.getContext().getString(R.string.save_img));
        downloadDialog.setDownloadTxtColor(R.color.tikusdk_color_main);
        downloadDialog.setWriteSheetBtnGone();
        downloadDialog.setDownloadButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                realImgDownLoad(downloadUrl);
            }
        });
        downloadDialog.show();
    }

    /**
     * 返回到应用访问的最后一页，而不是历史第一页
     */
    public void backToLast() {
        // Goes back only if history has an earlier entry and the current URL differs from webUrl;
        // otherwise it finishes. Example: webUrl is a and the user went from a to b, so the index
        // is 1 and b differs from a, giving goBack; on the next press the current entry is a,
        // equal to webUrl, so the activity finishes.
        if (webview.canGoBack()) {
            WebBackForwardList mWebBackForwardList = webview.copyBackForwardList();
            if (mWebBackForwardList.getCurrentIndex() > 0) {
                String historyUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex()).getUrl();
                if (!TextUtils.isEmpty(webUrl) && !historyUrl.equals(webUrl)) {
                    webview.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        // The clients are installed before initWebViewData runs, so any load it starts already
        // reports progress, titles and finished pages through them.
        initWebSetting();
        initWebViewChromeClient();
        setWebViewClient();
        initWebViewData();
        initDownLoaded();
        // Scripts reach the handler as window.defaultJsHandler; the onPageFinished scripts depend
        // on this name.
        webview.addJavascriptInterface(new DefaultJSHandler(), "defaultJsHandler");
    }

    /**
     * 初始化webview设置
     */
    public void initWebSetting() {
        WebSettings webSettings = webview.getSettings();
        // Images load, mixed HTTP content is refused on API 21 and up, JavaScript and DOM storage
        // are on, and LOAD_NO_CACHE makes every load skip the cache.
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Text zoom is pinned at 100 percent, so the system font scale does not resize page text;
        // pinch zoom stays available without on-screen buttons.
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
    }

    @Override
    public void onBackPressedSupport() {
        // Same history rule as backToLast, but leaving goes through super.onBackPressedSupport
        // instead of finish.
        if (webview.canGoBack()) {
            WebBackForwardList mWebBackForwardList = webview.copyBackForwardList();
            if (mWebBackForwardList.getCurrentIndex() > 0) {
                String historyUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex()).getUrl();
                if (!TextUtils.isEmpty(webUrl) && !historyUrl.equals(webUrl)) {
                    webview.goBack();
                } else {
                    super.onBackPressedSupport();
                }
            } else {
                super.onBackPressedSupport();
            }
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * 初始化WebView数据
     */
    public abstract void initWebViewData();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent and has loading and JavaScript stopped before
        // destroy; errors from destroy are only printed.
        if (webview != null) {
            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }
            webview.stopLoading();
            if (webview.getSettings() != null) {
                webview.getSettings().setJavaScriptEnabled(false);
            }
            webview.clearHistory();
            webview.removeAllViews();
            webview.setVisibility(View.GONE);
            try {
                webview.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        // longClickUrl is null unless an image was long-pressed, and then it names the task whose
        // listener realImgDownLoad registered.
        if (longClickUrl != null) {
            DownloadTask task = OkDownload.getInstance().getTask(longClickUrl);
            if (task != null) {
                task.unRegister(longClickUrl);
            }
        }
    }

    /**
     * Hook run after each page finishes, once webTitle holds the page title; empty here.
     */
    public void initMiddleTitle() {

    }

    public void setWebViewClient() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                loadResource();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webTitle = view.getTitle();
                initMiddleTitle();
                // Each script reads the content of a share meta tag and hands it to the matching
                // DefaultJSHandler method, which ignores empty values.
                view.loadUrl("javascript:window.defaultJsHandler.readShareDesc(document.getElementsByTagName('meta')[name='share_desc']['content']);");
                view.loadUrl("javascript:window.defaultJsHandler.readShareTitle(document.getElementsByTagName('meta')[name='share_title']['content']);");
                view.loadUrl("javascript:window.defaultJsHandler.readShareUrl(document.getElementsByTagName('meta')[name='share_url']['content']);");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never loads a URL on its own. Empty
                // URLs are dropped, the listed app and tel schemes go to an external ACTION_VIEW
                // handler, URLs starting with http are loaded with loadUrl, and any other scheme
                // is ignored.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                if (url.startsWith("alipays:") || url.startsWith("alipay")
                        || url.startsWith("baiduyun") || url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时不继续加载
                handler.cancel();
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The OkDownload folder is set on every resume, before any image download can start from
        // this screen.
        OkDownload.getInstance().setFolder(AppPaths.downloadFolder);
    }

    /**
     * Called when progress reaches 100; empty here.
     */
    public void loadComplete() {

    }

    /**
     * Called for each resource the page loads; empty here.
     */
    public void loadResource() {

    }

    /**
     * Receives every page title; empty here.
     */
    public void receivedTitle(String title) {

    }

    public class DefaultJSHandler {

        @JavascriptInterface
        public void readShareDesc(String desc) {
            if (!TextUtils.isEmpty(desc)) {
                shareDesc = desc;
            }
        }

        @JavascriptInterface
        public void readShareTitle(String title) {
            if (!TextUtils.isEmpty(title)) {
                shareTitle = title;
            }
        }

        @JavascriptInterface
        public void readShareUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                shareUrl = url;
            }
        }
    }


}
