/*
 * A specification whose value has not failed a check. require returns itself when the predicate
 * holds, and otherwise passes value, tag, message, logger and mode to FailingSpecification.
 * compute returns the value unchanged.
 */
package o

import androidx.window.core.SpecificationComputer

internal class ValueSpecification<T : Any>(
    private val value: T,
    private val tag: String,
    private val verificationMode: SpecificationComputer.VerificationMode,
    private val view: SpecificationLogger,
) : SpecificationComputer<T>() {
    override fun require(
        s: String,
        function: (T) -> Boolean
    ): SpecificationComputer<T> {
        return if (function(value)) this else FailingSpecification(
            value,
            tag,
            s,
            view,
            verificationMode,
        )
    }

    override fun compute(): T = value
}
