package o

/**
 * What the user does on a diagnostics row (click, toggle, dropdown choice).
 */
sealed class DiagnosticsIntent
