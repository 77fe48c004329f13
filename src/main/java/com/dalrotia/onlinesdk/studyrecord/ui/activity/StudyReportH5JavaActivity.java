/*
 * Shows a study report web page in a WebView and lets the page drive the screen through a
 * JavaScript bridge registered under JS_INTERFACE. The page pushes share text and a QR image URL
 * through share(), and calls the open* and go* callbacks to launch other screens. When the share
 * icon is tapped, storage permissions are requested and the QR image is loaded. The whole WebView
 * is then drawn into a bitmap and composed with the share text on an off-screen card. The card is
 * saved as a JPEG under DCIM, and the saved path is handed to a platform share panel. The card
 * only carries text and a QR image if the page called share() before the tap.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.course.live.ui.LiveAttendanceInfoActivity;
import com.dalrotia.onlinesdk.share.M_SHARE_PLATFORM;
import com.dalrotia.onlinesdk.studyrecord.bean.ShareWebBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.BasePresenter3;
import unnamed.FileUtils;
import unnamed.JsBridge5;
import unnamed.JsonUtils;
import unnamed.OnlineClassSDK;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PermissionRationaleDialog;
import unnamed.ServiceNavigator;
import unnamed.ShareInfo;
import unnamed.ShareActionNewBuilder;
import unnamed.ToastUtils;

public class StudyReportH5JavaActivity extends BaseOnlineActivity implements JsBridge5.JsCallback {
    /**
     * Name under which the bridge object is exposed to the page's JavaScript, so the page reaches
     * the callbacks below through this global name.
     */
    public static final String JS_INTERFACE = "androidJS";
    public WebView webView;
    public ProgressBar progressBar;
    public ImageView shareImageView;
    public ImageView shareQrView;
    public TextView shareTitleView;
    public TextView shareDescView;
    public TextView shareNoteView;
    /**
     * The share texts and QR URL stay null until the page calls share(); the Glide load and
     * renderShareBitmap read whatever values they hold at the moment of the tap.
     */
    public String shareTitle;
    public String shareQrUrl;
    public String shareContent;
    public String shareNote;
    public View shareView;
    /**
     * These start empty, but initData overwrites them with the intent extras, which are null when
     * the caller did not set them.
     */
    public String reportName = "";
    public String pdfUrl = "";
    public String reportH5Url = "";
    public String reportId = "";
    /**
     * Set to this in onCreate and used as the host activity for the share panel and for the SDK's
     * share listener.
     */
    public Activity hostActivity;
    private void showShareDialog(String path) {
        // The saved file must exist at the given path; otherwise only a toast is shown and no
        // panel opens.
        if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
            //调起分享面板
            new ShareActionNewBuilder()
                    .setSharePlatformListener(platform -> {
                        // Each platform picked in the panel becomes a ShareInfo carrying the saved
                        // image path. It is passed on only if the SDK has a click listener
                        // registered; otherwise the choice has no effect.
                        ShareInfo classDetailBean = new ShareInfo
                                (2,
                                        platform);
                        classDetailBean.setImagePath(path);
                        OnlineClassSDK.OnlineClassClickListener shareListener = OnlineClassSDK.INSTANCE.getOnlineClassClickListener();
                        if (shareListener != null) {
                            shareListener.openClassDetail(hostActivity, classDetailBean);
                        }
                    })
                    .show(hostActivity, "分享至", M_SHARE_PLATFORM.SHARE_WEI_XIN, M_SHARE_PLATFORM.SHARE_WEI_XIN_CIRCLE, M_SHARE_PLATFORM.SHARE_QQ, M_SHARE_PLATFORM.SHARE_SINA);
        } else {
            ToastUtils.showToast(getString(R.string.file_does_not_exist));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        hostActivity=this;
        // 截取整个网页前需开启整页绘制
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Without whole-document drawing, WebView.draw paints only the on-screen portion, and
            // captureWebView would lose everything below it. The platform requires this switch
            // before any WebView is created, which is why it runs ahead of super.onCreate.
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_report_h5;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These keys match the extras set by StudyReportListActivity's item click. initView must
        // run after them because it reads reportName and reportH5Url.
        reportName = getIntent().getStringExtra("study_report_name");
        pdfUrl = getIntent().getStringExtra("study_report_pdf_url");
        reportId = getIntent().getStringExtra("study_report_id");
        reportH5Url = getIntent().getStringExtra("study_report_url");
        initView();
    }

    private void initView() {
        // The share card is inflated once, off-screen, and its child views are looked up here so
        // renderShareBitmap can fill them in later.
        shareView = createShareView();
        ImageView backIv = findViewById(R.id.iv_back);
        TextView titleTv = findViewById(R.id.tv_title);
        ImageView shareIv = findViewById(R.id.iv_share);
        webView = findViewById(R.id.wv_view);
        progressBar = findViewById(R.id.web_view_progressbar);
        shareImageView = shareView.findViewById(R.id.iv_share_img);
        shareQrView = shareView.findViewById(R.id.iv_share1_qr_code);
        shareTitleView = shareView.findViewById(R.id.tv_share_title);
        shareDescView = shareView.findViewById(R.id.tv_share_desc);
        shareNoteView = shareView.findViewById(R.id.tv_share_note);
        titleTv.setText(reportName);
        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String userAgent = settings.getUserAgentString();
        // The page sees the default user agent with this marker appended directly, with no
        // separating space.
        settings.setUserAgentString(userAgent + "zaixianketang");
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//隐藏缩放控件
        settings.setTextZoom(100);
        // With LOAD_NO_CACHE, every page resource is fetched from the network instead of the
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setPluginState(WebSettings.PluginState.ON);
        //注册供js调用的JavascriptInterface对象
        JsBridge5 jsBridge = new JsBridge5();
        jsBridge.setOnJSClickListener(this);
        // This activity is registered as the bridge's listener, so the JsCallback overrides below
        // are what the page reaches through the androidJS name.
        webView.addJavascriptInterface(jsBridge, JS_INTERFACE);
        webView.loadUrl(reportH5Url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // At 100 the bar is hidden, and any lower value shows it again, so a later
                    // navigation brings the bar back.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                WebSettings webSettingsLocal = settings;
                // After every finished page, automatic image loading is switched back on if it was
                // off.
                if (!webSettingsLocal.getLoadsImagesAutomatically()) {
                    webSettingsLocal.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // A certificate error cancels the load instead of proceeding, so that page is not
                // shown.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the WebView from loading the URL. Empty URLs and anything
                // not starting with "http" are dropped here and not handed to any other app. Only
                // http and https links fall through to the default handling, which loads them in
                // this WebView.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

        });
        //返回功能
        backIv.setOnClickListener(view -> onBackPressedSupport());
        //分享
        shareIv.setOnClickListener(view -> shareWebPage());
    }

    private View createShareView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the card has no size or position until renderShareBitmap
        // measures and lays it out.
        return layoutInflater.inflate(R.layout.layout_share_report, null);
    }

    private void shareWebPage() {
        // Both storage permissions are requested together, and the granted callback checks them
        // again before anything is written to public storage.
        PermissionHelper.with(context)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new PermissionRationaleDialog())
                .onGranted(new PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> groupName) {
                        if (PermissionHelper.hasPermissions(context, groupName)) {
                            // The capture waits for the QR load so the card is drawn with its QR
                            // image. If the load fails it still runs, and the QR view keeps
                            // whatever it showed before.
                            Runnable doShare = () -> {
                                Bitmap bitmap = captureWebView();
                                if (bitmap != null) {
                                    Bitmap shareBitmap = renderShareBitmap(bitmap);
                                    saveBitmapToGallery(shareBitmap);
                                }
                            };
                            Glide.with(context)
                                    .asBitmap()
                                    .load(shareQrUrl)
                                    .into(new CustomTarget<Bitmap>() {
                                        // Glide calls back on the main thread, which the view
                                        // drawing in doShare needs.
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            shareQrView.setImageBitmap(resource);
                                            doShare.run();
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            doShare.run();
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                        }
                    }
                })
                .start();
    }

    private Bitmap captureWebView() {
        Float scale = webView.getScale();
        // The content height is scaled by the current zoom and rounded to the nearest pixel: a
        // content height of 1000 at scale 2.5 gives 2500.5, cast to 2500. RGB_565 uses 2 bytes per
        // pixel instead of 4, which matters for a very tall page.
        int height = (int) (webView.getContentHeight() * scale + 0.5);
        // Zero or less means the page has no rendered content yet; the null return makes the share
        // runnable skip rendering and saving.
        if (height <= 0) {
            // 页面还没有内容，无可截取
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;
    }

    @Override
    public void adjustHeight() {

    }

    @Override
    public void share(String params) {
        // The page calls this with a JSON string. The four share fields replace whatever an
        // earlier call stored, and they are read only when the user taps share.
        ShareWebBean shareWebBean = JsonUtils.fromJson(params, ShareWebBean.class);
        shareTitle = shareWebBean.getShare_title();
        shareQrUrl = shareWebBean.getShare_qr();
        shareContent = shareWebBean.getShare_content();
        shareNote = shareWebBean.getShare_note();
    }

    private Bitmap renderShareBitmap(Bitmap bitmap) {
        shareImageView.setImageBitmap(bitmap);
        shareTitleView.setText(shareTitle);
        shareDescView.setText(shareContent);
        shareNoteView.setText(shareNote);
        // An unspecified spec in both directions lets the card take its natural size, including
        // the full height of the page capture. The detached card must be measured and laid out
        // before draw, or it would have zero size.
        shareView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = shareView.getMeasuredWidth();
        int measuredHeight = shareView.getMeasuredHeight();
        shareView.layout(0, 0, measuredWidth, measuredHeight);
        // The card is drawn in ARGB_8888, unlike the RGB_565 page capture it contains.
        Bitmap outBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        shareView.draw(canvas);
        return outBitmap;
    }

    private void saveBitmapToGallery(Bitmap bitmap) {
        try {
            // Files are written to DCIM/pelvavex/share/<current milliseconds>.jpg in public
            // external storage. The timestamp name keeps successive shares from replacing each
            // other.
            String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            File dirFile = new File(saveDir + "/pelvavex/", "share");
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // 保存文件
            String fileName = System.currentTimeMillis() + ".jpg";
            File saveFile = new File(dirFile, fileName);
            try (FileOutputStream outputStream = new FileOutputStream(saveFile)) {
                // Quality 100 is JPEG's highest setting, and try-with-resources closes the stream
                // even if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
            // 通知相册更新
            Intent updateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(saveFile);
            updateIntent.setData(uri);
            getSupportActivity().sendBroadcast(updateIntent);
            // The rebuilt path names the same file as saveFile. Any exception earlier in this
            // method is only printed, and then no share panel appears.
            showShareDialog(saveDir + "/pelvavex/share/" + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openLiveClass(String orderNum, String businessId, String courseName, String startTime, String endTime) {
        // This method and the four below each start a screen with the same five extras under the
        // same keys; they differ only in the target activity.
        Intent intent = new Intent(context, LiveBroadcastAttendanceActivity.class);
        intent.putExtra("system_order_num", orderNum);
        intent.putExtra("business_id", businessId);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("courseName", courseName);

        startActivity(intent);
    }

    @Override
    public void openLiveRoom(String orderNum, String businessId, String courseName, String startTime, String endTime) {
        Intent intent = new Intent(context, LiveAttendanceInfoActivity.class);
        intent.putExtra("system_order_num", orderNum);
        intent.putExtra("business_id", businessId);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("courseName", courseName);

        startActivity(intent);
    }

    @Override
    public void openVideo(String orderNum, String businessId, String courseName, String startTime, String endTime) {
        Intent intent = new Intent(context, VideoViewingActivity.class);
        intent.putExtra("system_order_num", orderNum);
        intent.putExtra("business_id", businessId);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("courseName", courseName);

        startActivity(intent);
    }

    @Override
    public void openHomework(String orderNum, String businessId, String courseName, String startTime, String endTime) {
        Intent intent = new Intent(context, OperationCompletionActivity.class);
        intent.putExtra("system_order_num", orderNum);
        intent.putExtra("business_id", businessId);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("courseName", courseName);

        startActivity(intent);
    }

    @Override
    public void openMock(String orderNum, String businessId, String courseName, String startTime, String endTime) {
        Intent intent = new Intent(context, MockCompleteActivity.class);
        intent.putExtra("system_order_num", orderNum);
        intent.putExtra("business_id", businessId);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("courseName", courseName);

        startActivity(intent);
    }

    @Override
    public void goBack() {
        // Lets the page trigger the same back handling as the toolbar's back icon.
        onBackPressedSupport();
    }

    @Override
    public void dismissCal() {

    }

    @Override
    public void goHomework() {
        // The page's call carries no arguments, so navigation depends only on this context.
        ServiceNavigator.navigate(context);
    }

    @Override
    public void onDestroy() {
        try {
            if (webView != null) {
                // The WebView is detached from its parent before it is stopped and destroyed.
                // WebStorage.deleteAllData clears web storage for every origin, and that storage
                // is shared by all WebViews in the process, not only this one. Any exception
                // during teardown is swallowed, and the finally block still runs the base
                // onDestroy.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();
                if (webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                }
                WebStorage.getInstance().deleteAllData();
                webView.clearHistory();
                webView.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception unused) {
        } finally {
            super.onDestroy();
        }
    }
}
