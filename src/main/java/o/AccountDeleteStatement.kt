package o

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import com.prirero.android.domain.db.dto.DBAccount

internal class AccountDeleteStatement(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = "DELETE FROM `accounts` WHERE `id` = ?"

    override fun bind(statement: SqlStatement, entity: Any) {
        val account = entity as DBAccount
        if (account.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, account.id)
        }
    }
}
