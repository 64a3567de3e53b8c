/*
 * On each emission, whatever its value, stores the current item's write() result in countState
 * when it is non-null and differs from the stored count.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class CountUpdater(
    private val payload: PayloadState,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        payload.currentItem()
            ?.write()
            ?.takeIf {
                it != ((payload.countState as ValueState).getValue() as Number).toInt()
            }?.let { newCount ->
                payload.countState.setValue(newCount)
            }
    }
}
