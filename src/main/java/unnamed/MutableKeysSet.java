/*
 * Set view over the keys of an xr5 map. Size, emptiness, membership, iteration, clearing and
 * removal all go straight to backing, so removals through the set change the map and the set
 * reflects the map's current keys. add and addAll always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class MutableKeysSet<E> extends mp5<E> implements Set<E>, hz5 {
   public final xr5<E, ?> backing;

   @Override
   public int a() {
      // a() reports the number of keys held by backing.
      return this.backing.size();
   }

   @Override
   public void clear() {
      this.backing.clear();
   }

   @Override
   public boolean isEmpty() {
      return this.backing.isEmpty();
   }

   @Override
   public boolean contains(Object element) {
      return this.backing.containsKey(element);
   }

   @Override
   @NotNull
   public Iterator<E> iterator() {
      return this.backing.i();
   }

   @Override
   public boolean add(E element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean remove(Object element) {
      // backing.c returns an int; any non-negative value counts as a removal, so a negative one
      // means nothing was removed. The cast to E is unchecked.
      return this.backing.c((E) element) >= 0;
   }

   @Override
   public boolean addAll(@NotNull Collection<? extends E> elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean retainAll(@NotNull Collection<? extends Object> elements) {
      // backing.c() is called first on each bulk call, before the inherited retainAll or removeAll
      // logic runs.
      this.backing.c();
      return super.retainAll(elements);
   }

   @Override
   public boolean removeAll(@NotNull Collection<? extends Object> elements) {
      this.backing.c();
      return super.removeAll(elements);
   }

   public MutableKeysSet(@NotNull xr5<E, ?> backing) {
      super();
      this.backing = backing;
   }
}
