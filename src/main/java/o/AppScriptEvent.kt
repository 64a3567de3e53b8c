/*
 * Sealed base for events keyed by an id; by default forEvent and withPayload return this same
 * instance unchanged.
 */
package o

import com.prirero.android.models.AppScriptInfo

sealed class AppScriptEvent constructor(open val id: String, open val action: AppScriptInfo? = null) {
    open fun isId(evt: String): Boolean = id == evt

    open fun forEvent(evt: String): AppScriptEvent = this

    open fun withPayload(evt: Any, action: String): AppScriptEvent = this
}
