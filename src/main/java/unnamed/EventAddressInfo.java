/*
 * Immutable value holder pairing a required address entity with an int type, an optional tag and
 * an int position. The component methods return the fields in declaration order. Both copy methods
 * and the masked constructor fill in left-out arguments: defaults for the constructor, the source
 * instance's values for the static copy. equals and hashCode both use all four fields, so two
 * instances with the same values match in a hash set.
 */
package unnamed;

import com.pelvavex.mini.model.data.AddressShopEntity;
import com.pelvavex.mini.model.data.EmptyTag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventAddressInfo {
    @NotNull
    public final AddressShopEntity entity;
    public final int type;

    @Nullable
    public final EmptyTag tag;
    public final int position;

    @NotNull
    public final AddressShopEntity getEntity() {
        return this.entity;
    }

    public final int getType() {
        return this.type;
    }

    @Nullable
    public final EmptyTag getTag() {
        return this.tag;
    }

    public final int getPosition() {
        return this.position;
    }

    public EventAddressInfo(@NotNull AddressShopEntity entity, int type, @Nullable EmptyTag tag, int position) {
        iy5.e(entity, "entity");
        this.entity = entity;
        this.type = type;
        this.tag = tag;
        this.position = position;
    }

    /**
     * Each set mask bit replaces one argument with a default: 2 gives type 0, 4 gives a null tag,
     * 8 gives position 0. Bit 1 is not checked, so entity always passes through. For example, mask
     * 6 keeps entity and position but uses type 0 and no tag.
     */
    public EventAddressInfo(AddressShopEntity entity, int type, EmptyTag tag, int position, int mask, xx5 constructorMarker) {
        this(entity, (mask & 2) != 0 ? 0 : type, (mask & 4) != 0 ? null : tag, (mask & 8) != 0 ? 0 : position);
    }

    @NotNull
    public final AddressShopEntity component1() {
        return this.entity;
    }

    public final int component2() {
        return this.type;
    }

    @Nullable
    public final EmptyTag component3() {
        return this.tag;
    }

    public final int component4() {
        return this.position;
    }

    @NotNull
    public final EventAddressInfo copy(@NotNull AddressShopEntity entity, int type, @Nullable EmptyTag tag, int position) {
        iy5.e(entity, "entity");
        return new EventAddressInfo(entity, type, tag, position);
    }

    /**
     * Each set mask bit takes that field from entityInstance instead of the argument: 1 entity, 2
     * type, 4 tag, 8 position. For example, mask 13 keeps everything but type, which comes from
     * the argument.
     */
    public static EventAddressInfo copy(EventAddressInfo entityInstance, AddressShopEntity entity, int type, EmptyTag tag, int position, int mask, Object copyState) {
        if ((mask & 1) != 0) {
            entity = entityInstance.entity;
        }

        if ((mask & 2) != 0) {
            type = entityInstance.type;
        }

        if ((mask & 4) != 0) {
            tag = entityInstance.tag;
        }

        if ((mask & 8) != 0) {
            position = entityInstance.position;
        }

        return entityInstance.copy(entity, type, tag, position);
    }

    @Override
    @NotNull
    public String toString() {
        return "EventAddressInfo(entity=" + entity + ", type=" + type + ", tag=" + tag + ", position=" + position + ")";
    }

    @Override
    public int hashCode() {
        int result;
        AddressShopEntity entity = this.entity;
        // Folds the fields in declaration order with multiplier 31. A null tag adds 0, so only
        // entity must be non-null here.
        result = (entity.hashCode() * 31 + Integer.hashCode(this.type)) * 31;
        EmptyTag tag = this.tag;
        result = (result + (tag != null ? tag.hashCode() : 0)) * 31 + Integer.hashCode(this.position);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventAddressInfo)) {
            return false;
        } else {
            EventAddressInfo info = (EventAddressInfo) other;
            // Fields are checked in declaration order, and the first mismatch returns false; type
            // and position are compared as plain ints.
            if (!iy5.a(this.entity, info.entity)) {
                return false;
            } else if (this.type != info.type) {
                return false;
            } else if (!iy5.a(this.tag, info.tag)) {
                return false;
            } else {
                return this.position == info.position;
            }
        }
    }
}
