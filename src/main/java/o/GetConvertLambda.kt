/*
 * Fetches a GET response as text and emits it once, decoded by the shared object mapper into the
 * referenced type.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class GetConvertLambda(
    private val mapper: ApiClient,
    private val path: String,
    private val params: Map<String, Any>,
    private val flag: Boolean,
    private val reference: TypeReference<Any>
) {
    suspend operator fun invoke(emit: FlowCollector<Any>) {
        // The response is cast to String, so any non-text result throws before anything is
        // emitted.
        emit.emit(
            ApiClient.objectMapper().readValue(
                mapper.request("GET", path, null, params, flag) as String,
                reference
            )
        )
    }
}
