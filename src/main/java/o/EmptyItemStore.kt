/*
 * Item store that never holds anything: snapshot always returns an empty list, so isEmpty is
 * always true, and register discards its item.
 */
package o

import java.util.Collections

class EmptyItemStore<T> : ItemStore<T> {
    override fun snapshot(): Collection<StateItem<T>> {
        return Collections.emptyList()
    }

    override fun isEmpty(): Boolean {
        return snapshot().isEmpty()
    }

    override fun register(item: StateItem<T>) {
        // No-op; this store never holds items.
    }
}
