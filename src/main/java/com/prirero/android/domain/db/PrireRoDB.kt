/*
 * Defines the app's Room database: the DAO accessor, a wipe of every table, a random password kept
 * in private preferences, and the migrations up from version 1. clearAllTables deletes the rows of
 * all seven tables in one transaction, then checkpoints the write-ahead log and vacuums. The seven
 * migration fields chain 1→2 through 7→8, and each step issues the same set of CREATE statements.
 */
package com.prirero.android.domain.db

import android.content.Context
import android.content.SharedPreferences
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import o.PrireRoDao
import java.security.SecureRandom

/**
 * The app's Room database (version 8), generated as [PrireRoDB_Impl]: accounts, cached responses,
 * events, event locks, pending analytics events, blocked users and content uuids.
 */
abstract class PrireRoDB : RoomDatabase() {

    abstract fun prireRoDao(): PrireRoDao

    /**
     * Rows are deleted rather than tables dropped, so the schema and its version stay as they are.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            // event_locks references events, so it goes first.
            for (table in TABLES) {
                db.execSQL("DELETE FROM `$table`")
            }
            setTransactionSuccessful()
        } finally {
            // The finally block ends the transaction even when a DELETE throws. If
            // setTransactionSuccessful has not run, the deletes are rolled back.
            endTransaction()
            // The checkpoint copies the log into the main database file. Its cursor is closed at
            // once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when a caller still has one
            // open around this call.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    companion object {
        private const val PREFERENCES_NAME = "prirero_db"
        private const val PASSWORD_LENGTH = 32
        private const val PASSWORD_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val TABLES = arrayOf("event_locks", "accounts", "responses", "events", "analytics_events", "blocked_users", "content_uuids")

        /** Holds the database password ("db_password_prefs"). */
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
                context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        @JvmStatic
        fun generatePassword(): String {
            val random = SecureRandom()
            val password = StringBuilder(PASSWORD_LENGTH)
            repeat(PASSWORD_LENGTH) {
                password.append(PASSWORD_CHARS[random.nextInt(PASSWORD_CHARS.length)])
            }
            return password.toString()
        }

        /**
         * Each step brings a database of the previous version up to the tables of version 8: a table
         * that version lacked is created as [PrireRoDB_Impl] creates it.
         */
        private class AddMissingTables(startVersion: Int) : Migration(startVersion, startVersion + 1) {
            /**
             * Every statement uses IF NOT EXISTS, so tables and indexes that are already present
             * are left untouched and the same body fits every step. For example, a version 3
             * database runs steps 3→4 through 7→8: the first creates what it lacks and the rest
             * change nothing.
             */
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `branding` TEXT, `endpoint` TEXT, `credentials` TEXT NOT NULL, `expired` INTEGER NOT NULL, `identifier` TEXT, `lastInvitationRefresh` TEXT, `maxRefreshDelay` INTEGER NOT NULL, `metaData` TEXT, `token` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `responses` (`endPoint` TEXT NOT NULL, `appEIDPID` TEXT NOT NULL, `paramsHash` INTEGER NOT NULL, `responseJson` TEXT, PRIMARY KEY(`endPoint`, `appEIDPID`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_responses_appEIDPID` ON `responses` (`appEIDPID`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_locks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appEIDPID` TEXT NOT NULL, `areBiometricsEnabled` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `code` TEXT, FOREIGN KEY(`appEIDPID`) REFERENCES `events`(`appEIDPID`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_locks_appEIDPID` ON `event_locks` (`appEIDPID`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_events` (`appEidPid` TEXT NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`appEidPid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_users` (`appEidPid` TEXT NOT NULL, `pid` TEXT NOT NULL, PRIMARY KEY(`appEidPid`, `pid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `content_uuids` (`appEidPid` TEXT NOT NULL, `uuids` TEXT NOT NULL, PRIMARY KEY(`appEidPid`))")
            }
        }

        /**
         * Together the seven fields cover every start version from 1 to 7, each moving the
         * database up by one.
         */
        @JvmField val firstMigration: Migration = AddMissingTables(1)
        @JvmField val secondMigration: Migration = AddMissingTables(2)
        @JvmField val thirdMigration: Migration = AddMissingTables(3)
        @JvmField val fourthMigration: Migration = AddMissingTables(4)
        @JvmField val fifthMigration: Migration = AddMissingTables(5)
        @JvmField val sixthMigration: Migration = AddMissingTables(6)
        @JvmField val seventhMigration: Migration = AddMissingTables(7)
    }
}
