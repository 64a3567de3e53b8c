package com.prirero.android.modules.qrscanner

/**
 * Where the scan result sheet stands: out of sight, showing its header, or open over the screen.
 */
enum class BottomSheetVisibility {
    HIDDEN,
    COLLAPSED,
    EXPANDED
}
