/*
 * Lets a caller use its own Retrofit service interface on the shared client. Converter factories
 * are collected first; build creates a Retrofit on the global base URL and OkHttp client with an
 * RxJava2 call adapter; create returns the service; and call moves an Observable from it onto the
 * usual threads.
 */
package lib_smart_http.request;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import unnamed.SmartHttp;

/**
 * 调用方自带 Retrofit 接口的请求：build() 之后 create 出接口，call 执行接口返回的 Observable。
 */
public class CustomRequest {
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private Retrofit retrofit;

    public CustomRequest addConverterFactory(Converter.Factory factory) {
        // Factories are registered in the order added, and Retrofit tries them in that order.
        converterFactories.add(factory);
        return this;
    }

    public CustomRequest build() {
        // Must run before create, which otherwise finds retrofit null. Retrofit rejects a base URL
        // that is empty or does not end in a slash.
        SmartHttp http = SmartHttp.getInstance();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(http.getBaseUrl())
                .client(http.getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        retrofit = builder.build();
        return this;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> Observable<T> call(Observable<T> observable) {
        // Only sets the schedulers; nothing is sent until the returned Observable is subscribed.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
