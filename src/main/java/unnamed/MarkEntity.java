/*
 * Holds a tag text and a sell-point flag, and maps the flag to a background drawable and a text
 * color. The other members follow the Kotlin data-class pattern. They give component getters,
 * copy, a mask-driven copy$default, and equals, hashCode and toString over both fields.
 */
package unnamed;

import android.graphics.Color;

import com.dalrotia.cp_product.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarkEntity {
        @NotNull
        public String content;

        public boolean sellPoint;

        @NotNull
        public final String getContent() {
            return this.content;
        }

        public final void setContent(@NotNull String content) {
            // A null argument throws here instead of being stored.
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
        }

        public final boolean isSellPoint() {
            return this.sellPoint;
        }

        public final void setSellPoint(boolean sellPoint) {
            this.sellPoint = sellPoint;
        }

        public final int getBackgroundRes() {
            // true selects the gray background and false the orange one.
            return this.sellPoint ? R.drawable.shape_product_solid_gray_bg  : R.drawable.shape_product_solid_orange_bg;
        }

    public final int getTextColor() {
        int color;
        if (this.sellPoint) {
            // The flag picks between two hex colors, which are parsed on every call.
            color = Color.parseColor("#e60012");
        } else {
            color = Color.parseColor("#f87012");
        }

        return color;
    }

    public MarkEntity(@NotNull String content, boolean isSell_point) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.sellPoint = isSell_point;
    }

    public MarkEntity(String content, boolean isSell_point, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces content with "" and bit 2 replaces the flag with true. Mask 3 from
        // the no-arg constructor therefore gives content "" and sellPoint true.
        this((mask & 1) != 0 ? "" : content, (mask & 2) != 0 ? true : isSell_point);
    }

    public MarkEntity() {
        this((String)null, false, 3, (DefaultConstructorMarker)null);
    }

    @NotNull
    public final String component1() {
        return this.content;
    }

    public final boolean component2() {
        return this.sellPoint;
    }

    @NotNull
    public final MarkEntity copy(@NotNull String content, boolean isSell_point) {
        Intrinsics.checkNotNullParameter(content, "content");
        return new MarkEntity(content, isSell_point);
    }

    /**
     * A set mask bit keeps the entity's own value instead of the argument: bit 1 for content, bit
     * 2 for the flag. Mask 2 with "new" copies to content "new" with the original flag.
     */
    public static MarkEntity copy$default(MarkEntity entity, String content, boolean isSell_point, int mask, Object marker) {
        if ((mask & 1) != 0)  {
            content = entity.content;
        }
        if ((mask & 2) != 0) {
            isSell_point = entity.sellPoint;
        }
        return entity.copy(content, isSell_point);
    }


    @Override
    public boolean equals(@Nullable Object other) {
        // Same reference is equal at once; otherwise both fields must match.
        if (this != other) {
            if (other instanceof MarkEntity) {
                MarkEntity entity = (MarkEntity)other;
                if (Intrinsics.areEqual((Object) this.content, (Object) entity.content) && this.sellPoint == entity.sellPoint) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String content = this.content;
        // content hash times 31, plus 1 when the flag is true. "a" with true gives 97*31+1 = 3008.
        int result = (content != null ? content.hashCode() : 0) * 31;
        return result + (this.sellPoint ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "MarkEntity(content=" + this.content + ", isSell_point=" + this.sellPoint + ")";
    }
}
