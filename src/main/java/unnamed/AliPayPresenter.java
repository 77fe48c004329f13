package unnamed;

import android.content.Context;

import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.module_order.bean.AliPayBean;
import com.pelvavex.module_order.bean.PayDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.FormBody;

/**
 * Asks the server for the Alipay order string of an order as soon as it is created, and hands the
 * answer (flag, infos and the string) to the pay screen.
 */
public class AliPayPresenter {

    public AliPayPresenter(Context context, OrderPayView view, String orderCode) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_code", orderCode);
        builder.add("app_id", "ALIPAY_APP_ID");
        OrderApi2.getAliPayParams(context, builder).subscribe(new Observer<BaseResponse<PayDataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<PayDataBean> response) {
                AliPayBean bean = new AliPayBean();
                bean.setFlag(response.getFlag());
                bean.setInfos(response.getInfos());
                bean.setData(response.getData());
                view.onAliPayInfo(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onPayRequestError();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
