package o

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import o.DBBlockedUser as BlockedUser

internal class BlockedUserInsertStatement(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `blocked_users` (`appEidPid`,`pid`) VALUES (?,?)"

    override fun bind(statement: SqlStatement, entity: Any) {
        val user: BlockedUser = entity as BlockedUser
        if (user.appEidPid == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, user.appEidPid)
        }
        if (user.pid == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, user.pid)
        }
    }
}
