/*
 * Factory that builds a new ChatDispatcher on every get() from a CacheStore and a ChatRepository,
 * each taken from its Provider at that moment.
 */
package unnamed;

import javax.inject.Provider;

public final class CacheRepositoryFactory implements InjectProvider<ChatDispatcher> {
  public final Provider<CacheStore> cacheProvider;

  public final Provider<ChatRepository> apiProvider;

  public CacheRepositoryFactory(Provider<CacheStore> cacheProvider,
      Provider<ChatRepository> apiProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  public static CacheRepositoryFactory create(Provider<CacheStore> cacheProvider,
      Provider<ChatRepository> apiProvider) {
    return new CacheRepositoryFactory(cacheProvider, apiProvider);
  }

  @Override
  public ChatDispatcher get() {
    // Argument order is the cache first, then the repository, as the ChatDispatcher constructor
    // takes them.
    return new ChatDispatcher(cacheProvider.get(), apiProvider.get());
  }
}
