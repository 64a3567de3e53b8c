// Stand-in for the base of shared/Message.kt (library type, not served); Message uses none of its members.
package shared

abstract class Event
