/*
 * Base activity that hosts a bound WebView and progress bar, plus a long-press flow that saves web
 * images. initData configures the settings, the chrome client and the web client before the
 * subclass loads content through initWebViewData, and it attaches the download and long-press
 * handlers last. The clients report progress, titles and resource loads through the empty
 * receivedTitle, loadResource and loadComplete hooks. A long press asks for storage permission and
 * reads the hit test. For an image, it opens a save dialog that starts an OkDownload task, and the
 * finished file is added to the media store. onDestroy detaches and destroys the WebView and
 * unregisters the listener for the last image URL.
 */
package com.dalrotia.exercise.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.practice.widget.dialog.DownloadDialog;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

import unnamed.AppPaths;
import unnamed.DialogHelper2;
import unnamed.DisplayUtils;
import unnamed.ExerciseDownloader;
import unnamed.NetworkUtils3;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.ToastUtils3;

public abstract class EBaseWebviewActivity extends EBaseWebActivity {
    @BindView(R2.id.webview_progressbar)
    public ProgressBar webProgress;
    @BindView(R2.id.wv_webview_loading)
    public WebView webview;

    /**
     * URL of the last long-pressed image. onDestroy uses it as the key to unregister that
     * download's listener.
     */
    public String imageUrl;
    public DownloadDialog downloadDialog;

    //初始化拉取数据
    public abstract void initWebViewData();

    @Override
    public void initData() {
        // Settings and clients are set before initWebViewData, so the first page load already has
        // JavaScript, DOM storage and the progress and URL handling in place.
        initWebSetting();
        initWebViewChromeClient();
        setWebViewClient();
        initWebViewData();
        initDownLoaded();
    }

    public void initWebSetting() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setBlockNetworkImage(false);
        // Mixed-content mode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        // With app cache off and LOAD_NO_CACHE, every load goes to the network. Text zoom is
        // pinned at 100 so the system font scale does not resize page text, and zoom works by
        // gesture with the on-screen controls hidden.
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
    }

    private void initWebViewChromeClient() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The null check covers a progress callback that arrives after the views are
                // unbound.
                if (webProgress != null) {
                    // Reaching 100 hides the bar and calls loadComplete. Lower values show and
                    // move the bar.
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
                receivedTitle(title);
            }

        });
    }

    private void initDownLoaded() {
        // The WebView does not download files itself. The URL is handed to an external app, and a
        // failure such as no app handling the intent is ignored.
        webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (Exception ignored) {
            }
        });

        webview.setOnLongClickListener(v -> {
            // Permission is requested on every long press. On a grant, the hit test of that press
            // is read; on a permanent denial, a message names the denied permissions, joined with
            // no separator.
            PermissionHelper.with(mActivity)
                    .request()
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(new PermissionRationale())
                    .onGranted(data -> setWebImageLongClickListener())
                    .onDenied(data -> {
                        if (PermissionHelper.isPermanentlyDenied(mActivity, data)) {
                            List<String> shades = PermissionNames.getNames(mActivity, data);
                            String message = mActivity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", shades));
                            DialogHelper2.getInstance().showMessage(message, mActivity);
                        }
                    })
                    .start();
            // Returning false lets the WebView run its own long-press handling as well.
            return false;
        });
    }

    /**
     * 设置webview长按图片事件
     */
    private void setWebImageLongClickListener() {
        try {
            WebView.HitTestResult result = webview.getHitTestResult();
            if (result != null) {
                int type = result.getType();
                // Only plain images and images inside links are used; for these, getExtra holds
                // the image URL.
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    imageUrl = result.getExtra();
                    showDialog(imageUrl);
                }
            }
        } catch (Exception ignored) {

        }
    }


    private void setWebViewClient() {
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                loadResource();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so such a page never shows.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty URL is consumed and nothing loads. URLs starting with http stay in the
                // WebView. Any other scheme, for example "tel:123", goes to an external app, and
                // true is returned even when no app takes it.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                } catch (Exception ignored) {
                }
                return true;
            }
        });
    }

    /**
     * Empty hooks that subclasses may override: the page title, each resource load, and progress
     * reaching 100.
     */
    public void receivedTitle(String title) {
    }

    public void loadResource() {
    }

    public void loadComplete() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // The WebView is detached from its parent and stopped before destroy, and destroy is
            // wrapped because it can throw during teardown.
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
        // Unregistering by the image URL keeps a later onFinish from reaching this destroyed
        // activity.
        if (imageUrl != null) {
            DownloadTask task = OkDownload.getInstance().getTask(imageUrl);
            if (task != null) {
                task.unRegister(imageUrl);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so downloads started from this screen go to
        // AppPaths.DOWNLOAD_FOLDER.
        OkDownload.getInstance().setFolder(AppPaths.DOWNLOAD_FOLDER);
    }

    //显示保存对话框
    private void showDialog(final String url) {
        if (null == mActivity) {
            return;
        }
        // A new dialog is built on each call, and the field is overwritten so realImgDownLoad and
        // onDestroy can dismiss it.
        downloadDialog = new DownloadDialog(mActivity);
        downloadDialog.setDownloadTxt(DisplayUtils.appContext().getString(R.string.exercise_save_img));
        downloadDialog.setDownloadTxtColor(R.color.exercise_c007aff);
        downloadDialog.setWriteSheetBtnGone();
        downloadDialog.setDownloadButton(v -> realImgDownLoad(url));
        downloadDialog.show();
    }

    private void realImgDownLoad(String imageUrl) {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        //判断是否连接网络
        int type = NetworkUtils3.getNetworkType(mActivity);
        // A network type of 0 is treated as no connection: the user gets an error toast and
        // nothing is downloaded.
        if (type == 0) {
            ToastUtils3.showToast(mActivity.getResources().getString(R.string.exercise_tv_error_net));
            return;
        }

        DownloadTask task = OkDownload.getInstance().getTask(imageUrl);
        // Any existing task for the same URL is removed first, so saving the same image again
        // starts a new task instead of reusing the old one.
        if (task != null) {
            task.remove();
        }
        ExerciseDownloader.download(imageUrl, 900, null);
        // The task is looked up again because download creates it. If none exists, there is
        // nothing to listen to.
        task = OkDownload.getInstance().getTask(imageUrl);
        if (task == null) {
            return;
        }
        // The listener is tagged with the URL, which matches the unRegister key in onDestroy. Only
        // onFinish does anything.
        task.register(new DownloadListener(imageUrl) {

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
            public void onFinish(File file, Progress progress) {
                try {
                    if (mActivity != null) {
                        Uri uri = Uri.fromFile(file);
                        // The scan broadcast and insertImage make the saved file visible to
                        // gallery apps. Any failure is ignored, so the user then gets no toast.
                        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        ToastUtils3.showToast("图片已保存到sd/sample/示例题库/");
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onRemove(Progress progress) {

            }
        });
    }
}
