package app

import core.NetworkStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether scanning is open to the user: not in an event's preview, and while the device is
 * [NetworkStatus.Online]; otherwise the scanner shows only the user's own QR code.
 */
class ScanSession(val isPreview: Boolean, val status: StateFlow<NetworkStatus>)
