/*
 * Calls two form-encoded POST endpoints of the address service: one with an empty body lists the
 * addresses, and one saves an edited address. Each public method builds its call, hands it to
 * request, and adapts the Result to the caller's callback type. The network call runs on the io
 * scheduler and callbacks run on the Android main thread.
 */
package unnamed;

import android.content.Context;

import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.module_address.bean.EditAddressParams;
import com.pelvavex.module_order.bean.GoodsAddressBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Loads the user's postal addresses and saves an edited one.
 */
public class GoodsAddressLoader {

    public interface Service {
        @POST("/app_user_v1/finduseraddress/")
        Observable<BaseResponse<List<GoodsAddressBean>>> findUserAddress(@Body FormBody body);

        @POST("/app_user_v1/saveuseraddress/")
        Observable<BaseResponse<Object>> saveUserAddress(@Body FormBody body);
    }

    /**
     * Looks up the Retrofit service through the app's repository manager on every call.
     */
    private static Service service(Context context) {
        return AppComponents.get(context).repositoryManager().obtainService(Service.class);
    }

    /**
     * Turns each response or error into one Result call. A successful response passes its data. A
     * failed one passes its flag as an int code with its infos. A transport error passes code -1
     * with the exception message.
     */
    private static <T> void request(Observable<BaseResponse<T>> call, Result<T> result) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<T> response) {
                if (response.isSuccess()) {
                    result.success(response.getData());
                } else {
                    int code;
                    try {
                        // The flag is text. One that is not a whole number, or is null, becomes
                        // -1; for example "404" gives 404 and "fail" gives -1.
                        code = Integer.parseInt(response.getFlag());
                    } catch (NumberFormatException e) {
                        code = -1;
                    }
                    result.failure(code, response.getInfos());
                }
            }

            @Override
            public void onError(Throwable e) {
                result.failure(-1, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private interface Result<T> {
        void success(T data);

        void failure(int code, String msg);
    }

    public static void loadAddresses(Context context, ApiCallback<List<GoodsAddressBean>> callback) {
        request(service(context).findUserAddress(new FormBody.Builder().build()), new Result<List<GoodsAddressBean>>() {
            public void success(List<GoodsAddressBean> data) {
                callback.onSuccess(data);
            }

            public void failure(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Sends the same request as the ApiCallback overload. DataCallback also gets onComplete after
     * either outcome, so a caller can end its loading state in one place.
     */
    public static void loadAddresses(Context context, DataCallback<List<GoodsAddressBean>> callback) {
        request(service(context).findUserAddress(new FormBody.Builder().build()), new Result<List<GoodsAddressBean>>() {
            public void success(List<GoodsAddressBean> data) {
                callback.onSuccess(data);
                callback.onComplete();
            }

            public void failure(int code, String msg) {
                callback.onFailure(code, msg);
                callback.onComplete();
            }
        });
    }

    public static void saveAddress(Context context, EditAddressParams params, ApiCallback callback) {
        FormBody body = new FormBody.Builder()
                .add("name", nn(params.getName()))
                .add("phone", nn(params.getPhone()))
                .add("province", nn(params.getProvince()))
                .add("city", nn(params.getCity()))
                .add("county", nn(params.getCounty()))
                .add("address", nn(params.getAddress()))
                .build();
        // Whatever data the save returns, typed Object, goes to a raw ApiCallback.
        request(service(context).saveUserAddress(body), new Result<Object>() {
            public void success(Object data) {
                callback.onSuccess(data);
            }

            public void failure(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Every form field passes through here, so a missing value is sent as an empty string and null
     * never reaches FormBody.Builder.add.
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
