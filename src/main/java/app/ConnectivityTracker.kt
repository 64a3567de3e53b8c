package app

import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import o.DatadogGlideModule
import o.NoOpSpanEventMapper

/** Tracks connectivity with the system's connectivity manager, the event client and the ping service. */
class ConnectivityTracker(
        val connectivityManager: ConnectivityManager,
        val mapper: NoOpSpanEventMapper,
        val pingService: DatadogGlideModule,
        val broadcaster: LocalBroadcastManager,
        val scope: CoroutineScope
)
