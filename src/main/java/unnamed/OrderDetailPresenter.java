/*
 * Drives the order detail screen for one fixed order id, loading the order's details and
 * cancelling the order through two POST endpoints. Each request is a form with the single field
 * order_id. Both requests run on the IO scheduler and report on the Android main thread, showing
 * the loading state before sending and hiding it on any reply. Every subscription goes into one
 * CompositeDisposable, which onDestroy clears so that later replies are dropped.
 */
package unnamed;

import android.content.Context;

import com.pelvavex.module_order.bean.OrderDetailsBean;
import com.pelvavex.module_order.bean.OrderBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Loads one order's details and cancels it, reporting to the order detail screen.
 */
public class OrderDetailPresenter {

    /**
     * Both paths start with a slash, so Retrofit resolves them against the host of the base URL,
     * not its path.
     */
    public interface Service {
        @POST("/app_order_v1/order_get_info_2/")
        Observable<OrderDetailsBean> getOrderInfo(@Body FormBody body);

        @POST("/app_order_v1/cancel_order/")
        Observable<OrderBean> cancelOrder(@Body FormBody body);
    }

    public Context context;
    public OrderDetailView2 view;
    public String orderId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OrderDetailPresenter(Context context, OrderDetailView2 view, String orderId) {
        this.context = context;
        this.view = view;
        this.orderId = orderId;
    }

    public void onDestroy() {
        // clear disposes the held subscriptions but leaves the container usable, so the same
        // presenter can still send new requests afterwards.
        disposables.clear();
    }

    private Service service() {
        // The service is fetched from the app's repository manager on each request rather than
        // kept in a field.
        return AppComponents.get(context).repositoryManager().obtainService(Service.class);
    }

    private FormBody body() {
        // A null orderId is sent as an empty order_id field instead of passing null to the form
        // builder.
        return new FormBody.Builder().add("order_id", orderId == null ? "" : orderId).build();
    }

    public void requestOrderDetail() {
        view.showLoading();
        service().getOrderInfo(body()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderDetailsBean bean) {
                        view.hideLoading();
                        // Only flag "1" with data counts as found. For example, flag "0", or flag
                        // "1" with null data, both end in onBlankResult.
                        if ("1".equals(bean.getFlag()) && bean.getData() != null) {
                            view.onDetailLoaded(bean);
                        } else {
                            view.onBlankResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Any error is shown the same way as an order that was not found.
                        view.onBlankResult();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void cancelOrder() {
        view.showLoading();
        service().cancelOrder(body()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderBean bean) {
                        view.hideLoading();
                        // On flag "1" the screen gets the server's infos text as its message. Any
                        // other flag shows that same text as a toast and leaves the screen as it
                        // was.
                        if ("1".equals(bean.getFlag())) {
                            view.onCancelled(bean.getInfos());
                        } else {
                            ToastHelper.show(bean.getInfos());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Every request failure shows the same network-check toast, whatever the
                        // error.
                        ToastHelper.show("请检查网络连接情况！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
