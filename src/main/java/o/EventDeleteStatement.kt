package o

import androidx.room.RoomDatabase

internal class EventDeleteStatement(database: RoomDatabase) : SharedStatement(database) {

    override fun createQuery(): String = "DELETE From events WHERE appEIDPID = ?"
}
