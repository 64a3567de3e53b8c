package o

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement as SharedStatement

internal class BlockedUserDeleteStatement(database: RoomDatabase) : SharedStatement(database) {

    override fun createQuery(): String =
        "DELETE From blocked_users WHERE appEidPid = ? AND pid = ?"
}
