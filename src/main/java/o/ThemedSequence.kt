package o

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.MissingNode

import kotlin.sequences.Sequence

sealed class ThemedSequence(
    open val id: String,
    open val data: Sequence<DataItem>,
    open val theme: JsonNode = MissingNode.getInstance()
) {
    open fun tag(name: String): ThemedSequence = this
    open fun tag(name: String, value: Any): ThemedSequence = this
    open fun param(name: String, value: Any): ThemedSequence = this
    open fun param(name: String, value: Any?, extra: Any?, mapper: ObjectMapper): ThemedSequence = this
}
