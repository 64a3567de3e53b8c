/*
 * A shared callback that ignores both its id and script arguments.
 */
package o

import com.prirero.android.models.AppScriptInfo

internal object NoOpStringCallback : (String, AppScriptInfo?) -> Unit {
    override fun invoke(
        p1: String,
        p2: AppScriptInfo?,
    ) {}
}
