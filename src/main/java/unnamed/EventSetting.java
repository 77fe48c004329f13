/*
 * Holds one nullable TagSetting in an immutable object shaped like a Kotlin data class, where
 * constructors, copy helpers and component1 all read or build from that single field.
 */
package unnamed;

import com.pelvavex.mini.event.TagSetting;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 记录event的配置
 */
public final class EventSetting {
    /**
     * 自定义的标记
     */
    @Nullable
    public final TagSetting tagSetting;

    public EventSetting(@Nullable TagSetting tagSetting) {
        this.tagSetting = tagSetting;
    }

    @Nullable
    public final TagSetting getTagSettingValue() {
        return this.tagSetting;
    }

    /**
     * Bit 0 of mask marks the tag argument as omitted, so mask 1 yields a null tag whatever is
     * passed.
     */
    public EventSetting(TagSetting tagSetting, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : tagSetting);
    }

    public EventSetting(){
        this(null);
    }


    /**
     * With mask 1 the original's tag is kept, so copy(e, x, 1, null) returns a new setting with
     * e's tag, not x; the last parameter is never read.
     */
    public static EventSetting copy(EventSetting eventSetting, TagSetting tagSetting, int mask, Object i) {
        if ((mask & 1) != 0) {
            tagSetting = eventSetting.tagSetting;
        }
        return eventSetting.copy(tagSetting);
    }
    @Nullable
    public final TagSetting component1() {
        return this.tagSetting;
    }
    @NotNull
    public final EventSetting copy(@Nullable TagSetting tagSetting) {
        return new EventSetting(tagSetting);
    }


        @Override  // java.lang.Object
        @NotNull
        public String toString() {
            return "EventSetting(tag=" + tagSetting + ')';
        }

        @Override  // java.lang.Object
        public int hashCode() {
            TagSetting tagSetting = this.tagSetting;
            // A null tag hashes to 0.
            return tagSetting == null ? 0 : tagSetting.hashCode();
        }

        @Override  // java.lang.Object
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EventSetting)) {
                return false;
            }
            EventSetting eventSetting = (EventSetting) other;
            // Tags are compared with ==, by identity, so two null tags match.
            return this.tagSetting == eventSetting.tagSetting;
        }
    }
