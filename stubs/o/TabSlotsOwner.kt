// Stand-in for the owner whose slots o/TabSlotsDelegate.kt clears (library type, not served).
package o

interface TabSlotsOwner {
    val slots: TabSlots
}
