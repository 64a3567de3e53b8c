package o

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement as SharedStatement

internal class EventDeleteStatement(database: RoomDatabase) : SharedStatement(database) {

    override fun createQuery(): String = "DELETE From events WHERE appEIDPID = ?"
}
