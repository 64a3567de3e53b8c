package app

import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import o.DatadogGlideModule
import o.NoOpSpanEventMapper

/** Hands EventActivationUseCase the connectivity manager, event client and ping service; nothing reads them yet (it tracks nothing). */
class ConnectivityTracker(
        val connectivityManager: ConnectivityManager,
        val mapper: NoOpSpanEventMapper,
        val pingService: DatadogGlideModule,
        val broadcaster: LocalBroadcastManager,
        val scope: CoroutineScope
)
