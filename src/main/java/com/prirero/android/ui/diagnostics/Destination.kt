package com.prirero.android.ui.diagnostics

/**
 * Screens the diagnostics screen navigates to.
 */
enum class Destination {
    Settings
}
