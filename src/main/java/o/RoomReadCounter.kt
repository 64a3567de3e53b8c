/*
 * Adapts a RoomDatabase.read delegate to CountProvider by forwarding each of the three values to
 * one delegate method.
 */
package o

import androidx.room.RoomDatabase

class RoomReadCounter(private val delegate: RoomDatabase.read) : CountProvider() {
    override fun primaryValue(): Int = delegate.write()
    override fun secondaryValue(): Int = delegate.IconCompatParcelizer()
    override fun tertiaryValue(): Int = delegate.AudioAttributesCompatParcelizer()
}
