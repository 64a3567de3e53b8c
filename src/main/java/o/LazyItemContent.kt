/*
 * Renders one row of a lazy list: unless Compose change bits allow a skip, it casts the element at
 * index to RowItem and draws it with the host's handler.
 */
package o

import androidx.preference.PreferenceGroup
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class LazyItemContent(
    private val list: List<*>,
    private val host: ItemListHost
) : Lambda<Unit>(4), Function4<PreferenceGroup.read, Int, Composer, Int, Unit> {
    override operator fun invoke(item: PreferenceGroup.read, index: Int, composer: Composer, changed: Int) {
        // Skip the item when neither the scope nor the index changed since the last composition
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // Example: changed = 128 with unchanged item (2) and index (16) gives 146, so the row is
        // skipped; a changed index gives 162, which masks to 130 and recomposes.
        if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val tracer = ComposerTracing.tracer
            if (tracer != null && tracer.isTraceInProgress()) {
                Intrinsics.checkNotNullParameter("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)", "")
            }
            // Throws if the element is not a RowItem or index lies outside the list.
            ItemListContent.invokeItem(
                list[index] as RowItem, 
                host.handler, 
                composer, 
                8
            )
        }
    }
}
