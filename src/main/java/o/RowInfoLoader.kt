/*
 * Turns raw row maps from a nav document into typed row info. Each map's "agenda_type" value
 * selects a render type from the document, and that render type supplies the calculator that
 * builds the row. rows streams the results as a Flow on a chosen dispatcher.
 */
package o

import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.RenderValues
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import o.RowPreparer as RowInfoCalculator

open class RowInfoLoader<I : BaseRowInfo> @JvmOverloads constructor(
    private val navDoc: RenderableNavDoc,
    val rawRows: List<Map<String?, Any>> = emptyList(),
) {

    // Passes the session on to the reader when run.
    class Runner(
        private val reader: getReturnTransition.AudioAttributesCompatParcelizer,
        private val session: `getSessionId$dd_sdk_android_release`.IconCompatParcelizer,
    ) : Runnable {
        override fun run() {
            reader.read.write(session)
        }
    }

    // Emits, on the given dispatcher, the row info of every raw row that has a calculator for its type
    fun rows(dispatcher: CoroutineDispatcher): Flow<I> =
        if (rawRows.isEmpty()) {
            // With no rows, an empty flow is returned straight away and no dispatcher switch is
            // set up.
            emptyFlow()
        } else {
            flow {
                rawRows.forEach {
                    // Rows whose type yields no calculator, or whose calculator returns null, are
                    // skipped rather than emitted.
                    toRow(it)?.let { row ->
                        emit(row)
                    }
                }
            }.flowOn(dispatcher)
        }

    @Suppress("UNCHECKED_CAST")
    fun toRow(map: Map<String?, Any>): I? {
        // The cast only changes the map's static type to what RenderValues expects; the same map
        // instance is passed on.
        return rowInfoCalculator(map)?.preCalculateRow(
            RenderValues(
                map as Map<String, Any?>,
            ),
        )
    }

    private fun rowInfoCalculator(map: Map<String?, Any>): RowInfoCalculator<I>? {
        // A map without "agenda_type" passes an empty type name to the document.
        val agendaType = navDoc.getRowRenderType(
            map["agenda_type"]?.toString() ?: "",
        )
        return agendaType.getRowInfoCalculator(
            navDoc,
        )
    }
}
