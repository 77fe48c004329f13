/*
 * Supplies the request-logging level taken from ConfigModule.logLevel(). get(), provideLevel and
 * proxyProvideLevel form a straight chain of delegation with no caching, so each get() reads the
 * module again.
 */
package unnamed;

import com.pelvavex.itc_wx.coreframework.http.log.RequestInterceptor;

public final class LevelProvider implements InjectProvider<RequestInterceptor.Level> {

    public final ConfigModule configModule;

    public LevelProvider(ConfigModule configModule) {
        this.configModule = configModule;
    }

    public static LevelProvider create(ConfigModule configModule) {
        return new LevelProvider(configModule);
    }

    @Override
    public RequestInterceptor.Level get() {
        return provideLevel(this.configModule);
    }

    public static RequestInterceptor.Level provideLevel(ConfigModule configModule) {
        return proxyProvideLevel(configModule);
    }

    public static RequestInterceptor.Level proxyProvideLevel(ConfigModule configModule) {
        // The value goes through NullChecks3.checkNotNull with a message stating that null may not
        // be returned.
        return NullChecks3.checkNotNull(configModule.logLevel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
