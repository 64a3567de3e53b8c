/*
 * A single shared UI event with no payload.
 */
package common

object CloseEvent : UiEvent()
