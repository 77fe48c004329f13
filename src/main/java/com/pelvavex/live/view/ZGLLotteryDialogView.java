/*
 * Shows a lottery's page in a WebView inside a dialog. Page scripts can call back through a
 * ZGLWebViewJs bridge named "android". Nothing loads until setLotteryInfo builds the URL from
 * DrawStudentConstants.WEB_PATH, the lottery id, the current room number, the SSO id and a live
 * flag. The close button and a cancel both go through close(), which defers to the listener when
 * one is set.
 */
package com.pelvavex.live.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvavex.live.api.drawStudentNetWork.DrawStudentConstants;
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLWebViewJs;


/**
 * 抽奖详情页（H5），页面里参与抽奖后经 ZGLWebViewJs 通知抽奖浮标
 */
public class ZGLLotteryDialogView extends Dialog {

    public interface LotteryDialogActionListener {
        void onClose();
    }

    public LotteryDialogActionListener mListener;
    public WebView mWebView;
    public ZGLPlayerPortraitFragment mFragment;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public ZGLLotteryDialogView(int id, ZGLPlayerPortraitFragment fragment) {
        // Uses the fragment's activity as the dialog context; requireActivity throws if the
        // fragment is not attached.
        super(fragment.requireActivity());
        mFragment = fragment;
        // Has to run before setContentView for the no-title feature to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        mWebView = new WebView(getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Makes the ZGLWebViewJs object reachable from page scripts as window.android.
        mWebView.addJavascriptInterface(new ZGLWebViewJs(fragment), "android");
        root.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView ivClose = new ImageView(getContext());
        ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivClose.setOnClickListener(v -> close());
        root.addView(ivClose, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        // Routes back-press and outside-touch cancels through the same path as the close button.
        setOnCancelListener(d -> close());
        // Full width and 60% of the screen height; for example, a 2000px-tall screen gives a
        // 1200px dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (fragment.getResources().getDisplayMetrics().heightPixels * 0.6f));
    }

    /**
     * When a listener is set, the dialog does not dismiss itself and the listener decides what
     * happens.
     */
    private void close() {
        if (mListener != null) {
            mListener.onClose();
        } else {
            dismiss();
        }
    }

    public void setLotteryDialogListener(LotteryDialogActionListener listener) {
        this.mListener = listener;
    }

    /**
     * isLive：抽奖正在进行（推送或进入时自动弹出），否则为点击浮标查看
     */
    public void setLotteryInfo(int id, boolean isLive) {
        // Values are concatenated into the query as they are, and live is 1 when isLive is true
        // and 0 otherwise.
        mWebView.loadUrl(DrawStudentConstants.WEB_PATH + "lottery?id=" + id
                + "&roomId=" + ZGLConstants.sCurRoomNum + "&ssoId=" + ZGLConstants.sCurSSOID + "&live=" + (isLive ? 1 : 0));
    }
}
