package com.prirero.android.cardblock.elements.actions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.cardblock.elements.CardElementConfig
import com.prirero.android.cardblock.elements.CardElementMargin

/** The config of a card's actions element: the action buttons on its left and on its right, and its margin. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ActionsElementConfig(
    @JsonProperty("margin") margin: CardElementMargin? = null,
    @JsonProperty("left_actions") val leftActions: List<ActionElementImpl>? = null,
    @JsonProperty("right_actions") val rightActions: List<ActionElementImpl>? = null,
) : CardElementConfig(margin)
