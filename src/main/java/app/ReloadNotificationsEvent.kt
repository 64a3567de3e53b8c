/*
 * Singleton event that DiagnosticsViewModel emits when the notifications reload command is chosen.
 */
package app

internal object ReloadNotificationsEvent : DiagnosticsEvent()
