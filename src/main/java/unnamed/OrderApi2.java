/*
 * Retrofit service of five POST endpoints, with static wrappers that each build the caller's form,
 * obtain the service from the app's repository manager and pass the call through onMain. Every
 * result is a cold Observable: the request is sent on subscribe and its result arrives on the main
 * thread.
 */
package unnamed;

import android.content.Context;

import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.module_order.bean.GoodsAddressBean;
import com.pelvavex.module_order.bean.PayDataBean;
import com.pelvavex.module_order.bean.TicketInfoBean;
import com.pelvavex.module_order.bean.WeChatDataBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The order requests of the course SDK: coupons usable for an order, the user's addresses,
 * placing the order, and the WeChat / Alipay parameters to pay it.
 */
public class OrderApi2 {

    public interface Service {
        @POST("/app_coupon_v1/coupon_get_list/")
        Observable<BaseResponse<TicketInfoBean>> getCourseTickets(@Body FormBody body);

        @POST("/app_user_v1/finduseraddress/")
        Observable<BaseResponse<List<GoodsAddressBean>>> getGoodsAddress(@Body FormBody body);

        /**
         * Returns the raw ResponseBody rather than a BaseResponse, so the caller must read, parse
         * and close the body itself.
         */
        @POST("/app_order_v1/order_add_2/")
        Observable<ResponseBody> submitOrder(@Body FormBody body);

        @POST("/app_pay/get_wechat_pay_info/")
        Observable<BaseResponse<WeChatDataBean>> getWeChatPayInfo(@Body FormBody body);

        @POST("/app_pay/get_alipay_info/")
        Observable<BaseResponse<PayDataBean>> getAliPayParams(@Body FormBody body);
    }

    private static Service service(Context context) {
        // The service is requested on each call; whether it is cached is up to the repository
        // manager.
        return AppComponents.get(context).repositoryManager().obtainService(Service.class);
    }

    private static <T> Observable<T> onMain(Observable<T> observable) {
        // subscribeOn io runs the request off the main thread, and observeOn hands results and
        // errors back to the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse<TicketInfoBean>> getCourseTickets(Context context, FormBody.Builder params) {
        // params.build() runs here, so later edits to the builder do not change this request.
        return onMain(service(context).getCourseTickets(params.build()));
    }

    public static Observable<BaseResponse<List<GoodsAddressBean>>> getGoodsAddress(Context context, FormBody.Builder params) {
        return onMain(service(context).getGoodsAddress(params.build()));
    }

    public static Observable<ResponseBody> submitOrder(Context context, FormBody.Builder params) {
        return onMain(service(context).submitOrder(params.build()));
    }

    public static Observable<BaseResponse<WeChatDataBean>> getWeChatPayInfo(Context context, FormBody.Builder params) {
        return onMain(service(context).getWeChatPayInfo(params.build()));
    }

    public static Observable<BaseResponse<WeChatDataBean>> getWeChatPayParams(Context context, FormBody.Builder params) {
        // Same endpoint and result as getWeChatPayInfo.
        return getWeChatPayInfo(context, params);
    }

    public static Observable<BaseResponse<PayDataBean>> getAliPayParams(Context context, FormBody.Builder params) {
        return onMain(service(context).getAliPayParams(params.build()));
    }
}
