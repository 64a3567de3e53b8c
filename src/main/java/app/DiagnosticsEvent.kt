package app

/**
 * One-shot events of the diagnostics screen, sent from [DiagnosticsViewModel] to its screen.
 */
internal sealed class DiagnosticsEvent
