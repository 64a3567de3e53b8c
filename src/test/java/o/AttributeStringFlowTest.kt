package o

import android.app.Application
import androidx.room.Room
import com.prirero.android.domain.db.PrireRoDB
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttributeStringFlowTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PrireRoDB::class.java, "PrireRoDb")
        .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(PrireRoDB.generatePassword().toCharArray())))
        .build()

    @After
    fun close() = db.close()

    @Test
    fun cachedAnswerIsObservedAsItsTextAndReplaced() = runBlocking {
        val dao = db.prireRoDao()
        dao.insertResponse(DBCachedResponse("https://node/api/agenda", "app_e1_p1", 7, """{"rows":[]}"""))
        val texts = AttributeStringFlow(dao.observeResponse("https://node/api/agenda", 7, "app_e1_p1").distinctUntilChanged())
        assertEquals("""{"rows":[]}""", texts.first())

        dao.insertResponse(DBCachedResponse("https://node/api/agenda", "app_e1_p1", 7, """{"rows":[1]}"""))
        assertEquals("""{"rows":[1]}""", texts.first())
    }
}
