package o

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.AppDependencies
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthorViewModelTest {
    /** The blocked-user screen's confirm: the author of its arguments leaves the event's blocked users. */
    @Test
    fun unblockRemovesTheScreensAuthor() {
        val dao = AppDependencies.spanEventMapper.db.prireRoDao()
        runBlocking {
            dao.insertBlockedUser(DBBlockedUser("expo2024-p100", "p7"))
            dao.insertBlockedUser(DBBlockedUser("expo2024-p100", "p8"))
        }
        val viewModel = AuthorViewModel(savedStateHandle = SavedStateHandle(mapOf("ARGS_AUTHOR_ID" to "p7")))

        viewModel.repository.unblockUser("expo2024-p100", viewModel.authorId!!)

        var left = emptyList<String?>()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            left = runBlocking { dao.observeBlockedUsers("expo2024-p100").first() }
            if (left.size == 1) break
            Thread.sleep(50)
        }
        assertEquals(listOf("p8"), left)
    }
}
