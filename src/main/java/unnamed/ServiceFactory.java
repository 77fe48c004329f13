/*
 * Injection factory for ChatService. get() resolves all four providers on each call and passes the
 * results, in constructor order, to a new ChatService, so no instance is cached here. create is a
 * static shortcut for the constructor and resolves nothing.
 */
package unnamed;

import javax.inject.Provider;

public final class ServiceFactory implements InjectProvider<ChatService> {
    public final Provider<CacheStore> cacheStoreProvider;
    public final Provider<ChatRepository> chatRepositoryProvider;
    public final Provider<ChatClient> chatClientProvider;
    /**
     * Supplies the single String argument that the ChatService constructor takes last.
     */
    public final Provider<String> stringProvider;

    public ServiceFactory(Provider<CacheStore> cacheStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatClient> chatClientProvider, Provider<String> stringProvider) {
        this.cacheStoreProvider = cacheStoreProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.chatClientProvider = chatClientProvider;
        this.stringProvider = stringProvider;
    }

    public static ServiceFactory create(Provider<CacheStore> cacheStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatClient> chatClientProvider, Provider<String> stringProvider) {
        return new ServiceFactory(cacheStoreProvider, chatRepositoryProvider, chatClientProvider, stringProvider);
    }

    @Override
    public ChatService get() {
        return new ChatService(cacheStoreProvider.get(), chatRepositoryProvider.get(), chatClientProvider.get(), stringProvider.get());
    }
}
