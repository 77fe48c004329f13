/*
 * Takes payment for one order through Alipay or WeChat Pay, using the order code, price and course
 * id from the intent extras. The two option buttons set payType, and the confirm button starts the
 * matching flow once a price is present. For Alipay, an AliPayPresenter gets this activity as its
 * view, and onAliPayInfo runs the SDK's PayTask on a new thread, handing the result map to
 * payHandler on the main thread. For WeChat, signed pay parameters are fetched from the server and
 * sent to the WeChat SDK from a new thread, while onEvent handles PayResultEvent. Either success
 * opens PaySuccessActivity and posts PaySuccessEvent.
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
import com.pelvavex.module_order.bean.AliPayBean;
import com.pelvavex.module_order.bean.WeChatDataBean;
import com.pelvavex.course_details.dialog.LoadingDialog2;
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
import unnamed.AliPayPresenter;
import unnamed.AliPayResult;
import unnamed.AppConstants3;
import unnamed.OrderApi2;
import unnamed.OrderPayView;
import unnamed.PayResultEvent;
import unnamed.PaySuccessEvent;
import unnamed.RxLifecycleHelper;
import unnamed.ToastHelper;

public class OrderPayActivity extends BaseActivity implements OrderPayView {
    /**
     * Set as what on Alipay result messages; handleMessage never reads it, so every message sent
     * to payHandler is parsed as an Alipay result map.
     */
    public static final int MSG_PAY_RESULT = 1;
    @BindView(R2.id.tv_head_title)
    public TextView tv_head_title;

    @BindView(R2.id.mTvOrderPrice)
    public TextView mTvOrderPrice;
    @BindView(R2.id.aliImg)
    public ImageView aliImg;
    @BindView(R2.id.wxImg)
    public ImageView wxImg;

    /**
     * Defaults to Alipay, so confirming without tapping either option pays with Alipay; only "0"
     * and "1" start a flow.
     */
    public String payType = "0";//0阿里 1微信
    public String orderCode;
    public String price;// 课程金额
    public String courseId;
    /**
     * Null until a WeChat response with all seven pay fields arrives; it is then created with the
     * app id the server returned.
     */
    public IWXAPI wxApi;
    /**
     * Each dialog is created fresh when its flow starts; the callbacks that dismiss it assume that
     * flow has already run.
     */
    public LoadingDialog2 wxLoadingDialog;
    public LoadingDialog2 aliLoadingDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //=====================设置沉浸式====================
        // 状态栏白色
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        tv_head_title.setText("订单支付");
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with some; missing keys fall back to an empty string.
        Bundle bundle = getIntent().getExtras();
        orderCode = bundle.getString("order_code", "");
        price = bundle.getString("price", "");
        courseId = bundle.getString("course_id", "");
        // An empty price is displayed as the literal text "null", and confirming payment then
        // stops with a message.
        mTvOrderPrice.setText(TextUtils.isEmpty(price) ? "null" : price);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.order_activity_orderpay;
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        // Success takes the same steps as the Alipay handler: open PaySuccessActivity with price
        // and course id, then post PaySuccessEvent; this activity is not finished and stays
        // underneath.
        if (event.isSuccess()) {//支付成功
            Bundle bundle = new Bundle();
            bundle.putString("price", price);
            bundle.putString("course_id", courseId);
            navigateTo(PaySuccessActivity.class, bundle);
            EventBus.getDefault().post(new PaySuccessEvent(true));
        } else {//失败
            showMessage("订单支付失败");
        }
    }

    @OnClick({R2.id.iv_head_back, R2.id.aliPay, R2.id.wxPay, R2.id.confirmPay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_head_back) {
            finish();
        } else if (id == R.id.aliPay) {//支付宝支付
            // The selected option is shown only by swapping the two images, which always change
            // together with payType.
            aliImg.setImageResource(R.drawable.order_btn_pay_sel);
            wxImg.setImageResource(R.drawable.order_btn_pay_def);
            payType = "0";
        } else if (id == R.id.wxPay) {//微信支付
            payType = "1";
            aliImg.setImageResource(R.drawable.order_btn_pay_def);
            wxImg.setImageResource(R.drawable.order_btn_pay_sel);
        } else if (id == R.id.confirmPay) {//确认支付
            // Only the price is checked here; startAliPay and startWxPay check it again and also
            // require an order code.
            if (!TextUtils.isEmpty(price)) {
                if (TextUtils.equals("0", payType))
                    startAliPay();
                else if (TextUtils.equals("1", payType)) {
                    startWxPay();
                }
            } else {
                showMessage("支付金额为空,请重新提交订单");
            }
        }
    }

    private void startWxPay() {
        if (TextUtils.isEmpty(price)) {
            showMessage("价格获取失败,请重新购买");
            return;
        }
        if (TextUtils.isEmpty(orderCode)) {
            showMessage("获取订单号失败");
            return;
        }

        wxLoadingDialog = new LoadingDialog2(OrderPayActivity.this, "正在核对支付信息...");
        wxLoadingDialog.show();
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        bodyBuilder.add("order_code", orderCode);
        // The SDK below is registered with the app id from the response, not with this form value.
        bodyBuilder.add("app_id", "YOUR_WECHAT_APP_ID");
        OrderApi2.getWeChatPayInfo(getApplicationContext(), bodyBuilder)
                .compose(RxLifecycleHelper.bindToLifecycle(this))
                .subscribe(new NetObserver<WeChatDataBean>() {
                    @Override
                    public void onResponse(@Nullable String response, @Nullable WeChatDataBean data) {
                        super.onResponse(response, data);
                        try {
                            // Dismissed before the null check so the dialog closes on every
                            // response, empty ones included.
                            wxLoadingDialog.dismiss();
                            if (data == null) {
                                runOnUiThread(() -> showMessage("订单支付失败"));
                                return;
                            }
                            // If any of the seven fields checked on this thread is empty, nothing
                            // is sent and no message is shown, so the screen simply stays as it
                            // is.
                            Thread payThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String appid = data.getAppid();
                                        String partnerid = data.getPartnerid();
                                        String prepayid = data.getPrepayid();
                                        String aPackage = data.getPackageX();
                                        String noncestr = data.getNoncestr();
                                        String timestamp = data.getTimestamp();
                                        String sign = data.getSign();
                                        if (!TextUtils.isEmpty(appid)
                                                && !TextUtils.isEmpty(partnerid)
                                                && !TextUtils.isEmpty(prepayid)
                                                && !TextUtils.isEmpty(aPackage)
                                                && !TextUtils.isEmpty(noncestr)
                                                && !TextUtils.isEmpty(timestamp)
                                                && !TextUtils.isEmpty(sign)) {
                                            // Registration happens on each payment with the
                                            // returned app id, which is also saved in
                                            // SharedPreferences under
                                            // AppConstants3.wechatAppIdKey.
                                            registerWechatApp(appid);
                                            SPStaticUtils.put(AppConstants3.wechatAppIdKey, appid);
                                            PayReq req = new PayReq();
                                            req.appId = appid;
                                            req.partnerId = partnerid;
                                            req.prepayId = prepayid;
                                            req.packageValue = aPackage;
                                            req.nonceStr = noncestr;
                                            req.timeStamp = timestamp;
                                            req.sign = sign;

                                            // sendReq only hands the request to WeChat; this
                                            // method returns without waiting for the payment
                                            // outcome.
                                            wxApi.sendReq(req);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            payThread.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        runOnUiThread(() -> ToastHelper.getInstance().show(msg));
                        wxLoadingDialog.dismiss();
                    }

                    @Override
                    public void onNetError() {
                        showMessage("请连接网络");
                        wxLoadingDialog.dismiss();
                    }
                });
    }

    private void registerWechatApp(String appId) {
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
    }

    private void startAliPay() {
        if (TextUtils.isEmpty(price)) {
            showMessage("价格获取失败,请重新购买");
            return;
        }
        if (TextUtils.isEmpty(orderCode)) {
            showMessage("获取订单号失败");
            return;
        }
        aliLoadingDialog = new LoadingDialog2(OrderPayActivity.this, "正在核对支付信息...");
        aliLoadingDialog.show();
        // The presenter is not stored; this activity is passed as its view, and the OrderPayView
        // callbacks below dismiss aliLoadingDialog, so they must come after this call.
        new AliPayPresenter(this, this, orderCode);
    }

    private void showMessage(String msg) {
        ToastHelper.getInstance().show(msg);
    }

    @Override
    public void onPayRequestError() {
        // Assumes startAliPay has already created aliLoadingDialog.
        aliLoadingDialog.dismiss();
        showMessage("请连接网络");
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update the UI and start activities.
     */
    public Handler payHandler = new Handler() {
        public void handleMessage(Message message) {
            AliPayResult alipayResult = new AliPayResult((Map<String, String>) message.obj);
            BuglyLog.e("resultInfo", "=======" + alipayResult.getResultInfo());
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultStatus = alipayResult.getResultStatus();
            Intent intent = new Intent();
            // Only resultStatus "9000" counts as success; every other status shows the failure
            // message.
            if (TextUtils.equals(resultStatus, "9000")) {
                // 支付成功
                Bundle bundle = new Bundle();
                bundle.putString("price", price);
                bundle.putString("course_id", courseId);
                navigateTo(PaySuccessActivity.class, bundle);
                EventBus.getDefault().post(new PaySuccessEvent(true));
            } else {
                // 支付失败
                showMessage("订单支付失败");
            }
        }
    };

    @Override
    public void onAliPayInfo(AliPayBean aliPayBean) {
        aliLoadingDialog.dismiss();
        // Only flag "1" starts payment; any other flag returns silently once the dialog has
        // closed.
        if (TextUtils.equals("1", aliPayBean.getFlag())) {
            final String param = aliPayBean.getData().getParam();
            final Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the user leaves the Alipay screen, which is why it runs
                    // on its own thread and posts the result instead of returning it.
                    PayTask alipay = new PayTask(OrderPayActivity.this);
                    Map<String, String> result = alipay.payV2(param, true);

                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Extras are optional; a null bundle starts the destination without any.
     */
    public void navigateTo(Class<?> destinationActivity, @Nullable Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(this, destinationActivity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
