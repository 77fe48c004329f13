/*
 * Assembles one flat array from a fixed number of slots, where each slot holds either a spread
 * array or nothing. add stores spread arrays in successive slots starting at size. toArray then
 * walks the slots in order: an empty slot contributes the plain value at the same index of values,
 * and a filled slot contributes all of its spread array. The result array must hold at least
 * getTotalSize elements. Subclasses supply sizeOf for their array type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpreadArrayBuilder<T> {
   public final int capacity;
   public int size;
   public final T[] elements;

   public SpreadArrayBuilder(int capacity) {
      this.capacity = capacity;
      // A generic array cannot be created directly, so an Object[] is cast to T[].
      T[] arrobject = (T[])new Object[this.capacity];
      this.elements = arrobject;
   }

   public final int getSize() {
      return this.size;
   }

   // Empty slots stand for single values and count as one.
   public final int getTotalSize() {
      int totalSize = 0;
      int index = 0;
      int lastIndex = this.capacity - 1;
      Object[] elements = this.elements;

      if (lastIndex >= 0) {
         while (true) {
            int resultSize = 1;

            if (elements[index] != null) {
               resultSize = this.sizeOf((T)elements[index]);
            }

            totalSize += resultSize;
            if (index == lastIndex) {
               break;
            }

            ++index;
         }
      }

      return totalSize;
   }

   public final void setSize(int size) {
      this.size = size;
   }

   public final void add(@NotNull T spreadArgument) {
      Intrinsics.checkNotNullParameter(spreadArgument, "spreadArgument");
      Object[] elements = this.elements;
      // There is no check beyond the array's own bound, so adding more than capacity items throws
      // ArrayIndexOutOfBoundsException.
      int i = this.size++;
      elements[i] = spreadArgument;
   }

   public abstract int sizeOf(@NotNull T spread);

   // Copies plain values and spread arrays in slot order into result.
   @NotNull
   public final T toArray(@NotNull T values, @NotNull T result) {
      Intrinsics.checkNotNullParameter(values, "values");
      Intrinsics.checkNotNullParameter(result, "result");
      int dstIndex = 0;
      int copyFrom = 0;
      int lastIndex = this.capacity - 1;
      Object[] elements = this.elements;
      if (lastIndex >= 0) {
         int index = 0;

         while (true) {
            Object spread = elements[index];
            int count;
            int spreadSize;
            if (spread != null) {
               // Before a spread is copied, the plain values from copyFrom up to this slot are
               // flushed. For example, with capacity 3 and a 2-element spread in slot 1, values[0]
               // goes to result[0] and the spread to result[1..2]. After the loop, values[2] goes
               // to result[3], giving 4 elements, which matches getTotalSize.
               if (copyFrom < index) {
                  count = index - copyFrom;
                  System.arraycopy(values, copyFrom, result, dstIndex, count);
                  dstIndex += count;
               }

               spreadSize = this.sizeOf((T)spread);
               // System.arraycopy accepts any array type, so T may be a primitive array such as
               // int[].
               System.arraycopy(spread, 0, result, dstIndex, spreadSize);
               dstIndex += spreadSize;
               copyFrom = index + 1;
            }

            if (index == lastIndex) {
               break;
            }

            ++index;
         }
      }

      if (copyFrom < this.capacity) {
         System.arraycopy(values, copyFrom, result, dstIndex, this.capacity - copyFrom);
      }

      return result;
   }

   public static void noop() {
   }
}
