package o

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class BlockedUserDeleteStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String =
        "DELETE From blocked_users WHERE appEidPid = ? AND pid = ?"
}
