/*
 * Supplies a list of ListItem from ItemModule.items(). get() calls provideList each time, which
 * asks the module afresh, with no caching here.
 */
package unnamed;

import java.util.List;

public final class ItemListProvider implements InjectProvider<List<ListItem>> {

    public final ItemModule module;

    public ItemListProvider(ItemModule module) {
        this.module = module;
    }

    public static ItemListProvider create(ItemModule module) {
        return new ItemListProvider(module);
    }

    public static List<ListItem> provideList(ItemModule module) {
        return NullChecks3.checkNotNull(module.items(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<ListItem> get() {
        return provideList(this.module);
    }
}
