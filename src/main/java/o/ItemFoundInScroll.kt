/*
 * Immutable hash map backed by a PersistentMapNode trie plus a stored entry count. Lookups hash
 * the key, using 0 for null, and search from the root at level 0. A put builds a new map from the
 * changed node, and the keys, values, entries and builder views all wrap this map.
 */
package o

import kotlin.collections.AbstractMap

class ItemFoundInScroll<K, V>(
    val node: PersistentMapNode<K, V>,
    private val count: Int
) : AbstractMap<K, V>(), ImmutableMapView<K, V> {

    companion object {
        private val EMPTY: ItemFoundInScroll<Any?, Any?> = ItemFoundInScroll(PersistentMapNode.emptyNode(), 0)

        @JvmStatic
        fun empty(): ItemFoundInScroll<Any?, Any?> {
            return EMPTY
        }
    }

    override fun builder(): ImmutableMapView.Builder<K, V> {
        return MapBuilder(this)
    }

    override val keys: ImmutableSetView<K>
        get() = KeyIterableView(this)

    override val values: ImmutableCollectionView<V>
        get() = ValuesView(this)

    /**
     * The size comes from the stored count rather than from walking the node, so every new map has
     * to carry a count adjusted by sizeDelta.
     */
    override val size: Int
        get() = count

    override val entries: ImmutableSetView<Map.Entry<K, V>>
        get() = MapEntryView(this)


    override fun containsKey(key: K): Boolean {
        return node.containsKey(if (key != null) key.hashCode() else 0, key, 0)
    }

    override fun get(key: K): V? {
        return node.get(if (key != null) key.hashCode() else 0, key, 0)
    }

    // Returns this map itself when the node reports no modification.
    fun put(k: K, v: V): ItemFoundInScroll<K, V> {
        // Null keys hash to 0 here as well, matching containsKey and get. The new size is the old
        // size plus the delta the node reports.
        val modNode = node.put(k?.hashCode() ?: 0, k, v, 0) ?: return this
        return ItemFoundInScroll(modNode.node, size + modNode.sizeDelta)
    }
}
