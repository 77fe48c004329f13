/*
 * Wires the application's shared services together. A Builder collects an Application and a
 * ConfigModule, and initialize turns them into a graph of providers. In that graph the HTTP stack
 * (request interceptor, OkHttpClient, Retrofit), the API cache, the repository manager, the error
 * handler, image loading and the activity lifecycle objects each draw on providers set up before
 * them. Most settings come from ConfigModule, while the Application enters through one instance
 * provider. The accessors and inject hand out values by calling get() on those providers, so
 * values are requested only when a caller asks or when an AppDelegate is injected.
 */
package unnamed;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.base.delegate.AppDelegate;
import com.pelvavex.itc_wx.coreframework.http.log.RequestInterceptor;
import com.pelvavex.itc_wx.coreframework.integration.FragmentLifecycle;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.FragmentLifecycleForRxLifecycle;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponent implements CoreComponent {
    public Provider<ImageLoaderStrategy> imageLoaderStrategyProvider;
    public Provider<ImageLoader3> imageLoaderProvider;
    public Provider<Cache2<String, Object>> extrasProvider;
    public Provider<FragmentLifecycle> fragmentLifecycleProvider;
    public Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecyclesProvider;
    public Provider<ActivityLifecycle> activityLifecycleProvider;
    public Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleForRxLifecycleProvider;
    public Provider<RxActivityLifecycle> rxActivityLifecycleProvider;
    /**
     * Kept as the plain instance as well as inside applicationProvider; application() returns this
     * field directly.
     */
    public Application application;
    public Provider<Application> applicationProvider;
    public Provider<ImageLoader2> imageLoader2Provider;
    public Provider<NetworkModule.RetrofitConfigurator> retrofitConfiguratorProvider;
    public Provider<Retrofit.Builder> retrofitBuilderProvider;
    public Provider<NetworkModule.OkHttpConfigurator> okHttpConfiguratorProvider;
    public Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    public Provider<HttpHandler> httpHandlerProvider;
    public Provider<LogPrinter> logPrinterProvider;
    public Provider<RequestInterceptor.Level> printLevelProvider;
    public Provider<RequestInterceptor> requestInterceptorProvider;
    public Provider<List<Interceptor>> interceptorsProvider;
    public Provider<ExecutorService> executorServiceProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<HttpUrl> baseUrlProvider;
    public Provider<AppModule.GsonConfiguration> gsonConfigurationProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<NetworkModule.CacheConfigurator> cacheConfiguratorProvider;
    public Provider<File> cacheFileProvider;
    public Provider<File> apiCacheDirectoryProvider;
    public Provider<ApiCache> apiCacheProvider;
    public Provider<Cache2.Factory> cacheFactoryProvider;
    public Provider<RepositoryManagerImpl> repositoryManagerProvider;
    public Provider<ResponseErrorListener> responseErrorListenerProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Both setters must be called before build(); each stores its argument after passing it
     * through NullChecks3.checkNotNull.
     */
    public static final class Builder implements CoreComponent.Builder {
        public ConfigModule configModule;
        public Application application;

        public Builder() {
        }

        /**
         * Static accessors let initialize read the builder's fields; when reached through build(),
         * both are already known to be non-null.
         */
        public static Application getApplication(Builder builder) {
            return builder.application;
        }

        public static ConfigModule getConfigModule(Builder builder) {
            return builder.configModule;
        }

        @Override
        public Builder application(Application application) {
            this.application = NullChecks3.checkNotNull(application);
            return this;
        }

        @Override
        public CoreComponent build() {
            // ConfigModule is checked before Application, so with both missing the exception names
            // ConfigModule.
            if (this.configModule == null) {
                throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
            } else if (this.application != null) {
                return new AppComponent(this);
            } else {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
        }

        @Override
        public Builder configModule(ConfigModule configModule) {
            this.configModule = NullChecks3.checkNotNull(configModule);
            return this;
        }
    }

    public static CoreComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order is dependency order: each factory receives fields assigned above it, and
     * moving a line below its consumer would hand that consumer a null provider. For example,
     * requestInterceptorProvider needs httpHandlerProvider, logPrinterProvider and
     * printLevelProvider, and okHttpClientProvider in turn needs requestInterceptorProvider.
     */
    private void initialize(Builder builder) {
        this.application = Builder.getApplication(builder);
        // Every provider below that needs the Application shares this one instance provider.
        this.applicationProvider = InstanceProvider.create(Builder.getApplication(builder));
        this.imageLoader2Provider = SingletonProvider.wrap(ImageLoader2Factory.create(this.applicationProvider));
        // ConfigModule feeds the Retrofit and OkHttp configurators, HTTP handler, log printer, log
        // level, interceptor list, executor, base URL, Gson configuration, cache settings, error
        // listener and image loader strategy.
        this.retrofitConfiguratorProvider = SingletonProvider.wrap(RetrofitConfiguratorFactory.create(Builder.getConfigModule(builder)));
        this.retrofitBuilderProvider = SingletonProvider.wrap(RetrofitBuilderFactory.create());
        this.okHttpConfiguratorProvider = SingletonProvider.wrap(OkHttpConfiguratorFactory.create(Builder.getConfigModule(builder)));
        this.okHttpBuilderProvider = SingletonProvider.wrap(OkHttpBuilderFactory.create());
        this.httpHandlerProvider = SingletonProvider.wrap(HttpHandlerFactory.create(Builder.getConfigModule(builder)));
        this.logPrinterProvider = SingletonProvider.wrap(LogPrinterFactory.create(Builder.getConfigModule(builder)));
        this.printLevelProvider = SingletonProvider.wrap(LevelProvider.create(Builder.getConfigModule(builder)));
        // Request logging combines the HTTP handler, the log printer and the level that
        // LevelProvider reads from ConfigModule.logLevel().
        this.requestInterceptorProvider = SingletonProvider.wrap(RequestInterceptorFactory.create(this.httpHandlerProvider, this.logPrinterProvider, this.printLevelProvider));
        this.interceptorsProvider = SingletonProvider.wrap(InterceptorsFactory.create(Builder.getConfigModule(builder)));
        this.executorServiceProvider = SingletonProvider.wrap(ExecutorServiceFactory.create(Builder.getConfigModule(builder)));
        // The client is assembled from the OkHttp configurator and builder, the request
        // interceptor, the extra interceptor list, the HTTP handler and the executor; the same
        // httpHandlerProvider is also handed to the request interceptor.
        this.okHttpClientProvider = SingletonProvider.wrap(OkHttpClientProvider.create(this.applicationProvider, this.okHttpConfiguratorProvider, this.okHttpBuilderProvider, (Provider) this.requestInterceptorProvider, this.interceptorsProvider, this.httpHandlerProvider, this.executorServiceProvider));
        this.baseUrlProvider = SingletonProvider.wrap(BaseUrlFactory.create(Builder.getConfigModule(builder)));
        this.gsonConfigurationProvider = SingletonProvider.wrap(GsonConfigurationFactory.create(Builder.getConfigModule(builder)));
        this.gsonProvider = SingletonProvider.wrap(GsonFactory.create(this.applicationProvider, this.gsonConfigurationProvider));
        // Retrofit draws its client, base URL and Gson from the providers above; gsonProvider is
        // also passed to the API cache.
        this.retrofitProvider = SingletonProvider.wrap(RetrofitFactory.create(this.applicationProvider, this.retrofitConfiguratorProvider, this.retrofitBuilderProvider, this.okHttpClientProvider, this.baseUrlProvider, this.gsonProvider));
        this.cacheConfiguratorProvider = SingletonProvider.wrap(CacheConfiguratorFactory.create(Builder.getConfigModule(builder)));
        // The cache chain runs from cacheFile, to the API cache directory derived from it, to the
        // API cache, which also needs the cache configurator and Gson.
        this.cacheFileProvider = SingletonProvider.wrap(CacheFileFactory.create(Builder.getConfigModule(builder), this.applicationProvider));
        this.apiCacheDirectoryProvider = SingletonProvider.wrap(ApiCacheDirectoryFactory.create(this.cacheFileProvider));
        this.apiCacheProvider = SingletonProvider.wrap(ApiCacheFactory.create(this.applicationProvider, this.cacheConfiguratorProvider, this.apiCacheDirectoryProvider, this.gsonProvider));
        this.cacheFactoryProvider = SingletonProvider.wrap(CacheFactoryProvider.create(Builder.getConfigModule(builder), this.applicationProvider));
        // The repository manager joins the network side (Retrofit) with the cache side (API cache
        // and cache factory).
        this.repositoryManagerProvider = SingletonProvider.wrap(ApiModuleFactory.create(this.retrofitProvider, this.apiCacheProvider, this.applicationProvider, this.cacheFactoryProvider));
        this.responseErrorListenerProvider = SingletonProvider.wrap(ResponseErrorListenerFactory.create(Builder.getConfigModule(builder)));
        this.rxErrorHandlerProvider = SingletonProvider.wrap(RxErrorHandlerFactory.create(this.applicationProvider, this.responseErrorListenerProvider));
        this.imageLoaderStrategyProvider = SingletonProvider.wrap(ImageLoaderStrategyFactory.create(Builder.getConfigModule(builder)));
        this.imageLoaderProvider = SingletonProvider.wrap(ImageLoader3Factory.create(this.imageLoaderStrategyProvider));
        // Extras are produced from the same cacheFactoryProvider that cacheFactory() returns from.
        this.extrasProvider = SingletonProvider.wrap(ExtrasFactory.create(this.cacheFactoryProvider));
        this.fragmentLifecycleProvider = SingletonProvider.wrap(FragmentLifecycleProvider.getInstance());
        this.fragmentLifecyclesProvider = SingletonProvider.wrap(FragmentCallbacksProvider.getInstance());
        // DelegateFactory resolves the image loader, Application and extras when it builds the
        // ActivityLifecycle, and passes the two fragment lifecycle providers on through
        // SingletonProvider.lazy.
        this.activityLifecycleProvider = SingletonProvider.wrap(DelegateFactory.create(this.imageLoader2Provider, this.applicationProvider, this.extrasProvider, (Provider) this.fragmentLifecycleProvider, this.fragmentLifecyclesProvider));
        this.fragmentLifecycleForRxLifecycleProvider = SingletonProvider.wrap(RxFragmentLifecycleFactory.create());
        this.rxActivityLifecycleProvider = SingletonProvider.wrap(RxActivityLifecycleFactory.create(this.fragmentLifecycleForRxLifecycleProvider));
    }

    /**
     * Calling get() here asks the activity lifecycle and Rx activity lifecycle providers for
     * values at injection time, which in turn makes DelegateFactory request the image loader,
     * Application and extras.
     */
    private AppDelegate injectAppDelegate(AppDelegate appDelegate) {
        AppDelegateInjector.injectActivityLifecycle(appDelegate, this.activityLifecycleProvider.get());
        AppDelegateInjector.injectRxActivityLifecycle(appDelegate, this.rxActivityLifecycleProvider.get());
        return appDelegate;
    }

    /**
     * build() is the path that checks that both inputs are set before this runs.
     */
    public AppComponent(Builder builder) {
        initialize(builder);
    }

    @Override
    public ImageLoader2 imageLoader2() {
        return this.imageLoader2Provider.get();
    }

    /**
     * Returns the stored instance rather than going through applicationProvider.
     */
    @Override
    public Application application() {
        return this.application;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return this.okHttpClientProvider.get();
    }

    @Override
    public Cache2.Factory cacheFactory() {
        return this.cacheFactoryProvider.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return this.rxErrorHandlerProvider.get();
    }

    @Override
    public File cacheFile() {
        return this.cacheFileProvider.get();
    }

    @Override
    public RepositoryManager repositoryManager() {
        return this.repositoryManagerProvider.get();
    }

    /**
     * Fills the delegate's activity lifecycle and Rx activity lifecycle; injectAppDelegate returns
     * the same delegate, which is not used here.
     */
    @Override
    public void inject(AppDelegate appDelegate) {
        injectAppDelegate(appDelegate);
    }

    @Override
    public Gson gson() {
        return this.gsonProvider.get();
    }

    @Override
    public ImageLoader3 imageLoader() {
        return this.imageLoaderProvider.get();
    }

    @Override
    public Cache2<String, Object> extras() {
        return this.extrasProvider.get();
    }

    @Override
    public ExecutorService executorService() {
        return this.executorServiceProvider.get();
    }
}
