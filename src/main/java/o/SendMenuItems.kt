package o

import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.utils.ObjectMapperFactory

suspend fun sendMenuItems(controller: EventMenuController, items: List<Row>) {
        // Throws before converting anything if there is no event; rows are published as maps under
        // "items".
        val event = controller.eventStore().event ?: throw UninitializedPropertyAccessException("")
        val mappedItems = items.map {
            rowItem -> ObjectMapperFactory.getObjectMapper().convertValue(rowItem, StringMapType())
        }

        event.setMenuItems(mapOf("items" to mappedItems))
        controller.eventStore().publish(event)
    }
