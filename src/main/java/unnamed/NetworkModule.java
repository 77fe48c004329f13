/*
 * Dagger module that builds the networking stack as singletons. The OkHttpClient gets timeouts,
 * interceptors and a dispatcher backed by the injected executor. Retrofit is built on that client
 * with the base URL, an RxJava2 call adapter and a Gson converter. RxCache is persisted in a cache
 * subdirectory, and an RxErrorHandler is also provided. Optional configurator hooks, injected as
 * nullable, can adjust the Retrofit and OkHttp builders or supply a replacement RxCache.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.http.log.RequestInterceptor;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger2 用来配置框架网络请求的配置信息 {@link Module} 的实现类
 */
@Module
public abstract class NetworkModule {
    /**
     * Used for both connect and read timeouts of the OkHttp client; the write timeout is not set
     * here.
     */
    public static final int TIMEOUT_SECONDS = 10;

    /**
     * Binds RequestInterceptor as the single Interceptor that provideOkHttpClient adds as a
     * network interceptor.
     */
    @Binds
    public abstract Interceptor bindInterceptor(RequestInterceptor requestInterceptor);

    //用于返回自定义客户端的 Retrofit
    @Singleton
    @Provides
    public static Retrofit provideRetrofit(Application application, @Nullable RetrofitConfigurator configurator, Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        // Base URL and client are set before the configurator runs, so the configurator can
        // replace either.
        builder.baseUrl(httpUrl)
                .client(client);

        // The RxJava2 adapter and Gson converter are added after this hook, so any factories the
        // configurator adds come first and Retrofit consults them before these defaults.
        if (configurator != null) {
            configurator.configure(application, builder);
        }

        //使用 Rxjava2 适配器
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));

        return builder.build();
    }

    //用于创建 Retrofit.Builder
    @Singleton
    @Provides
    public static Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    //用于返回自定义客户端的 OkHttpClient
    @Singleton
    @Provides
    public static OkHttpClient provideOkHttpClient(Application application, @Nullable OkHttpConfigurator configurator,
                                            OkHttpClient.Builder builder,
                                            Interceptor interceptor,
                                            @Nullable List<Interceptor> interceptors,
                                            @Nullable final HttpRequestBeforeListener listener, ExecutorService executorService) {
        // As a network interceptor, RequestInterceptor sees each actual network request, including
        // redirects, unlike the application interceptors added below.
        builder
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS,TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor);

        if (listener != null) {
            // Added first among the application interceptors: the request the listener returns
            // replaces the original before the chain proceeds.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return chain.proceed(listener.onHttpRequestBefore(chain, chain.request()));
                }
            });
        }

        if (interceptors != null) {
            // Extra interceptors are added in list order after the listener's, so they receive the
            // request the listener produced.
            for (Interceptor i : interceptors) {
                builder.addInterceptor(i);
            }
        }

        // Asynchronous calls run on the injected ExecutorService instead of OkHttp's default
        // thread pool.
        builder.dispatcher(new Dispatcher(executorService));

        // Runs last, so the configurator can override the timeouts and dispatcher set above and
        // append further interceptors.
        if (configurator != null) {
            configurator.configure(application, builder);
        }

        return builder.build();
    }

    //用于创建 OkHttpClient.Builder
    @Singleton
    @Provides
    public static OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    public static RxCache provideRxCache(Application application, @Nullable RxCacheConfigurator configurator, @Named("RxCacheDirectory") File cacheDirectory, Gson gson) {
        RxCache.Builder builder = new RxCache.Builder();
        // A non-null RxCache from the configurator is used as is. Otherwise the same builder,
        // including anything the configurator set on it, persists to cacheDirectory using Gson
        // through GsonSpeaker.
        RxCache rxCache = configurator != null ? configurator.configureRxCache(application, builder) : null;
        return rxCache == null ? builder.persistence(cacheDirectory, new GsonSpeaker(gson)) : rxCache;
    }

    @Singleton
    @Provides
    @Named("RxCacheDirectory")
    public static File provideRxCacheDirectory(File cacheDir) {
        // Whatever FileUtils.createDirectory returns for this RxCache subdirectory is what gets
        // injected under the RxCacheDirectory name.
        File cacheDirectory = new File(cacheDir, "RxCache");
        return FileUtils.createDirectory(cacheDirectory);
    }

    //返回 RxErrorHandler 用于处理请求错误
    @Singleton
    @Provides
    public static RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener responseErrorListener) {
        // Errors routed through this handler are reported to the injected ResponseErrorListener.
        return RxErrorHandler
                .builder()
                .with(application)
                .responseErrorListener(responseErrorListener)
                .build();
    }

    /**
     * Edits the Retrofit builder after the base URL and client are set, but before the default
     * factories are added.
     */
    public interface RetrofitConfigurator {
        void configure(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    /**
     * Edits the OkHttp builder after the timeouts, interceptors and dispatcher are already in
     * place.
     */
    public interface OkHttpConfigurator {
        void configure(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /**
     * Return a built RxCache to use it directly, or null to let the module build the default
     * persistent cache from the same builder.
     */
    public interface RxCacheConfigurator {
        RxCache configureRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}
