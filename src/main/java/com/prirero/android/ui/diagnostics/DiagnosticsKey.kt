package com.prirero.android.ui.diagnostics

/**
 * The settings, commands and info rows of the diagnostics screen.
 */
enum class DiagnosticsKey {
    EnableDebugging,
    DisableAppLock,
    DsUrl,
    OverrideDsUrlEnabled,
    AdminMode,
    ShowScan,
    AppLogs,
    AppSettings,
    ReloadNotifications,
    CreateDeviceStatusDoc,
    AppVersion,
    AppBranch,
    AppCommit,
    AppBranding,
    AppBuildDate,
    AppId
}
