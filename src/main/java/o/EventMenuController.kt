package o

import app.ActiveEventHolder
import app.AppDependencies

/** Reaches the open event (its menu items live on it) through the app's event holder. */
class EventMenuController(private val store: ActiveEventHolder = ActiveEventHolder(AppDependencies.spanEventMapper)) {
    fun eventStore(): ActiveEventHolder = store
}
