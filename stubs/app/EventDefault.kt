// Stand-in for the base of app/FromEventDefault.kt (library type, not served); FromEventDefault uses none of its members.
package app

open class EventDefault
