/*
 * Hosts a web page in a modal dialog. An AgentWeb view is built once into a frame layout, and
 * setSignInInfo later loads a sign-in page into it. That page's URL carries the password, a bearer
 * token, a signing flag, the room number and optional sign token and bc id. Page start and finish
 * events are logged with the query string removed. The close icon dismisses the dialog and then
 * notifies a registered close listener.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.PreAgentWeb;
import com.pelvavex.live.R;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentConstants;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;

import unnamed.ListItemAdapter;
import unnamed.StringValidator;

/**
 * 签到互动
 */

public class ZGLSignInDialogView extends Dialog implements View.OnClickListener {

    public static final String TAG = ZGLSignInDialogView.class.getSimpleName();

    /**
     * The host Activity, checked in show so that the dialog is never displayed over a finishing
     * screen.
     */
    public Activity mActivity;
    public int tag;
    public ImageView mIvCloseLottery;
    public FrameLayout mFrameLayout;
    public PreAgentWeb mAgentWeb;

    public ZGLSignInDialogView(Activity activity) {
        super(activity, R.style.ZGLDialog);
        tag = tag;
        mActivity = activity;
        init(activity);
    }


    private void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.zgl_view_signin_dialog, null);
        mIvCloseLottery = contentView.findViewById(R.id.iv_close_lottery);
        mFrameLayout = contentView.findViewById(R.id.fl_view_signin);
        mIvCloseLottery.setOnClickListener(this);

        // The web view fills the frame. ready() returns a PreAgentWeb that receives a URL only
        // later, through go in setSignInInfo.
        mAgentWeb = AgentWeb.with(context)
                .setAgentWebParent(mFrameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(new ListItemAdapter() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        ZGLLogUtils.eas(TAG, "onPageStarted " + stripQuery(url));
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        ZGLLogUtils.eas(TAG, "onPageFinished " + stripQuery(url));
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                    }
                })
                .createAgentWeb()
                .ready();

        setContentView(contentView);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    // 去掉 url 中的参数(含 token、密码)，避免写入日志
    private static String stripQuery(String url) {
        // A null URL comes back as null, and a URL without '?' comes back unchanged; for example
        // "base/sign?password=x&token=y" becomes "base/sign".
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close_lottery) {
            // Dismisses first and then notifies the listener, which is optional and skipped when
            // none is set.
            this.dismiss();
            if (mLotteryDialogCloseListener != null) {
                mLotteryDialogCloseListener.onClose();
            }
        }
    }

    public interface LotteryDialogActionListener {
        void onClose();
    }

    public LotteryDialogActionListener mLotteryDialogCloseListener;

    public void setLotteryDialogListener(LotteryDialogActionListener listener) {
        this.mLotteryDialogCloseListener = listener;
    }

    public void setSignInInfo(String info, boolean tag) {
        // Without stored user info there is no access token to send, so no page is loaded.
        if(ZGLUserInfoHelper.getInstance().getUserInfo(getContext()) == null){
            return;
        }
        // The token value is "Bearer " followed by the access token. The signToken and bc_id
        // parameters are added only when their constants are non-empty, and ifSigning is "1" when
        // tag is true, otherwise "0". For example, tag false with both constants empty gives
        // sign?password=…&token=Bearer …&ifSigning=0&room_id=…&systemtype=android.
        String url = DrawStudentConstants.WEB_PATH + "sign?password="+info
                +"&token=Bearer "+ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).access_token
                +(!StringValidator.isEmpty((Object) ZGLConstants.ssoToken)?("&signToken="+ZGLConstants.ssoToken):"")
                +"&ifSigning="+(tag?"1":"0")
                +"&room_id="+ZGLConstants.sCurRoomNum
                +(!StringValidator.isEmpty((Object) ZGLConstants.bcId)?("&bc_id="+ZGLConstants.bcId):"")
                +"&systemtype=android";
        ZGLLogUtils.eas(TAG, "WebView url " + stripQuery(url));
        mAgentWeb.go(url);
    }
    @Override
    public void show() {
        // Skipped when the host Activity is null or finishing.
        if (mActivity != null&&!mActivity.isFinishing()) {
            super.show();
        }
    }

}
