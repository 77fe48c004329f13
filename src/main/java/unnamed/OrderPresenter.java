/*
 * Loads the first page of the user's orders for one status and hands them to an OrderView as row
 * beans. loadOrders posts a form with order_status and page 1 and subscribes on the IO scheduler.
 * It converts each Order_list entry into an OrderDeatailBean and routes the list by status through
 * post. A failure routes an empty list the same way, so a failed call still ends in a view
 * callback.
 */
package unnamed;

import android.content.Context;

import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.module_order.bean.OrderData;
import com.pelvavex.module_order.bean.OrderDeatailBean;
import com.pelvavex.module_order.bean.Order_list;
import com.pelvavex.module_order.view.OrderView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Loads the user's orders of one status ("0" unpaid, "1" paid, "4" cancelled) and posts them to
 * the order list screen as the rows its tabs show.
 */
public class OrderPresenter {

    public interface Service {
        @POST("/app_order_v1/order_get_list/")
        Observable<BaseResponse<OrderData>> getOrderList(@Body FormBody body);
    }

    public OrderView view;

    public OrderPresenter(OrderView view) {
        this.view = view;
    }

    public void loadOrders(Context context, String status) {
        // Only page 1 is requested here, so orders beyond the server's first page are not loaded.
        FormBody body = new FormBody.Builder().add("order_status", status).add("page", "1").build();
        AppComponents.get(context).repositoryManager().obtainService(Service.class).getOrderList(body)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<OrderData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<OrderData> response) {
                        // An unsuccessful response, missing data or a null order list all yield an
                        // empty list rather than skipping the callback.
                        List<OrderDeatailBean> rows = new ArrayList<>();
                        if (response.isSuccess() && response.getData() != null && response.getData().getOrder_list() != null) {
                            for (Order_list o : response.getData().getOrder_list()) {
                                // The constructor arguments are positional, so their order must
                                // match OrderDeatailBean's constructor.
                                rows.add(new OrderDeatailBean(o.getExpresslink(), o.getOrder_code(), o.getCourse_title(), o.getOrder_id(),
                                        o.getCourse_id(), o.getPay_fee(), o.isIs_package(), o.getHandout_status(), o.getRejectdata(), o.getIs_handout()));
                            }
                        }
                        post(status, rows);
                    }

                    @Override
                    public void onError(Throwable e) {
                        post(status, new ArrayList<>());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void post(String status, List<OrderDeatailBean> rows) {
        // Routing is by status string: "1" goes to postPaidOrders, "4" goes to postUnpaidOrders,
        // and every other value, including "0", goes to postAllOrders.
        if ("1".equals(status)) {
            view.postPaidOrders(rows);
        } else if ("4".equals(status)) {
            view.postUnpaidOrders(rows);
        } else {
            view.postAllOrders(rows);
        }
    }
}
