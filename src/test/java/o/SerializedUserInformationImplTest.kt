package o

import android.app.Application
import androidx.room.Room
import com.prirero.android.domain.db.PrireRoDB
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
class SerializedUserInformationImplTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PrireRoDB::class.java, "PrireRoDb")
        .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(PrireRoDB.generatePassword().toCharArray())))
        .build()

    @After
    fun close() = db.close()

    @Test
    fun keepsWhatIsWrittenPerEndpointUntilRemoved() = runBlocking {
        val store: UserInformationStore = SerializedUserInformationImpl(db)
        store.write("notes", mapOf("id" to "n1"))
        store.write("notes", mapOf("id" to "n2"))
        store.write("likes", mapOf("id" to "l1"))

        assertEquals(listOf(mapOf("id" to "n1"), mapOf("id" to "n2")), store.read("notes"))
        store.remove("notes")
        assertEquals(emptyList<Map<String, Any>>(), store.read("notes"))
        assertEquals(listOf(mapOf("id" to "l1")), store.read("likes"))
    }
}
