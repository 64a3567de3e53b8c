package o

import app.AppDependencies
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.ui.livestream.LiveStreamViewModel
import kotlinx.coroutines.delay

/** Marks, among the stream's Q&A rows, that a document is being opened over the playing stream. */
object OpenDocumentNotice

/** Opens the document of the given id (a participant's, when a question's asker or a viewer is tapped). */
class OpenDocumentCoroutine(private val scale: LiveStreamViewModel, private val id: String) {
    suspend fun execute() {
        val stream = scale.stateFlow.value.stream
        // The notice is shown only for a live stream with video; the pause lets it appear before
        // the document opens.
        if (stream != null && !stream.streamLess && LiveStream.State.LIVE == stream.state) {
            scale.qnaItems.value = scale.qnaItems.value + OpenDocumentNotice
            delay(500)
        }
        val data = mapOf("id" to id)
        AppDependencies.appScriptsExecutor.executeAppScript(AppScriptInfo("actions/open-document", data))
    }
}
