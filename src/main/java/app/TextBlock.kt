package app

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.AppScriptButton as Action
import o.BlockItem as ThemedSequence

data class TextBlock(
    override val id: String,
    override val theme: JsonNode,
    val bodyText: String?,
    val subtitleText: String?,
    val titleImageUri: String?,
    val leftImageUri: String?,
    val rightImageUri: String?,
    val actions: List<Action>?
) : ThemedSequence(id, emptySequence(), theme)
