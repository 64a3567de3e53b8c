package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.delay

class OpenDocumentCoroutine(private val scale: LiveStreamViewModel, private val id: String) {
    suspend fun execute() {
        val stream = scale.liveStream.value.stream
        // The notice is shown only for a live stream with video; the pause lets it appear before
        // the document opens.
        if (stream != null && !stream.streamLess && LiveStream.State.LIVE == stream.state) {
            scale.updateStreamItems(scale.streamItems.value + OpenDocumentNotice)
            delay(500)
        }
        val data = mapOf("id" to id)
        scale.appScriptsExecutor.executeAppScript(AppScriptInfo("actions/open-document", data))
    }
}
