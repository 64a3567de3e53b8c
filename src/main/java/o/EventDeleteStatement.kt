package o

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class EventDeleteStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE From events WHERE appEIDPID = ?"
}
