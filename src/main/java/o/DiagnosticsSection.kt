/*
 * Holds one titled group of diagnostics rows, keeping the rows' list order.
 */
package o

import common.DiagnosticsRow

data class DiagnosticsSection(
    val header: String,
    val rows: List<DiagnosticsRow>
)
