/*
 * Pairs a diagnostics key with the dropdown value chosen for it and compares by those two fields.
 */
package o

import com.prirero.android.ui.diagnostics.DiagnosticsKey
import o.DiagnosticsIntent as ErrorResolver

public class DropdownSelectedIntent(
    internal val key: DiagnosticsKey,
    internal val selectedValue: String,
) : ErrorResolver() {

    public override fun toString(): String = "DropdownSelectedIntent(key=$key, selectedValue=$selectedValue)"

    public override fun hashCode(): Int = key.hashCode() * 31 + selectedValue.hashCode()

    public override operator fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is DropdownSelectedIntent -> false
        // The key is compared by identity, so two distinct but equal key objects make the intents
        // unequal.
        key !== other.key -> false
        selectedValue != other.selectedValue -> false
        else -> true
    }
}
