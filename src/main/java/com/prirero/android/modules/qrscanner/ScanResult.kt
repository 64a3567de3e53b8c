package com.prirero.android.modules.qrscanner

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.block.BlockInfo
import java.io.Serializable

/**
 * What a scan's app script answers, shown in the scanner's bottom sheet: the card block of its
 * header, the nav opened below it (a nav registry id in "_id" plus overrides), and whether the user
 * may dismiss the sheet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ScanResult(
    @JsonProperty("header_card_block") val headerCardBlock: BlockInfo<*, *>,
    @JsonProperty("nav") val nav: HashMap<String, Any>? = null,
    @JsonProperty("is_dismissable") val isDismissable: Boolean = true
) : Serializable
