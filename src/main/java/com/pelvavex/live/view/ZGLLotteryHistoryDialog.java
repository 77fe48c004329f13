/*
 * Shows lottery win records for the current room and SSO id in a WebView dialog; the page loads
 * only when setLotteryInfo is called. The gravity chosen at construction decides both placement
 * and size. BOTTOM gives a full-width sheet three fifths of the screen tall; any other gravity
 * gives a half-width panel of full height. The close button and a cancel both go through close(),
 * which hands off to the listener when one is set.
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


/**
 * 中奖记录（H5），竖屏自底部弹出
 */
public class ZGLLotteryHistoryDialog extends Dialog {

    public interface LotteryHistoryListener {
        void onClose();
    }

    public LotteryHistoryListener mListener;
    public WebView mWebView;

    public ZGLLotteryHistoryDialog(ZGLPlayerPortraitFragment fragment) {
        // Defaults to the bottom sheet placement.
        this(fragment, Gravity.BOTTOM);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ZGLLotteryHistoryDialog(ZGLPlayerPortraitFragment fragment, int gravity) {
        // requireActivity throws if the fragment is not attached.
        super(fragment.requireActivity());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        mWebView = new WebView(getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        root.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView ivClose = new ImageView(getContext());
        ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivClose.setOnClickListener(v -> close());
        root.addView(ivClose, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        setOnCancelListener(d -> close());
        // Size is taken from the screen metrics at construction; the window is not resized here if
        // those metrics change later.
        int w = fragment.getResources().getDisplayMetrics().widthPixels;
        int h = fragment.getResources().getDisplayMetrics().heightPixels;
        boolean bottom = gravity == Gravity.BOTTOM;
        getWindow().setGravity(gravity);
        // Example on a 1080x2340 screen: BOTTOM gives full width by 2340 * 3 / 5 = 1404px, while
        // END gives 540px wide by full height. The integer arithmetic truncates any remainder.
        getWindow().setLayout(bottom ? ViewGroup.LayoutParams.MATCH_PARENT : w / 2, bottom ? h * 3 / 5 : ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * When a listener is set, the listener decides whether to dismiss.
     */
    private void close() {
        if (mListener != null) {
            mListener.onClose();
        } else {
            dismiss();
        }
    }

    public void setLotteryHistoryListener(LotteryHistoryListener listener) {
        this.mListener = listener;
    }

    public void setLotteryInfo() {
        // Room number and SSO id are concatenated into the query as they are.
        mWebView.loadUrl(DrawStudentConstants.WEB_PATH + "lotteryRecord?roomId=" + ZGLConstants.sCurRoomNum
                + "&ssoId=" + ZGLConstants.sCurSSOID);
    }
}
