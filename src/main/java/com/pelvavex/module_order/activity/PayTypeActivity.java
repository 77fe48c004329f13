/*
 * Lets the user choose a payment method for an order and start the payment. initData takes the
 * order code and the display price from the intent. Clicking a payment row sets payType (1 for the
 * rl_wxPay row, 2 for the rl_zfbPay row) and swaps the two rows' highlight. The confirm click then
 * asks the server for signed payment parameters for the chosen method. On the WeChat path the
 * request is handed to the WeChat SDK, and a PayResultEvent is handled in onEvent. On the Alipay
 * path the SDK call runs on a worker thread and reports its status through payHandler. A success
 * on either path sets RESULT_OK with a true "result" extra and finishes.
 */
package com.pelvavex.module_order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.bean.PayDataBean;
import com.pelvavex.module_order.bean.WeChatDataBean;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityComponent;
import unnamed.AliPayResult;
import unnamed.AppConstants3;
import unnamed.LifecycleTransformer;
import unnamed.OrderApi2;
import unnamed.PayResultEvent;
import unnamed.ToastHelper;

public class PayTypeActivity extends BaseActivity {
    @BindView(R2.id.back)
    public ImageView back;

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.register)
    public TextView register;

    @BindView(R2.id.rl_wxPay)
    public RelativeLayout rlWxPay;
    @BindView(R2.id.rl_zfbPay)
    public RelativeLayout rlZfbPay;
    @BindView(R2.id.confirmPay)
    public TextView confirmPay;

    @BindView(R2.id.wxCheckBox)
    public ImageView wxCheckBox;
    @BindView(R2.id.zfbCheckBox)
    public ImageView zfbCheckBox;
    /**
     * 0 means no method has been chosen, and the confirm click then shows a prompt instead of
     * paying. 1 selects the WeChat flow and 2 the Alipay flow.
     */
    public int payType = 0;


    @Override
    public void finish() {
        super.finish();
        // Every finish, including those triggered from payHandler, plays the order_close exit
        // animation with no enter animation.
        overridePendingTransition(0, R.anim.order_close);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        String payPrice = getIntent().getStringExtra("payPrice");
        // Kept in a field because the confirm click needs it later.
        orderCode = getIntent().getStringExtra("orderCode");
        tvTitle.setText("订单确认");
        back.setImageResource(R.drawable.order_nav_back);
        register.setVisibility(View.GONE);
        confirmPay.setText("确认支付 "+payPrice);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.order_activity_paytype;
    }

    @OnClick({R2.id.back, R2.id.rl_wxPay, R2.id.rl_zfbPay, R2.id.confirmPay})
    public void onClick(View view) {


        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.rl_wxPay) {
            payType = 1;
            // Selecting one row always resets the other row's background and check image, so after
            // any row click exactly one row looks selected.
            rlWxPay.setBackgroundColor(getResources().getColor(R.color.order_color_f9f9f9));

            wxCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.order_ddqr_dui));

            rlZfbPay.setBackgroundColor(getResources().getColor(R.color.order_color_f));

            zfbCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.order_ddqr_mo));
        } else if (view.getId() == R.id.rl_zfbPay) {
            payType = 2;
            rlWxPay.setBackgroundColor(getResources().getColor(R.color.order_color_f));
            wxCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.order_ddqr_mo));

            rlZfbPay.setBackgroundColor(getResources().getColor(R.color.order_color_f9f9f9));

            zfbCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.order_ddqr_dui));

        } else if (view.getId() == R.id.confirmPay) {
            // Only payType 1 or 2 starts a payment, and both flows are given the orderCode read in
            // initData.
            if (payType == 2) {
                payByAlipay(orderCode);

            } else if (payType == 1) {
                payByWeChat(orderCode);
            } else {
                ToastHelper.getInstance().show("请先选择支付方式");
            }
        }
    }

    /**
     * Created for each WeChat payment from the app id the server returns, not when the activity
     * starts.
     */
    public IWXAPI wxApi;
    public String orderCode;

    private void initWxApi(String wechatAppId) {
        wxApi = WXAPIFactory.createWXAPI(this, wechatAppId, true);//创建一个IWXAPI对象
        wxApi.registerApp(wechatAppId); //注册appId
    }

    private void payByWeChat(String orderCode) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null or empty order code is sent as an empty string instead of being left out.
        builder.add("order_code", TextUtils.isEmpty(orderCode) ? "" : orderCode);
        builder.add("app_id", "WECHAT_APP_ID");
        OrderApi2.getWeChatPayParams(this, builder)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(new NetObserver<WeChatDataBean>() {
                    @Override
                    public void onResponse(String result, WeChatDataBean wechatInfo) {
                        super.onResponse(result, wechatInfo);
                        // The field checks and SDK calls run on a new thread, and this callback
                        // returns without waiting for them.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    String appId = wechatInfo.getAppid();
                                    String partnerid = wechatInfo.getPartnerid();
                                    String prepayid = wechatInfo.getPrepayid();
                                    String packageValue = wechatInfo.getPackageX();
                                    String nonceStr = wechatInfo.getNoncestr();
                                    String timeStamp = wechatInfo.getTimestamp();
                                    String sign = wechatInfo.getSign();
                                    // If any of the seven signed fields is empty, the payment is
                                    // dropped without any message to the user.
                                    if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerid) || TextUtils.isEmpty(prepayid) || TextUtils.isEmpty(packageValue) || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
                                        return;
                                    }
                                    initWxApi(appId);

                                    // The server-supplied app id is also saved in shared
                                    // preferences under AppConstants3.wechatAppIdKey.
                                    SPStaticUtils.put(AppConstants3.wechatAppIdKey, appId);
                                    PayReq payReq = new PayReq();
                                    payReq.appId = appId;
                                    payReq.partnerId = partnerid;
                                    payReq.prepayId = prepayid;
                                    payReq.packageValue = packageValue;
                                    payReq.nonceStr = nonceStr;
                                    payReq.timeStamp = timeStamp;
                                    payReq.sign = sign;
                                    // sendReq only hands the request over. This method neither
                                    // waits for nor inspects the payment outcome.
                                    wxApi.sendReq(payReq);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();


                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // The server's error message is shown on the UI thread.
                        runOnUiThread(() -> {
                            ToastHelper.getInstance().show(errorMessage);
                        });
                    }

                    @Override
                    public void onNetError() {

                    }
                });
    }

    private void payByAlipay(String orderCode) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_code", orderCode);
        builder.add("app_id", "ALIPAY_APP_ID");
        OrderApi2.getAliPayParams(this, builder)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(new NetObserver<PayDataBean>() {
                    @Override
                    public void onResponse(String result, PayDataBean payDataBean) {
                        super.onResponse(result, payDataBean);
                        try {
                            String param = payDataBean.getParam();
                            // An empty param string ends the Alipay flow without any feedback.
                            if (!TextUtils.isEmpty(param)) {
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // payV2 blocks until the Alipay flow ends, which is why it
                                        // runs on payThread; true asks the SDK to show its loading
                                        // indicator.
                                        PayTask alipay = new PayTask(PayTypeActivity.this);
                                        Map<String, String> result = alipay.payV2(param, true);
                                        // The parsed result is kept in payResult, and only its
                                        // status string goes to the main thread, as msg.obj.
                                        payResult = new AliPayResult(result);
                                        Message msg = new Message();
                                        msg.what = ALI_PAY_WHAT;
                                        msg.obj = payResult.getResultStatus();
                                        payHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        runOnUiThread(() -> {
                            ToastHelper.getInstance().show(errorMessage);
                        });
                    }

                    @Override
                    public void onNetError() {

                    }
                });
    }

    public AliPayResult payResult;
    /**
     * Message code for an Alipay result. Code 2, handled in the same switch, is the delayed finish
     * that onEvent posts.
     */
    public static final int ALI_PAY_WHAT = 1;
    /**
     * This Handler is created with the no-argument constructor while the activity is built on the
     * main thread. Its handleMessage therefore runs on the main thread, so it can show toasts and
     * finish the activity for the background payment threads.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_WHAT:
                    String resultStatus = (String) msg.obj;
                    // 判断resultStatus 为9000则代表支付成功
                    BuglyLog.e("ondestroy","==="+resultStatus);
                    // Only the status "9000" counts as success. Any other status, including null,
                    // shows a failure toast and keeps the screen open so the user can retry.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent=new Intent();
                        BuglyLog.e("statusCode","===="+resultStatus);
                        intent.putExtra("result",true);
                        setResult(RESULT_OK,intent);
                        finish();
                    } else {
                        ToastHelper.getInstance().show("支付失败!");
                    }
                    break;
                // Posted by onEvent 500 ms after a successful event, and it finishes without
                // changing the result already set.
                case 2:
                    finish();
            }
        }
    };



    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus so that onEvent is no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers this on the main thread, so setResult, the toast and the new Handler all
     * run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        if (event.isSuccess()) {
            Intent intent=new Intent();
            intent.putExtra("result",true);
            // The result is set at once, but the finish waits 500 ms and goes through payHandler's
            // code 2.
            setResult(RESULT_OK,intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    payHandler.sendEmptyMessage(2);
                }
            },500L);
        } else {
            ToastHelper.getInstance().show("支付失败!");

        }
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent appComponent) {

    }
}
