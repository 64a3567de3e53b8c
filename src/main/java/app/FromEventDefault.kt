/*
 * A single shared instance of EventDefault, adding no members.
 */
package app

object FromEventDefault : EventDefault()
