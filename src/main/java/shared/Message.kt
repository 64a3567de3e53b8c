/*
 * Carries one string as an Event, compared by that value.
 */
package shared

data class Message(val value: String) : Event()
