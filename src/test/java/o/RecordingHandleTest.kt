package o

import androidx.camera.video.Recorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordingHandleTest {

    @Test
    fun stopAndCloseReachTheRecorderOnceAndAStoppedHandleNever() {
        val recorder = Recorder()
        val pending = PendingRecordingFactory.PendingRecording(recorder, object : RecordingListener {})

        val live = RecordingHandle.create(pending, 7L)
        live.stop()
        live.close()
        RecordingHandle.createAlreadyStopped(pending, 8L).close()

        assertEquals(listOf(7L), recorder.stoppedRecordingIds.toList())
        assertTrue(runCatching { RecordingHandle.create(null, 9L) }.exceptionOrNull() is NullPointerException)
    }
}
