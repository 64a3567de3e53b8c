package core

import common.NetworkInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the device is online, as the offline screens show it. */
enum class NetworkStatus { Online, Offline }

/** The device's network status as a flow: the connection state the app had stored when it was made (later changes are not followed). */
class NetworkStatusUseCase {
    private val status = MutableStateFlow(if (NetworkInfo.isConnected()) NetworkStatus.Online else NetworkStatus.Offline)

    fun statusFlow(): StateFlow<NetworkStatus> = status
}

/** Hands the screens' view models their use cases. */
object UseCaseProvider {
    @JvmStatic
    fun networkStatusUseCase(): NetworkStatusUseCase = NetworkStatusUseCase()
}
