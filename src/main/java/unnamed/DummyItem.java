/*
 * Immutable holder of one item type integer with value equality: two instances are equal and hash
 * alike exactly when their item types match, and copy builds a new instance with the given type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DummyItem {
	public final int itemtype;

	public DummyItem(int itemtype) {
		this.itemtype = itemtype;
	}

	/**
	 * itemtype 默认为 1
	 */
	public DummyItem() {
		// A no-argument instance equals any DummyItem created with type 1.
		this(1);
	}

	public final int getItemtype() {
		return itemtype;
	}

	public final int component1() {
		return itemtype;
	}

	@NotNull
	public final DummyItem copy(int itemtype) {
		return new DummyItem(itemtype);
	}

	@NotNull
	@Override
	public String toString() {
		return "Dummy(itemtype=" + itemtype + ')';
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(itemtype);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof DummyItem)) return false;
		DummyItem that = (DummyItem) other;
		return itemtype == that.itemtype;
	}
}
