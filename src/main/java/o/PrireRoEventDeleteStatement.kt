package o

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import com.prirero.android.domain.data.model.PrireRoEvent

internal class PrireRoEventDeleteStatement(
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = "DELETE FROM `events` WHERE `appEIDPID` = ?"

    override fun bind(statement: SqlStatement, entity: Any) {
        val event = entity as PrireRoEvent
        val appEIDPID = event.appEIDPID
        if (appEIDPID == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, appEIDPID)
        }
    }

}
