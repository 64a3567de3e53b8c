/*
 * Checks what AppDependencies.initialize does with database files already on disk. In the first
 * test, a hand-built version 7 database holding one account makes Room's post-migration check fail
 * on first use and leaves the file untouched. In the second, an old external-storage copy is
 * removed only once, guarded by a flag in encrypted preferences.
 */
package com.prirero.android.domain.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.AppDependencies
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrireRoDBUpgradeTest {

    /** A database left by version 7 of the app, opened as the app's start opens it (AppDependencies.initialize). */
    @Test
    fun anOlderDatabaseStopsAtTheSchemaCheckAndKeepsItsAccount() {
        val context = RuntimeEnvironment.getApplication() as Context
        val file = context.getDatabasePath("PrireRoDb")
        // Deletes any earlier file, so the hand-built schema is the only one present.
        SQLiteDatabase.deleteDatabase(file)
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // Creates the accounts table by hand and inserts one row that fills only the NOT NULL
            // columns.
            it.execSQL("CREATE TABLE `accounts` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `branding` TEXT, `endpoint` TEXT, `credentials` TEXT NOT NULL, `expired` INTEGER NOT NULL, `identifier` TEXT, `lastInvitationRefresh` TEXT, `maxRefreshDelay` INTEGER NOT NULL, `metaData` TEXT, `token` TEXT, PRIMARY KEY(`id`))")
            it.execSQL("INSERT INTO accounts (id, type, credentials, expired, maxRefreshDelay) VALUES (?, ?, ?, ?, ?)", arrayOf("a1", "email", "{}", 0, 0))
            // Setting the version to 7 makes Room treat the file as needing migrations from 7.
            it.version = 7
        }

        AppDependencies.initialize(context)
        // The failure shows on the first DAO call, when the database is opened, not during
        // initialize.
        val error = runCatching { runBlocking { AppDependencies.requirePrireRoDb().prireRoDao().getEvents() } }.exceptionOrNull()

        // Migrations 7→8 were found and ran; Room's check of the result stops at the emptied column name (PrireRoDB_Impl.kt:101, :117).
        assertTrue(error.toString(), error is IllegalStateException && error.message!!.startsWith("Migration didn't properly handle: accounts"))
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use {
            // The version is still 7 and row a1 is still there, so the failed upgrade changed
            // nothing in the file.
            assertEquals(7, it.version)
            it.rawQuery("SELECT id FROM accounts", null).use { c -> assertTrue(c.moveToFirst()); assertEquals("a1", c.getString(0)) }
        }
    }

    /** An older layout kept the database in external storage: the start empties that folder once. */
    @Test
    fun theStartEmptiesTheOlderExternalDbFolderOnce() {
        val context = RuntimeEnvironment.getApplication() as Context
        val cleaned = AppDependencies.encryptedPreferences("db_cleaned_key")
        // The flag is already true before this test touches it, since an earlier initialize set
        // it. It is removed so the cleanup runs again.
        assertTrue(cleaned.getBoolean("db_cleaned_key", false))
        cleaned.edit().remove("db_cleaned_key").commit()
        val old = java.io.File(context.getExternalFilesDir("db"), "PrireRoDb").apply { writeText("old") }

        AppDependencies.initialize(context)
        // The first initialize deletes the file and sets the flag again.
        assertFalse(old.exists())
        assertTrue(cleaned.getBoolean("db_cleaned_key", false))
        old.writeText("new")
        AppDependencies.initialize(context)
        // With the flag set, a second initialize leaves a newly written file alone.
        assertTrue(old.exists())
    }
}
