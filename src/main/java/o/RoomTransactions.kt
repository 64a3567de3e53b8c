package o

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs a block of database reads and writes as one Room transaction. */
object RoomTransactions {
    suspend fun <T> runInTransaction(db: RoomDatabase, block: suspend () -> T): T = db.withTransaction(block)
}
