package com.prirero.android.cardblock.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.cardblock.CardBlockCreator
import com.prirero.android.cardblock.elements.CardElementImpl
import com.prirero.android.models.block.BlockContent
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockData
import com.prirero.android.models.block.BlockInfo
import java.io.Serializable

/** A card block (block_card): a card of elements, coloured by its theme, with an optional tap action. */
class CardBlockInfo : BlockInfo<CardBlockContent, Any?>() {
    @field:JsonProperty("data")
    private var data: CardBlockData? = null

    override fun getEmbeddedBlockData(): CardBlockData? = data

    override fun getLazyDataType(): TypeReference<CardBlockData> = object : TypeReference<CardBlockData>() {}

    @Suppress("UNCHECKED_CAST")
    override fun getBlockCreatorInner(): BlockCreator<CardBlockContent, Any?, *> =
        CardBlockCreator() as BlockCreator<CardBlockContent, Any?, *>
}

/** A card's data: its elements, top to bottom, its theme and the action a tap on it runs. */
@JsonIgnoreProperties(ignoreUnknown = true)
class CardBlockData : BlockData<CardBlockContent, Any?>() {
    @field:JsonProperty("elements")
    val elements: List<CardElementImpl> = ArrayList()

    @field:JsonProperty("theme")
    val cardBlockTheme: CardBlockTheme? = null

    @field:JsonProperty("action")
    val cardBlockAction: CardBlockAction? = null
}

/** A card's own content: the card is made of its elements (see [CardBlockData.elements]). */
@JsonIgnoreProperties(ignoreUnknown = true)
class CardBlockContent : BlockContent

@JsonIgnoreProperties(ignoreUnknown = true)
class CardBlockTheme : Serializable {
    @field:JsonProperty("background_color")
    val backgroundColor: String? = null
}

/** The app script a card runs: its path and its params as JSON. */
@JsonIgnoreProperties(ignoreUnknown = true)
class CardBlockAction : Serializable {
    @field:JsonProperty("path")
    val actionPath: String? = null

    @field:JsonProperty("params")
    val actionParams: JsonNode? = null
}
