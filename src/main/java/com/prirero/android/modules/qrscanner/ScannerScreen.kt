package com.prirero.android.modules.qrscanner

/**
 * The scanner's tabs: the camera scanning for a code, and the user's own QR code; each with the
 * translation key of its tab title.
 */
enum class ScannerScreen(val titleKey: String) {
    Scan("scanner_nav.scan"),
    QR("scanner_nav.my_qr")
}
