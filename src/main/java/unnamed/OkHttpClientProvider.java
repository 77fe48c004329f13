/*
 * Factory that builds an OkHttpClient by reading each of its seven inputs from a Provider when
 * get() is called and passing them, in a fixed order, to NetworkModule.provideOkHttpClient. The
 * result goes through InjectChecks.requireNonNull with a message about @Provides methods. The
 * static overloads let the same construction run without an instance.
 */
package unnamed;

import android.app.Application;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements InjectProvider<OkHttpClient> {
  public final Provider<Application> applicationProvider;

  public final Provider<NetworkModule.OkHttpConfigurator> configProvider;

  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<Interceptor> interceptorProvider;

  public final Provider<List<Interceptor>> interceptorsProvider;

  public final Provider<ClientExtraConfig> extraProvider;

  public final Provider<ExecutorService> executorProvider;

  /**
   * Each provider is kept, not called, so no dependency is obtained until get() runs.
   */
  public OkHttpClientProvider(Provider<Application> applicationProvider,
      Provider<NetworkModule.OkHttpConfigurator> configProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<ClientExtraConfig> extraProvider, Provider<ExecutorService> executorProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.extraProvider = extraProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Same as calling the constructor with the same arguments.
   */
  public static OkHttpClientProvider create(Provider<Application> applicationProvider,
      Provider<NetworkModule.OkHttpConfigurator> configProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<ClientExtraConfig> extraProvider, Provider<ExecutorService> executorProvider) {
    return new OkHttpClientProvider(applicationProvider, configProvider, builderProvider, interceptorProvider, interceptorsProvider, extraProvider, executorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Provider<Application> applicationProvider,
      Provider<NetworkModule.OkHttpConfigurator> configProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<ClientExtraConfig> extraProvider, Provider<ExecutorService> executorProvider) {
    // Every provider is queried on each call, so whether the client parts are shared or new
    // depends on those providers.
    return provideOkHttpClient(applicationProvider.get(), configProvider.get(), builderProvider.get(), interceptorProvider.get(), interceptorsProvider.get(), extraProvider.get(), executorProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(Application application,
      NetworkModule.OkHttpConfigurator config, OkHttpClient.Builder builder,
      Interceptor interceptor, List<Interceptor> interceptors, ClientExtraConfig extra,
      ExecutorService executorService) {
    // The message goes with the null check that guards against NetworkModule.provideOkHttpClient
    // returning null.
    return InjectChecks.requireNonNull(NetworkModule.provideOkHttpClient(application, config, builder, interceptor, interceptors, extra, executorService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // Each call builds through the module again; this class keeps no client of its own.
    return provideOkHttpClient(applicationProvider, configProvider, builderProvider, interceptorProvider, interceptorsProvider, extraProvider, executorProvider);
  }
}
