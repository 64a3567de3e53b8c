/*
 * Declares how text is looked up from resource ids against a Context: plain, with format
 * arguments, or as a quantity-dependent plural.
 */
package o

import android.content.Context

public interface StringResolver {

    public fun getString(context: Context, stringRes: Int): String

    public fun getFormattedString(context: Context, stringRes: Int, vararg formatArgs: Any): String

    public fun getQuantityString(
        context: Context,
        pluralResId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String
}
