package o

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import o.DBCachedResponse as CachedResponse

internal class ResponseInsertStatement(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `responses` (`endPoint`,`appEIDPID`,`paramsHash`,`responseJson`) VALUES (?,?,?,?)"

    override fun bind(statement: SqlStatement, entity: Any) {
        val response: CachedResponse = entity as CachedResponse
        if (response.endPoint == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, response.endPoint)
        }
        if (response.appEIDPID == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, response.appEIDPID)
        }
        statement.bindLong(3, response.paramsHash.toLong())
        if (response.responseJson == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, response.responseJson)
        }
    }
}
