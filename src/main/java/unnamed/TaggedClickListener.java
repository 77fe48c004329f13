package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\"\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00012\b\b\u0002\u0010\u0007\u001a\u00020\bH&\u00a8\u0006\t",
        d2 = {"Lcom/dalrotia/cp_product/ClickCallback;", "", "onClick", "", "tag", "", "urlObj", "pos", "", "component_product_release"},
        k = 1,
        mv = {1, 4, 2}
)
public interface TaggedClickListener {

    void onClick(@NotNull String tag, @NotNull Object urlObj, int pos);

    final class DefaultImpls {

        // Bit 4 of the mask means pos was omitted and defaults to 0.
        public static void onClick(TaggedClickListener listener, String tag, Object urlObj, int pos, int mask, Object superCall) {
            if(superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onClick");
            } else {
                if((mask & 4) != 0) {
                    pos = 0;
                }

                listener.onClick(tag, urlObj, pos);
            }
        }
    }
}
