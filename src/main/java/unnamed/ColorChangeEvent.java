/*
 * Immutable event holding a single position value, shaped like a Kotlin data class: equality, hash
 * and copy all depend on currentPos alone.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 切换发送显示颜色事件
 */
public final class ColorChangeEvent {

    /**
     * 当前位置
     */
    public final int currentPos;

    public ColorChangeEvent() {
        this(0);
    }

    public ColorChangeEvent(int currentPos) {
        this.currentPos = currentPos;
    }

    public final int getCurrentPos() {
        return this.currentPos;
    }

    /**
     * Default-argument constructor: when bit 1 of mask is set, currentPos falls back to 0, so mask
     * 1 with 7 gives 0. The marker only separates this signature from the others.
     */
    public ColorChangeEvent(int currentPos, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : currentPos);
    }

    public static /* synthetic */ ColorChangeEvent copy$default(ColorChangeEvent colorChangeEvent, int currentPos, int mask, Object obj) {
        // With bit 1 of mask set, the source event's currentPos is kept instead of the passed
        // value.
        if ((mask & 1) != 0) {
            currentPos = colorChangeEvent.currentPos;
        }
        return colorChangeEvent.copy(currentPos);
    }

    public final int component1() {
        return this.currentPos;
    }

    @NotNull
    public final ColorChangeEvent copy(int currentPos) {
        return new ColorChangeEvent(currentPos);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorChangeEvent)) {
            return false;
        }
        return this.currentPos == ((ColorChangeEvent) obj).currentPos;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.currentPos);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints as EventChangeColor(currentPos=N).
        return "EventChangeColor(currentPos=" + this.currentPos + ")";
    }
}
