package o

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs a block in one database transaction (room-ktx's withTransaction), answering its result. */
object DatabaseTransactions {
    suspend fun <R> runInTransaction(database: RoomDatabase, block: suspend () -> R): R = database.withTransaction(block)

    suspend fun <R> execute(database: RoomDatabase, block: suspend () -> R): R = database.withTransaction(block)
}
