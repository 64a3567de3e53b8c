/*
 * Immutable scanner view state: title, QR code, avatar URL, screen list, bottom sheet visibility
 * and online flag.
 */
package o

import com.prirero.android.modules.qrscanner.BottomSheetVisibility
import com.prirero.android.modules.qrscanner.ScannerScreen

data class ScannerViewState private constructor(
    val scanning: Boolean,
    val title: String?,
    val qrCode: String?,
    val qrAvatarUrl: String?,
    val screens: List<ScannerScreen>,
    val bottomSheetVisibility: BottomSheetVisibility,
    private val isOnline: Boolean
) {
    /**
     * Builds a state with scanning always false, since the full constructor is private.
     */
    constructor(
        title: String?,
        qrCode: String?,
        qrAvatarUrl: String?,
        screens: List<ScannerScreen>,
        bottomSheetVisibility: BottomSheetVisibility,
        isOnline: Boolean
    ) : this(
        false,
        title,
        qrCode,
        qrAvatarUrl,
        screens,
        bottomSheetVisibility,
        isOnline
    )
}
