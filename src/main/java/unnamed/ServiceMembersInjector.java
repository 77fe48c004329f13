/*
 * Fills the retrofit, service, application and config fields of a ServiceRepository from four
 * providers held since construction. injectMembers wraps the Retrofit and ServiceClient providers
 * with DoubleCheck.lazy, so their get is not called during injection. The Application and config
 * providers are called right away and their results stored. Each static inject method assigns one
 * field directly and can be used without an injector instance, and create is a plain factory for
 * the constructor.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.Lazy;
import dagger.MembersInjector;

public final class ServiceMembersInjector implements MembersInjector<ServiceRepository> {

    public final Provider<Retrofit> retrofitProvider;
    public final Provider<ServiceClient> serviceProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Cache2.Config> configProvider;

    public ServiceMembersInjector(Provider<Retrofit> retrofitProvider, Provider<ServiceClient> serviceProvider, Provider<Application> applicationProvider, Provider<Cache2.Config> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.serviceProvider = serviceProvider;
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
    }

    public static void injectService(ServiceRepository instance, Lazy<ServiceClient> service){
        instance.service = service;
    }


    public static MembersInjector<ServiceRepository> create(Provider<Retrofit> retrofitProvider, Provider<ServiceClient> serviceProvider, Provider<Application> applicationProvider, Provider<Cache2.Config> configProvider) {
        return new ServiceMembersInjector(retrofitProvider, serviceProvider, applicationProvider, configProvider);
    }

    @Override
    public void injectMembers(ServiceRepository instance) {
        injectRetrofit(instance, DoubleCheck.lazy(retrofitProvider));
        injectService(instance, DoubleCheck.lazy(serviceProvider));
        // These two providers are queried on every injectMembers call, so each injected repository
        // receives whatever instance the provider returns at that moment.
        injectApplication(instance, applicationProvider.get());
        injectConfig(instance, configProvider.get());
    }

    public static void injectRetrofit(ServiceRepository instance, Lazy<Retrofit> retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectApplication(ServiceRepository instance, Application application) {
        instance.application = application;
    }

    public static void injectConfig(ServiceRepository instance, Cache2.Config config) {
        instance.config = config;
    }
}
