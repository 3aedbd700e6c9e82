/*
 * Collects non-null elements in a list and turns them into an unmodifiable set, where duplicates
 * (by equals) collapse into one.
 */
package app.di.provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetBuilder<T> {
    public final List<T> contributions;

    /**
     * The size only presizes the list, so more elements can still be added.
     */
    public SetBuilder(int size) {
        this.contributions = new ArrayList<>(size);
    }

    public static <T> SetBuilder<T> create(int size) {
        return new SetBuilder(size);
    }

    @SuppressWarnings("unchecked")
    public SetBuilder<T> add(T element) {
        contributions.add((T) Preconditions.requireNonNullMsg(element, "Set contributions cannot be null"));
        return this;
    }

    public Set<T> build() {
        // Zero or one element gives the empty set or a singleton. Two or more are copied into a
        // HashSet, so adding "a" twice gives a one-element set, and order is lost.
        switch (contributions.size()) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(contributions.get(0));
            default:
                return Collections.unmodifiableSet(new HashSet<>(contributions));
        }
    }
}
