package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import okhttp3.ResponseBody
import java.net.URI

class ThreadSafeReceiver : BaseRepository() {

    fun dispatcher(): CoroutineDispatcher = ioDispatcher

    // Relative paths are resolved against the server base URL
    fun normalizeUrl(url: String): String {
        val normalized = if (url.startsWith("http://") || url.startsWith("https://")) url else "${ServerUrls.baseUrl()}$url"
        return URI(normalized).normalize().toString()
    }

    class LifecycleBinding(
        var lifecycle: Lifecycle,
        var state: Lifecycle.State,
        var controller: LifecycleQueue,
        defaultImplCancel: Job
    ) {
        var observer: LifecycleEventObserver

        init {
            observer = androidx.lifecycle.`LifecycleController$$ExternalSyntheticLambda0`(this, defaultImplCancel)
            // A lifecycle that is already DESTROYED sends no more events, so the job is cancelled
            // and the queue finished at once instead of adding the observer.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                defaultImplCancel.cancel()
                lifecycle.removeObserver(observer)
                controller.finish()
            } else {
                lifecycle.addObserver(observer)
            }
        }
    }

    fun parseDsPublicLoginExtraResponse(body: ResponseBody): DsPublicLoginExtraResponse {
        return ObjectMapperFactory.mapper()
            .readValue(body.byteStream(), DsPublicLoginExtraResponse::class.java)
    }

    fun parseTplInvitationResponse(body: ResponseBody): TplInvitationResponse {
        return ObjectMapperFactory.mapper()
            .readValue(body.byteStream(), TplInvitationResponse::class.java)
    }
}
