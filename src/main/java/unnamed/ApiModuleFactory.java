/*
 * Builds ApiRepository instances for dependency injection from four providers. get() delegates to
 * injectAll, which creates a fresh repository and then fills its members through
 * ServiceMembersInjector, so every call returns a new, separately injected object.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModuleFactory implements InjectProvider<ApiRepository> {
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<ServiceStore> serviceStoreProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Cache2.Callback> callbackProvider;

    public ApiModuleFactory(Provider<Retrofit> retrofitProvider, Provider<ServiceStore> serviceStoreProvider, Provider<Application> applicationProvider, Provider<Cache2.Callback> callbackProvider) {
        this.retrofitProvider = retrofitProvider;
        this.serviceStoreProvider = serviceStoreProvider;
        this.applicationProvider = applicationProvider;
        this.callbackProvider = callbackProvider;
    }

    /**
     * Static entry point equal to the constructor; it stores the providers without resolving any
     * of them.
     */
    public static ApiModuleFactory create(Provider<Retrofit> retrofitProvider, Provider<ServiceStore> serviceStoreProvider, Provider<Application> applicationProvider, Provider<Cache2.Callback> callbackProvider) {
        return new ApiModuleFactory(retrofitProvider, serviceStoreProvider, applicationProvider, callbackProvider);
    }

    /**
     * Retrofit and ServiceStore are handed over wrapped by LazyWrapper rather than resolved here,
     * while the Application and callback providers are resolved at once with get(); the instance
     * must exist before any inject call.
     */
    public static ApiRepository injectAll(Provider<Retrofit> retrofitProvider, Provider<ServiceStore> serviceStoreProvider, Provider<Application> applicationProvider, Provider<Cache2.Callback> callbackProvider) {
        ApiRepository instance = newInstance();
        ServiceMembersInjector.injectRetrofit(instance, LazyWrapper.wrap(retrofitProvider));
        ServiceMembersInjector.injectService(instance, LazyWrapper.wrap(serviceStoreProvider));
        ServiceMembersInjector.injectApplication(instance, applicationProvider.get());
        ServiceMembersInjector.injectConfig(instance, callbackProvider.get());
        return instance;
    }

    public static ApiRepository newInstance() {
        return new ApiRepository();
    }

    @Override
    public ApiRepository get() {
        return injectAll(retrofitProvider, serviceStoreProvider, applicationProvider, callbackProvider);
    }
}
