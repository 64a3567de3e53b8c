package com.prirero.android.domain.db

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrireRoDBTest {
    private val context = RuntimeEnvironment.getApplication()

    // Opened as AppDependencies.initialize opens it.
    private val db = Room.databaseBuilder(context, PrireRoDB::class.java, "PrireRoDb")
        .addMigrations(PrireRoDB.firstMigration, PrireRoDB.secondMigration, PrireRoDB.thirdMigration,
            PrireRoDB.fourthMigration, PrireRoDB.fifthMigration, PrireRoDB.sixthMigration, PrireRoDB.seventhMigration)
        .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(PrireRoDB.generatePassword().toCharArray())))
        .build()

    @After
    fun close() = db.close()

    @Test
    fun storesAndReadsBackEventAndAccount() = runBlocking {
        val dao = db.prireRoDao()
        val event = PrireRoEvent(eid = "e1", pid = "p1", appEIDPID = "app_e1_p1", nodeUrl = "http://127.0.0.1:1",
            languages = listOf("en"), eventSettings = mapOf("title" to "Expo"), activeEvent = true)
        dao.insertEvent(event)
        dao.insertAccount(DBAccount("a1", DBAccount.Type.Email, credentials = mapOf("email" to "a@b.c"), token = "t"))

        assertEquals(event, dao.getEvent("e1", "p1"))
        assertEquals(event, dao.getActiveEvent())
        val accounts = dao.observeAccounts().first()
        assertEquals(listOf(DBAccount("a1", DBAccount.Type.Email, credentials = mapOf("email" to "a@b.c"), token = "t")), accounts)

        dao.deleteEvent(event)
        assertNull(dao.getEvent("e1", "p1"))
    }
}
