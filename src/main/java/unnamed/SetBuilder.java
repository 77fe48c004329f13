/*
 * Collects elements in a list, checking each for null as it arrives, and turns them into a
 * read-only set in build. Duplicates stay in the list until build, where a HashSet drops them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetBuilder<T> {
    public static final String NULL_CONTRIBUTION_MESSAGE = "Set contributions cannot be null";
    public final List<T> contents;

    public SetBuilder(int expectedSize) {
        this.contents = new ArrayList<>(expectedSize);
    }

    public static <T> SetBuilder<T> create(int expectedSize) {
        return new SetBuilder<>(expectedSize);
    }

    public SetBuilder<T> add(T t) {
        this.contents.add(NullChecks3.checkNotNull(t, NULL_CONTRIBUTION_MESSAGE));
        return this;
    }

    /**
     * Every element is checked before any is added, so a rejected null leaves the list unchanged.
     */
    public SetBuilder<T> addAll(Collection<? extends T> elements) {
        for (T t : elements) {
            NullChecks3.checkNotNull(t, NULL_CONTRIBUTION_MESSAGE);
        }
        this.contents.addAll(elements);
        return this;
    }

    public Set<T> build() {
        // Branches on list size, not on the count of distinct elements: adding "a" twice gives
        // size 2, so the default branch builds a HashSet holding one element.
        switch (this.contents.size()) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(this.contents.get(0));
            default:
                return Collections.unmodifiableSet(new HashSet<>(this.contents));
        }
    }
}
