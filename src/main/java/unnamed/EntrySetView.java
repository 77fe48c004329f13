/*
 * A set view of map entries that holds no data of its own. Size, emptiness, clearing, bulk
 * containment, iteration and the single-element checks are all forwarded to the backing xr5
 * object. Adding is rejected. removeAll and retainAll first call backing.c() and then fall through
 * to the superclass's bulk logic.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EntrySetView<K, V> extends ur5<Map.Entry<K,V>, K, V> {
    @NotNull
    public final xr5<K, V> backing;

    @Override
    public int a() {
        return this.backing.size();
    }

    @Override
    public boolean addAll(@NotNull Collection<? extends Map.Entry<K, V>> elements) {
        // The view can't grow: add and addAll throw on any input, including an empty collection.
        throw new UnsupportedOperationException();
    }

    @NotNull
    public final xr5<K, V> getBacking() {
        return this.backing;
    }

    @Override
    public boolean c(@NotNull Map.Entry element) {
        return this.backing.b(element);
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean containsAll(@NotNull Collection<? extends Object> elements) {
        return this.backing.a(elements);
    }

    @Override
    public boolean add(@NotNull Map.Entry<K, V> element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    @NotNull
    public Iterator<Map.Entry<K, V>> iterator() {
        return this.backing.d();
    }

    @Override
    public boolean removeAll(@NotNull Collection<? extends Object> elements) {
        // backing.c() runs before the inherited bulk removal, and retainAll below uses the same
        // order.
        this.backing.c();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(@NotNull Collection<? extends Object> elements) {
        this.backing.c();
        return super.retainAll(elements);
    }

    @Override
    public boolean b(@NotNull Map.Entry<? extends K, ? extends V> element) {
        return this.backing.a(element);
    }

    /**
     * Only the reference is stored, so later changes to the backing show through this view.
     */
    public EntrySetView(@NotNull xr5<K, V> backing) {
        super();
        this.backing = backing;
    }
}
