/*
 * Turns an event's menu and bottom-bar item lists into typed Row objects, and collects values
 * bound by 1-based index into a growable list. Both companion functions return null when no event
 * is set or the "items" key is absent, return an empty list when items is not a list, and
 * otherwise drop entries whose type is unknown. Every bind method goes through setBinding, which
 * pads with nulls so indexes can be written in any order.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import com.prirero.android.utils.ObjectMapperFactory
import core.EventRepository as EventWrapper

class RowBinder : StatementBinder {

    val bindings: MutableList<Any?> = mutableListOf()

    companion object {

        @JvmStatic
        fun menuRows(mapper: EventWrapper): List<Row>? {
            val event = mapper.takeIf { it.isEventSet }?.event ?: return null
            val items = event.menuItems?.get("items") ?: return null
            val rows = items as? List<Map<String, Any>> ?: return emptyList()
            return rows.mapNotNull(::parseRow)
        }

        @JvmStatic
        fun bottomBarRows(mapper: EventWrapper): List<Row>? {
            val event = mapper.takeIf { it.isEventSet }?.event ?: return null
            val items = event.bottomBarItems?.get("items") ?: return null
            val rows = items as? List<Map<String, Any>> ?: return emptyList()
            return rows.mapNotNull(::parseRow)
        }

        // Picks the Row subtype from the string under "type" and converts the whole map with the
        // shared Jackson mapper; a missing, non-string or unrecognised type yields null, which
        // mapNotNull then drops.
        private fun parseRow(data: Map<String, Any>): Row? {
            return when(data["type"] as? String) {
                "profile" -> ObjectMapperFactory.getObjectMapper().convertValue(data, object: TypeReference<ProfileRow>() { })
                "item" -> ObjectMapperFactory.getObjectMapper().convertValue(data, object: TypeReference<ItemRow>() { })
                "sync" -> ObjectMapperFactory.getObjectMapper().convertValue(data, object: TypeReference<SyncRow>() { })
                "header" -> ObjectMapperFactory.getObjectMapper().convertValue(data, object: TypeReference<HeaderRow>() { })
                "tab_bar_item" -> ObjectMapperFactory.getObjectMapper().convertValue(data, object: TypeReference<TabBarItemRow>() { })
                else -> null
            }
        }

    }

    /**
     * Example: binding i=3 on an empty list gives index 2 and nullAmount 3, so three nulls are
     * appended and slot 2 is then overwritten; binding i=1 afterwards just replaces slot 0.
     */
    private fun setBinding(i: Int, value: Any?) {
        val index = i - 1
        if (index >= bindings.size) {
            val nullAmount = index - bindings.size + 1
            for (x in 1 .. nullAmount) {
                bindings += null
            }
        }
        bindings[index] = value
    }

    override fun bindBlob(i: Int, value: ByteArray?) {
        setBinding(i, value)
    }

    override fun bindDouble(i: Int, value: Double) {
        setBinding(i, value)
    }

    override fun bindLong(i: Int, value: Long) {
        setBinding(i, value)
    }

    override fun bindNull(i: Int) {
        setBinding(i, null)
    }

    override fun bindText(i: Int, value: String?) {
        setBinding(i, value)
    }

    /**
     * Nothing is released here, so bindings stay readable after close.
     */
    override fun close() { }

}
