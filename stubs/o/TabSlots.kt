// Stand-in for the slot holder that o/TabSlotsDelegate.kt clears (library type, not served).
package o

interface TabSlots {
    fun clearSlots()
}
