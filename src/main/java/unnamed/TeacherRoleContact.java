package unnamed;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Expandable list entity that holds a non-null name and reports item type 1 and level 1. Equality,
 * hash code and toString depend only on the name. The masked constructor and the static copy
 * follow Kotlin's default-argument convention, where bit 0 of the mask chooses the default value.
 */
public final class TeacherRoleContact extends AbstractExpandableItem <MultiItemEntity> implements MultiItemEntity {
	@NotNull
	public final String name;

	@Override
	public int getItemType() {
		return 1;
	}

	public TeacherRoleContact(@NotNull String str) {
		super();
		Intrinsics.checkNotNullParameter(str, "name");
		this.name = str;
	}

	@NotNull
	public final String getName() {
		return this.name;
	}

	/**
	 * When bit 0 of i is set, str is ignored and the empty string is used. For example, i=1 gives
	 * an empty name, while i=0 passes str on to the null check.
	 */
	public TeacherRoleContact(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
		this((i & 1) != 0 ? "" : str);
	}

	/**
	 * Passes mask 1, so the resulting contact has an empty name.
	 */
	public TeacherRoleContact() {
		this(null, 1, null);
	}

	@NotNull
	public final String component1() {
		return this.name;
	}

	@NotNull
	public final TeacherRoleContact copy(@NotNull String str) {
		Intrinsics.checkNotNullParameter(str, "name");
		return new TeacherRoleContact(str);
	}

	/**
	 * When bit 0 of i is set, str is replaced by the source's name, so copy(c, null, 1, null)
	 * gives a new contact equal to c; with i=0, str is used as given.
	 */
	public static TeacherRoleContact copy(TeacherRoleContact teacherRoleContact, String str, int i, Object obj) {
		if ((i & 1) != 0) {
			str = teacherRoleContact.name;
		}
		return teacherRoleContact.copy(str);
	}

	@Override
	public int hashCode() {
		String str = this.name;
		return str != null ? str.hashCode() : 0;
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		// The same instance is equal to itself; any other object is equal only if it is a
		// TeacherRoleContact with an equal name.
		if (this != obj) {
			if (obj instanceof TeacherRoleContact) {
				TeacherRoleContact teacherRoleContact = (TeacherRoleContact) obj;
				if (Intrinsics.areEqual((Object) this.name, (Object) teacherRoleContact.name)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	@NotNull
	public String toString() {
		return "TeacherRoleContact(name=" + this.name + ")";
	}

	@Override
	public int getLevel() {
		return 1;
	}
}
