/*
 * Converts a parsed card element into a node tree. createCardElement picks the node class from
 * elementType, gives each node a fresh random UUID as its id, and gets the node's typed data from
 * createCardData. createCardData casts the element's config to the class matching its type and
 * fills each unset field with a fixed default. readMargins applies the same fallback to margins.
 * Carousels recurse by converting their nested block infos, and the interactive flag reaches
 * MediaTextCardData and those nested blocks.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.cardblock.elements.CardElementConfig
import com.prirero.android.cardblock.elements.CardElementImpl
import com.prirero.android.cardblock.elements.CardElementShape
import com.prirero.android.cardblock.elements.CardElementType
import com.prirero.android.cardblock.elements.carousel.CarouselElementConfig
import com.prirero.android.cardblock.elements.image.ImageElementConfig
import com.prirero.android.cardblock.elements.mediatext.MediaTextElementConfig
import com.prirero.android.cardblock.elements.text.TextElementConfig
import com.prirero.android.cardblock.elements.text.TextElementStyleType
import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/**
 * Created once at file level and reused for every side-title action conversion.
 */
private val objectMapper = ObjectMapper()

/**
 * The node's data is cast to the class its type expects, so the element type and the branch taken
 * in createCardData must agree. Two calls on the same element yield nodes with different ids.
 */
fun CardElementImpl<*>.createCardElement(interactive: Boolean): CardElementNode =
    when (elementType) {
        CardElementType.MEDIATEXT -> MediaTextCardElement(
            id = UUID.randomUUID().toString(),
            parentId = null,
            data = createCardData(interactive) as MediaTextCardData
        )
        CardElementType.TEXT -> {
            // A missing or differently typed config gives empty text here, but createCardData
            // still force-casts the config to TextElementConfig.
            val text = (cardElementConfig as? TextElementConfig)?.text.orEmpty()
            TextCardElement(
                id = UUID.randomUUID().toString(),
                parentId = null,
                data = createCardData(interactive) as TextCardData,
                text = text
            )
        }
        CardElementType.IMAGE -> ImageCardElement(
            id = UUID.randomUUID().toString(),
            parentId = null,
            data = createCardData(interactive) as ImageCardData,
            url = (cardElementConfig!! as ImageElementConfig).url
        )
        // VIDEO, TAG, UNKNOWN and a null type all build a MemoryCardElement whose data comes from
        // createCardData's else branch.
        CardElementType.VIDEO -> MemoryCardElement(UUID.randomUUID().toString(), null, createCardData(interactive) as MemoryCardData)
        // Actions carry no data, so createCardData is not called for them.
        CardElementType.ACTIONS -> EmptyCardElement(UUID.randomUUID().toString(), null)
        CardElementType.CAROUSEL -> {
            val config = cardElementConfig as? CarouselElementConfig
            // Each nested block info is converted with the same interactive flag. The list is
            // built eagerly and then wrapped as a sequence. A missing config or missing infos
            // gives an empty sequence.
            val carouselCardElements = config
                ?.cardBlockInfos
                ?.map { it.toCardBlock(interactive) }
                ?.asSequence()
                ?: emptySequence()
            CarouselCardElement(
                id = UUID.randomUUID().toString(),
                parentId = null,
                data = createCardData(interactive) as CarouselCardData,
                cardElements = carouselCardElements
            )
        }
        CardElementType.DIVIDER -> DividerCardElement(
            id = UUID.randomUUID().toString(),
            data = createCardData(interactive) as DividerCardData
        )
        CardElementType.TAG -> MemoryCardElement(UUID.randomUUID().toString(), null, createCardData(interactive) as MemoryCardData)
        CardElementType.UNKNOWN -> MemoryCardElement(UUID.randomUUID().toString(), null, createCardData(interactive) as MemoryCardData)
        // An element without a type is handled like the unknown ones
        null -> MemoryCardElement(UUID.randomUUID().toString(), null, createCardData(interactive) as MemoryCardData)
    }

/**
 * Every branch except the last force-casts the config, so a null or mismatched config throws
 * instead of falling back to defaults.
 */
private fun CardElementImpl<*>.createCardData(interactive: Boolean): CardElementData =
    when (elementType) {
        CardElementType.MEDIATEXT -> {
            val config = cardElementConfig!! as MediaTextElementConfig
            MediaTextCardData(
                title = config.title.takeIf { it.isNotEmpty() },
                titleFontColor = config.titleColor?.takeIf { it.isNotEmpty() } ?: "#808080",
                titleFontSize = config.titleSize?.toInt()?.takeIf { it > 0 } ?: 18,
                titleFontStyle = config.titleStyle?.let(TextElementStyleType::fromString) ?: MediaTextCardData.defaultTitleStyle(),
                titleMaxNumOfLines = config.titleMaxNumOfLines?.toInt() ?: Int.MAX_VALUE,
                subTitle = config.subtitle?.takeIf { it.isNotEmpty() },
                subTitleFontColor = config.subtitleColor?.takeIf { it.isNotEmpty() } ?: "#808080",
                subTitleFontSize = config.subtitleSize?.toInt()?.takeIf { it > 0 } ?: 16,
                subTitleFontStyle = config.subtitleStyle?.let(TextElementStyleType::fromString) ?: MediaTextCardData.defaultSubTitleStyle(),
                subTileMaxNumOfLines = config.subTitleMaxNumOfLines?.toInt() ?: Int.MAX_VALUE,
                sideTitle = config.sideTitle?.takeIf { it.isNotEmpty() },
                sideTitleFontColor = config.sideTitleColor?.takeIf { it.isNotEmpty() } ?: "#808080",
                sideTitleFontSize = config.sideTitleSize?.toInt()?.takeIf { it > 0 } ?: 14,
                sideTitleFontStyle = config.sideTitleStyle?.let(TextElementStyleType::fromString) ?: MediaTextCardData.defaultSideTitleStyle(),
                sideTitleAction = config.sideTitleAction?.let {
                    AppScriptInfo.fromPathAndParams(
                        it.actionPath,
                        objectMapper.convertValue(it.actionParams, object : TypeReference<Map<String, Any>>() {})
                    )
                },
                interactive = interactive,
                imageLink = config.imageUrl ?: "",
                imageWidth = config.imageWidth?.toInt() ?: 0,
                imageHeight = config.imageHeight?.toInt() ?: 0,
                imageCornerRadius = config.imageCornerRadius?.toInt() ?: 0,
                imageShape = config.imageShape?.let(CardElementShape::fromString) ?: CardElementShape.SQUARE,
                margins = config.readMargins(8, 8, 8, 8)
            )
        }
        CardElementType.TEXT -> {
            val config = cardElementConfig!! as TextElementConfig
            // Unlike media text, empty strings are kept as given here. Only a null value gets a
            // default, such as size 14 or 30 lines.
            TextCardData(
                margins = config.readMargins(0, 0, 0, 0),
                size = config.size?.toInt() ?: 14,
                color = config.color ?: "#808080",
                style = config.style ?: "",
                alignment = config.alignment ?: "",
                maxNumOfLines = config.maxNumOfLines?.toInt() ?: 30
            )
        }
        CardElementType.IMAGE -> {
            val config = cardElementConfig!! as ImageElementConfig
            // Each numeric image field defaults to 0 and each string field to an empty string when
            // unset.
            ImageCardData(
                margins = config.readMargins(0, 0, 0, 0),
                width = config.width?.toInt() ?: 0,
                height = config.height?.toInt() ?: 0,
                maxWidth = config.maxWidth?.toInt() ?: 0,
                cornerRadius = config.cornerRadius?.toInt() ?: 0,
                title = config.title ?: "",
                titleColor = config.titleColor ?: "",
                titleSize = config.titleSize?.toInt() ?: 0,
                titleStyle = config.titleStyle ?: "",
                titleMaxLines = config.titleMaxLines?.toInt() ?: 0,
                subtitle = config.subtitle ?: "",
                subtitleColor = config.subtitleColor ?: "",
                subtitleSize = config.subtitleSize?.toInt() ?: 0,
                subtitleStyle = config.subtitleStyle ?: "",
                overlayColor = config.overlayColor ?: "",
                overlayOpacity = config.overlayOpacity?.toFloat() ?: 0f
            )
        }
        CardElementType.CAROUSEL -> {
            val config = cardElementConfig!! as CarouselElementConfig
            CarouselCardData(
                margins = config.readMargins(0, 0, 0, 0),
                cardWeight = config.cardWeight?.toDouble() ?: .5
            )
        }
        else -> CardDataDefaults.NONE
    }

/**
 * A margin of 0 is treated as unset, so it cannot override a nonzero default. For media text, a
 * top margin of 0 gives 8 and a top margin of 12 gives 12.
 */
private fun CardElementConfig.readMargins(top: Int, bottom: Int, leftM: Int, rightM: Int) =
    CardElementMarginValues(
        top = cardElementMargin?.topMargin?.toInt()?.takeIf { it != 0 } ?: top,
        bottom = cardElementMargin?.bottomMargin?.toInt()?.takeIf { it != 0 } ?: bottom,
        left = cardElementMargin?.leftMargin?.toInt()?.takeIf { it != 0 } ?: leftM,
        right = cardElementMargin?.rightMargin?.toInt()?.takeIf { it != 0 } ?: rightM
    )
