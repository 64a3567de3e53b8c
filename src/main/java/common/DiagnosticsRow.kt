/*
 * Models the kinds of rows a diagnostics screen can show, each tied to a DiagnosticsKey: a
 * dropdown with its selected and possible values, a titled data row, a checkable row and a
 * clickable row. Because the class is sealed, a when over these rows can be exhaustive.
 */
package common

import com.prirero.android.ui.diagnostics.DiagnosticsKey

sealed class DiagnosticsRow(open val key: DiagnosticsKey) {
    data class DropdownRow(
            override val key: DiagnosticsKey,
            val title: String,
            val selectedValue: String,
            val possibleValues: List<String>
    ) : DiagnosticsRow(key)

    data class DataRow(
            override val key: DiagnosticsKey,
            val title: String,
            val value: String
    ) : DiagnosticsRow(key)

    data class CheckableRow(
            override val key: DiagnosticsKey,
            val value: String,
            val isChecked: Boolean
    ) : DiagnosticsRow(key)

    data class ClickableRow(
            override val key: DiagnosticsKey,
            val value: String
    ) : DiagnosticsRow(key)
}
