/*
 * Hosts a question-and-answer web page inside a layout with a progress bar and one corner button
 * that either minimizes or closes the panel. init inflates the layout, configures the WebView and
 * picks the test or production page prefix. setUrl then loads that page with the signed-in user's
 * access token as a query parameter. setActionType decides which icon the button shows and which
 * listener callback a tap reaches, and the progress bar is hidden once a page finishes loading.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.DebugLog;

public class ZGLQADialogView extends LinearLayout implements View.OnClickListener {
    public static final String TAG = ZGLQADialogView.class.getSimpleName();

    public WebView mWebView;
    public ProgressBar mProgressBar;
    public ImageView mIvClose;

    /**
     * 0 means the button minimizes and 1 means it closes. Any other value leaves the icon
     * unchanged and makes a tap do nothing.
     */
    public int mActionType = 0;

    public IQADialogActionListener mIQADialogCloseListener;

    /**
     * Page prefix that setUrl appends its query to; init replaces it with the test host when the
     * test flag is set.
     */
    public String mPrefixUrl = "https://h5live.example/#/answer";

    public ZGLQADialogView(Context context) {
        super(context);
        init(context);
    }

    public ZGLQADialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLQADialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLQADialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        DebugLog.e(TAG,"init1");
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added with MATCH_PARENT width and WRAP_CONTENT
        // height, since a null root drops the layout's own params.
        View v = layoutInflater.inflate(R.layout.zgl_view_qa_dialog,null);
        DebugLog.e(TAG,"init1.1");
        addView(v,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        DebugLog.e(TAG,"init2");
        mProgressBar = v.findViewById(R.id.progressbar);
        mIvClose = v.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mWebView = v.findViewById(R.id.web_view_qa);

        // Renders the WebView through a software layer instead of a hardware layer.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        WebSettings webSettings = mWebView.getSettings();
        // 默认允许将js代码运行在WebView
        webSettings.setJavaScriptEnabled(true);
        // 默认不屏蔽WebView加载的图片
        webSettings.setBlockNetworkImage(false);
        // 默认允许在JavaScript open WebView
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不使用缓存，始终从网络加载页面
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置布局算法为NARROW_COLUMNS
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        DebugLog.e(TAG,"init3");
        // 不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // 默认允许访问本地文件
        webSettings.setAllowFileAccess(true);
        // 默认允许访问内容提供者
        webSettings.setAllowContentAccess(true);

        // 设置页面是否支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // 设置页面默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置支持Dom Storage特性
        webSettings.setDomStorageEnabled(true);

        // 设置页面文本大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // 默认设置页面宽度，以适应WebView
        webSettings.setUseWideViewPort(true);
        // 默认WebView全屏显示页面
        webSettings.setLoadWithOverviewMode(true);

        // Mixed-content modes exist only from API 21, so the call is guarded for older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        DebugLog.e(TAG,"init4");

        // Only page completion changes the UI: the progress bar is hidden when any page finishes
        // loading, and page start is only logged.
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DebugLog.e(TAG,"onPageFinished "+url);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                DebugLog.e(TAG,"onPageStarted "+url);
            }


        });

        // Runs at the end of init, so the prefix is fixed before any later call to setUrl reads
        // it.
        if(ZGLConstants.IS_TEST){
            mPrefixUrl = "https://test-h5live.example/#/answer";
        }

    }

    /**
     * Builds the page URL from the prefix, a systemtype=android parameter and a token parameter
     * made of "Bearer " plus the stored access token. When living is false it also appends
     * type=end, so a finished session gives the same query with &type=end at the end.
     */
    public void setUrl(boolean living){
        DebugLog.e(TAG,"setUrl");
        String s = mPrefixUrl + "?systemtype=android&token=Bearer " + ZGLUserInfoHelper.getInstance()
                .getUserInfo(getContext())
                        .access_token;
        if(!living){
            s += "&type=end";
        }
        // Only the prefix is logged, not the full URL that carries the token.
        ZGLLogUtils.eas(TAG,"WebView url "+mPrefixUrl);
        mWebView.loadUrl(s);
    }

    /**
     * 设置显示框的状态
     * 0:最小化
     * 1:可关闭
     * @param type
     */
    public void setActionType(int type){
        // Passing the current type again does nothing. Because the field starts at 0, a first call
        // of setActionType(0) changes nothing and the icon stays as the layout defines it.
        if(mActionType == type){
            return;
        }
        mActionType = type;
        if(mActionType==0){
            mIvClose.setImageResource(R.mipmap.zgl_ic_qa_dialog_mini);
        }else if(mActionType == 1){
            mIvClose.setImageResource(R.mipmap.zgl_ic_qa_dialog_close);
        }
    }

    public void setOnQADialogActionListener(IQADialogActionListener listener){
        mIQADialogCloseListener = listener;
    }

    /**
     * Static descriptor of the onClick execution, built once when the class loads; onClick
     * combines it with each click's target and view.
     */
    public static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints(){
        Factory factory = new Factory("ZGLQADialogView.java", ZGLQADialogView.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLQADialogView", "android.view.View", "view", "", "void"), 164);
    }


    /**
     * Routes a tap on the corner button to onMini when the type is 0 or to onClose when it is 1;
     * nothing is called if no listener is set. The aspect call sits in finally, so it runs after
     * the handling even if a listener throws.
     */
    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(ZGLQADialogView.joinPoint, this, this, view);
        try {
            int id = view.getId();
            if(id == R.id.iv_close){
                if(mIQADialogCloseListener!=null){
                    if(mActionType == 0){
                        mIQADialogCloseListener.onMini();
                    }else if(mActionType == 1){
                        mIQADialogCloseListener.onClose();
                    }
                }
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    /**
     * Receives the two button actions, and setActionType chooses which one a tap triggers.
     */
    public interface IQADialogActionListener{
        void onMini();
        void onClose();
    }
}
