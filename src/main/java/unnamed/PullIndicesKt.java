/*
 * Copies the elements at the given positions of a list into a new list, in index order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PullIndicesKt {
    /**
     * 对List特定元素个数取值操作
     */
    @NotNull
    public static final <T> List<T> pullIndices(@NotNull List<? extends T> list, @NotNull int[] indices) {
        List<T> subList = new ArrayList<>();
        for (int index : indices) {
            // Duplicate indices repeat elements; for example, [a, b, c] with indices [2, 0, 2]
            // gives [c, a, c].
            subList.add(list.get(index));
        }
        return subList;
    }
}
