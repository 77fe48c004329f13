/*
 * Holds a delegated property value: reads return the stored value, and writes first ask b whether
 * to accept the change. An accepted value is stored, then the three-argument a is called with the
 * old and new values. By default b accepts every change and that notification does nothing, so
 * subclasses override them to veto or observe writes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class qz5<V> implements tz5<Object, V> {
   public V a;

   @Override
   public V a(@Nullable Object thisRef, @NotNull m16<?> property) {
      iy5.e(property, "property");
      return this.a;
   }

   public void a(@NotNull m16<?> property, V oldValue, V newValue) {
      iy5.e(property, "property");
   }

   public boolean b(@NotNull m16<?> property, V oldValue, V newValue) {
      iy5.e(property, "property");
      return true;
   }

   @Override
   public void a(@Nullable Object thisRef, @NotNull m16<?> property, V value) {
      iy5.e(property, "property");
      V oldValue = this.a;
      if (!b(property, oldValue, value)) {
         return;
      }
      this.a = value;
      a(property, oldValue, value);
   }

   public qz5(V value) {
      this.a = value;
   }
}
