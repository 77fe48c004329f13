/*
 * Provider that builds a new RequestInterceptor on every get call. It pulls an HttpCache, an
 * HttpConfig and a log Level from three providers and passes each to RequestInterceptorInjector,
 * which sets it on the new instance. newInstance, unlike provideRequestInterceptor, returns an
 * interceptor with none of these values injected.
 */
package unnamed;

import com.pelvavex.itc_wx.coreframework.http.log.RequestInterceptor;

import javax.inject.Provider;

public final class RequestInterceptorFactory implements ProviderFactory<RequestInterceptor> {
    public final Provider<HttpCache> cacheProvider;
    public final Provider<HttpConfig> configProvider;
    public final Provider<RequestInterceptor.Level> levelProvider;

    public RequestInterceptorFactory(Provider<HttpCache> cacheProvider, Provider<HttpConfig> configProvider, Provider<RequestInterceptor.Level> levelProvider) {
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.levelProvider = levelProvider;
    }

    public static RequestInterceptorFactory create(Provider<HttpCache> cacheProvider, Provider<HttpConfig> configProvider, Provider<RequestInterceptor.Level> levelProvider) {
        return new RequestInterceptorFactory(cacheProvider, configProvider, levelProvider);
    }

    public static RequestInterceptor provideRequestInterceptor(Provider<HttpCache> cacheProvider, Provider<HttpConfig> configProvider, Provider<RequestInterceptor.Level> levelProvider) {
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        // Each provider's get runs once per call, in the order cache, config, level; the
        // interceptor itself is new each time, while the injected objects are whatever the
        // providers return.
        RequestInterceptorInjector.injectHttpCache(requestInterceptor, cacheProvider.get());
        RequestInterceptorInjector.injectHttpConfig(requestInterceptor, configProvider.get());
        RequestInterceptorInjector.injectPrintLevel(requestInterceptor, levelProvider.get());
        return requestInterceptor;
    }

    public static RequestInterceptor newInstance() {
        return new RequestInterceptor();
    }

    @Override
    public RequestInterceptor get() {
        return provideRequestInterceptor(this.cacheProvider, this.configProvider, this.levelProvider);
    }
}
