/*
 * Forwards clearSlots to the slots of the given TabSlotsOwner.
 */
package o

class TabSlotsDelegate(private val validator: TabSlotsOwner) : TabSlots {

    override fun clearSlots() {
        validator.slots.clearSlots()
    }

}
