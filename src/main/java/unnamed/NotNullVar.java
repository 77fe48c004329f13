/*
 * Kotlin property delegate that holds one non-null value and refuses reads before the first write.
 * getValue throws IllegalStateException naming the property, for example "Property token should be
 * initialized before get.". setValue rejects a null value or a null property.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class NotNullVar<T> implements ReadWriteProperty<Object, T> {
   public T value;

   @Override
   @NotNull
   public T getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
      Intrinsics.checkNotNullParameter(property, "property");
      // The field is read once into a local, so the null check and the return use the same
      // reference.
      T current = this.value;
      if (current == null) {
         StringBuilder message = new StringBuilder();
         message.append("Property ");
         message.append(property.getName());
         message.append(" should be initialized before get.");
         throw new IllegalStateException(message.toString());
      } else {
         return current;
      }
   }

   @Override
   public void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, @NotNull T value) {
      Intrinsics.checkNotNullParameter(property, "property");
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }
}
