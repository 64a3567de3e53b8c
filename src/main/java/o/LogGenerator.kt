/*
 * Pairs an event-list action type with an optional argument, printed as EventListAction.
 */
package o

import com.prirero.android.eventlist.data.EventListActionType

data class LogGenerator(val type: EventListActionType, val arg: Any?) {
    override fun toString(): String = "EventListAction(type=$type, arg=$arg)"
}
