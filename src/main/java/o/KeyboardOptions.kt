/*
 * An immutable value object holds four keyboard settings, and equality and hashing use all four.
 * Both constructors are private, so the only ways to get an instance are the shared Default and
 * withImeAction, which builds a copy of an existing instance with a different IME action.
 */
package o

import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.ImeAction

class KeyboardOptions private constructor(
    val capitalization: KeyboardCapitalization,
    val autoCorrect: Boolean,
    val keyboardType: KeyboardType,
    val imeAction: ImeAction
) {
    /**
     * Supplies Default's values: no capitalization, autocorrect enabled, text keyboard, default
     * IME action.
     */
    private constructor() : this(
            KeyboardCapitalization.None,
            true,
            KeyboardType.Text,
            ImeAction.Default
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        return true
    }

    /**
     * Folds the same four fields that equals compares with multiplier 31, so equal instances
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        return result
    }

    override fun toString(): String =
        "KeyboardOptions(capitalization=$capitalization, autoCorrect=$autoCorrect, keyboardType=$keyboardType, imeAction=$imeAction)"

    companion object {

        @JvmStatic
        val Default: KeyboardOptions = KeyboardOptions()

        /**
         * Always allocates a new object, so passing the current imeAction returns a distinct
         * instance that is still equal.
         */
        @JvmStatic
        fun withImeAction(options: KeyboardOptions, imeAction: ImeAction): KeyboardOptions =
            KeyboardOptions(options.capitalization, options.autoCorrect, options.keyboardType, imeAction)
    }
}
