/*
 * Receives the WeChat SDK's payment callback and passes the outcome on over EventBus. onCreate
 * builds an IWXAPI from the app id saved under "appid" and hands it the launching Intent. The SDK
 * then calls onResp, which posts a PayResultEvent and closes the activity. onNewIntent routes a
 * fresh Intent the same way when the existing instance is reused. Listeners on the default
 * EventBus see only a true or false result, not the response itself.
 */
package com.pelvavex.module_order.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import unnamed.PayResultEvent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    public IWXAPI wxApi;

    /**
     * Requests coming from WeChat are ignored; only payment responses matter here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }


    @Override
    public void onResp(BaseResp baseResp) {

        LogUtils.e("TAG", "onResponResponResponResp");
        // Zero is the SDK's success code, so any other errCode, including a cancel, is posted as
        // false.
        if (baseResp.errCode == 0) {
            EventBus.getDefault().post(new PayResultEvent(true));
            LogUtils.e("TAG", "1111111111111111111111111111111156555666666666666666");

        } else {

            EventBus.getDefault().post(new PayResultEvent(false));
            LogUtils.e("TAG", "9999999999999999999999999999999999999999999999999999999999999999999999");

        }

        // Both branches reach this line, so the activity closes after every response once the
        // result has been posted.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty app id is used if "appid" was never saved, so that value must be stored before
        // payment starts.
        wxApi = WXAPIFactory.createWXAPI(this, SPStaticUtils.getString("appid", ""));

        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this Intent rather than the one the
        // activity was first started with.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

}
