/*
 * Dependency-injection factory that builds a MessagePresenter from a provided ChatRepository.
 */
package unnamed;

import javax.inject.Provider;

public final class MessagePresenterFactory implements InjectProvider<MessagePresenter> {
    public final Provider<ChatRepository> provider;

    public MessagePresenterFactory(Provider<ChatRepository> provider) {
        this.provider = provider;
    }

    public static MessagePresenterFactory create(Provider<ChatRepository> provider) {
        return new MessagePresenterFactory(provider);
    }

    public static MessagePresenter newInstance(ChatRepository repository) {
        return new MessagePresenter(repository);
    }

    @Override
    public MessagePresenter get() {
        // Each call takes a repository from the provider and returns a new presenter rather than
        // reusing one.
        return newInstance(this.provider.get());
    }
}
