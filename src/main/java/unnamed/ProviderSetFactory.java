/*
 * Builds an unmodifiable set from single-value providers and collection providers, asking every
 * provider again on each get. Builder gathers the two provider lists, sized from expected counts,
 * and build hands them to a new factory; empty() returns one shared empty-set provider.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class ProviderSetFactory<T> implements InjectProvider<Set<T>> {
    public static final InjectProvider<Set<Object>> EMPTY_PROVIDER = InstanceFactory.create(Collections.emptySet());
    public final List<Provider<T>> providers;
    public final List<Provider<Collection<T>>> collectionProviders;

    public static <T> InjectProvider<Set<T>> empty() {
        // The shared empty-set provider is cast to the caller's element type.
        return (InjectProvider) EMPTY_PROVIDER;
    }

    public ProviderSetFactory(List<Provider<T>> list, List<Provider<Collection<T>>> list2) {
        this.providers = list;
        this.collectionProviders = list2;
    }

    public static <T> Builder<T> builder(int i, int i2) {
        return new Builder<>(i, i2);
    }

    @Override // javax.inject.Provider
    public Set<T> get() {
        // Collection providers are called first so their sizes, added to the single-provider
        // count, presize the hash set; e.g. two providers and collections of 3 and 0 elements give
        // a size of 5.
        int size = this.providers.size();
        List collections = new ArrayList<>(this.collectionProviders.size());
        int size2 = this.collectionProviders.size();
        for (int i = 0; i < size2; i++) {
            Collection<T> collection = this.collectionProviders.get(i).get();
            size += collection.size();
            collections.add(collection);
        }
        Set set = CollectionSizes.newHashSetWithSize(size);
        int size3 = this.providers.size();
        for (int i2 = 0; i2 < size3; i2++) {
            // Every value passes through NullChecks3.checkNotNull before insertion; equal values
            // from different providers collapse into one entry.
            set.add(NullChecks3.checkNotNull(this.providers.get(i2).get()));
        }
        int size4 = collections.size();
        for (int i3 = 0; i3 < size4; i3++) {
            for (Object obj : (Collection) collections.get(i3)) {
                set.add(NullChecks3.checkNotNull(obj));
            }
        }
        // The result is wrapped as unmodifiable before it is returned.
        return Collections.unmodifiableSet(set);
    }

    public static final class Builder<T> {
        public final List<Provider<T>> providers;
        public final List<Provider<Collection<T>>> providersOfCollection;

        /**
         * The counts only set starting capacities; more providers can still be added.
         */
        public Builder(int i, int i2) {
            this.providers = CollectionSizes.newArrayListWithCapacity(i);
            this.providersOfCollection = CollectionSizes.newArrayListWithCapacity(i2);
        }

        public Builder<T> addProvider(Provider<? extends T> provider) {
            this.providers.add((Provider<T>) provider);
            return this;
        }

        public ProviderSetFactory<T> build() {
            return new ProviderSetFactory<>(this.providers, this.providersOfCollection);
        }

        public Builder<T> addCollectionProvider(Provider<? extends Collection<? extends T>> provider) {
            this.providersOfCollection.add((Provider<Collection<T>>) provider);
            return this;
        }
    }
}
