/*
 * Mutable value record holding an avatar string and a name, with null-checked setters, copy
 * helpers, and equals, hashCode and toString over both fields. The no-argument constructor goes
 * through the masked constructor to give both fields an empty string.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TeacherEntity {
    @NotNull
    public String avatar;
    @NotNull
    public String name;

    @NotNull
    public final String getAvatarString() {
        return this.avatar;
    }

    /**
     * The check labels the parameter "<set-?>", so a null here fails under that name rather than
     * the field's.
     */
    public final void setAvatar(@NotNull String avatar) {
        Intrinsics.checkNotNullParameter(avatar, "<set-?>");
        this.avatar = avatar;
    }

    @NotNull
    public final String getNameString() {
        return this.name;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @NotNull
    public final TeacherEntity copy(@NotNull String avatar, @NotNull String name) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(name, "name");
        return new TeacherEntity(avatar, name);
    }

    /**
     * Mask value 1 takes avatar and value 2 takes name from entity, so mask 3 yields a copy equal
     * to entity field for field.
     */
    public static TeacherEntity copy$default(TeacherEntity entity, String avatar, String name, int mask, Object marker) {
        if ((mask & 1) != 0) {
            avatar = entity.avatar;
        }

        if ((mask & 2) != 0) {
            name = entity.name;
        }

        return entity.copy(avatar, name);
    }

    @Override
    @NotNull
    public String toString() {
        return "TeacherEntity(avatar=" + this.avatar + ", name=" + this.name + ")";
    }

    @Override
    public int hashCode() {
        // The hash is avatarHash*31 + nameHash. For avatar "a" (97) and name "b" (98), the result
        // is 97*31+98 = 3105.
        String text = this.avatar;
        int nameHash = 0;
        int result;
        if (text != null) {
            result = text.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        text = this.name;
        if (text != null) {
            nameHash = text.hashCode();
        }

        return result + nameHash;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The setters mutate both compared fields, so an entity's equality and hash can change
        // while it sits in a hash-based collection.
        if (this != other) {
            if (other instanceof TeacherEntity) {
                TeacherEntity entity = (TeacherEntity) other;
                if (Intrinsics.areEqual(this.avatar, entity.avatar) && Intrinsics.areEqual(this.name, entity.name)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public TeacherEntity(@NotNull String avatar, @NotNull String name) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(name, "name");
        this.avatar = avatar;
        this.name = name;
    }

    // Bits set in mask select the empty default for the matching argument
    public TeacherEntity(String avatar, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : avatar, (mask & 2) != 0 ? "" : name);
    }

    public TeacherEntity() {
        // Mask 3 sets both default bits, so these nulls become empty strings before the main
        // constructor's null checks run.
        this(null, null, 3, null);
    }

    /**
     * component1 and component2 return avatar and name for positional destructuring.
     */
    @NotNull
    public final String component1() {
        return this.avatar;
    }

    @NotNull
    public final String component2() {
        return this.name;
    }
}
