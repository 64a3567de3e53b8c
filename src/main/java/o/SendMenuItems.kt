/*
 * Converts menu rows to string-keyed maps with the shared object mapper, stores them under "items"
 * on the controller's event, then persists that event.
 */
package o

import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.utils.ObjectMapperFactory
import core.EventRepository as EventMenuController

suspend fun sendMenuItems(controller: EventMenuController, items: List<Row>) {
        // With no event set, this throws before any row is converted.
        val event = controller.prireRoEvent ?: throw UninitializedPropertyAccessException("")
        val mappedItems = items.map {
            rowItem -> ObjectMapperFactory.getObjectMapper().convertValue(rowItem, StringMapType())
        }

        event.menuItems = mapOf("items" to mappedItems)
        controller.persistEvent(event)
    }
