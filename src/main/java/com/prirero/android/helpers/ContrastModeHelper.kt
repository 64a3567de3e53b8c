/*
 * Stores a contrast-mode appearance and eight optional colors read from a Jackson JsonNode, and
 * hands those colors out with a fallback. update maps the "appearance" text to Appearance and
 * parses each color key through ThemeHelper.parseColor. getColor then returns the matching stored
 * color or the caller's default, and isEnabled reports whether the appearance was "dark" or
 * "light". Until update has run, every color is null, so getColor returns defaults. The nested
 * FileSection is a separate plain holder with public fields.
 */
package com.prirero.android.helpers

import android.graphics.Color
import com.fasterxml.jackson.databind.JsonNode

class ContrastModeHelper private constructor(
    private val themeHelper: ThemeHelper
) {

    /**
     * Public callers get the ThemeHelper from getInstance(); only this class can supply a
     * different helper through the private constructor.
     */
    constructor() : this(ThemeHelper.getInstance())

    /**
     * isEnabled treats Default as contrast mode being off.
     */
    enum class Appearance {
        Dark, Light, Default
    }

    /**
     * Each color stays null until update finds non-empty text for its key; a null color makes
     * getColor fall back to its default.
     */
    private var primaryColor: Int? = null
    private var foreground1: Int? = null
    private var foreground2: Int? = null
    private var background1: Int? = null
    private var background2: Int? = null
    private var background3: Int? = null
    private var background4: Int? = null
    private var background5: Int? = null
    /**
     * Setting this directly switches isEnabled without changing any color.
     */
    var appearance: Appearance = Appearance.Default

    // Empty color values leave the corresponding color unset.
    fun update(node: JsonNode) {
        // path() yields empty text for a missing key, and the match is case-sensitive, so both a
        // missing key and "Dark" give Default.
        appearance = when (node.path("appearance").asText()) {
            "dark" -> Appearance.Dark
            "light" -> Appearance.Light
            else -> Appearance.Default
        }

        // Every color is reassigned on each call, so a key present in an earlier node but missing
        // now resets that color to null.
        primaryColor = node.path("primary_color").asText().takeIf { it.isNotEmpty() }
            ?.let { themeHelper.parseColor(it) }
        foreground1 = node.path("foregroundColor1").asText().takeIf { it.isNotEmpty() }
            ?.let { themeHelper.parseColor(it) }
        foreground2 = node.path("foregroundColor2").asText().takeIf { it.isNotEmpty() }
            ?.let { themeHelper.parseColor(it) }
        background1 = node.path("backgroundColor1").asText().takeIf { it.isNotEmpty() }
            ?.let { themeHelper.parseColor(it) }
        background2 = node.path("backgroundColor2").asText().takeIf { it.isNotEmpty() }
            ?.let { themeHelper.parseColor(it) }
        background3 = node.path("backgroundColor3").asText().takeIf { it.isNotEmpty() }
            ?.let { themeHelper.parseColor(it) }
        background4 = node.path("backgroundColor4").asText().takeIf { it.isNotEmpty() }
            ?.let { themeHelper.parseColor(it) }
        background5 = node.path("backgroundColor5").asText().takeIf { it.isNotEmpty() }
            ?.let { themeHelper.parseColor(it) }
    }

    fun isEnabled(): Boolean {
        return appearance != Appearance.Default
    }

    /**
     * For example, getColor(Background3) after backgroundColor3 was empty returns Color.WHITE
     * unless the caller passes another default.
     */
    fun getColor(color: ContrastModeColor, default: Int = Color.WHITE): Int {
        // This when is used as a value, so it must cover every ContrastModeColor constant.
        return when (color) {
            ContrastModeColor.Primary -> primaryColor
            ContrastModeColor.Foreground1 -> foreground1
            ContrastModeColor.Foreground2 -> foreground2
            ContrastModeColor.Background1 -> background1
            ContrastModeColor.Background2 -> background2
            ContrastModeColor.Background3 -> background3
            ContrastModeColor.Background4 -> background4
            ContrastModeColor.Background5 -> background5
        }?.toInt() ?: default
    }

    // Holds a file section's data and whether it needs compression.
    class FileSection private constructor() {
        @JvmField
        var type: FileSectionType? = null
        @JvmField
        internal var expectedSize: Int = 0
        @JvmField
        var contents: ByteArray? = null
        @JvmField
        var needsCompression: Boolean = false

        /**
         * Builds a section with all four fields set; the no-argument constructor is private.
         */
        constructor(
            type: FileSectionType?,
            expectedSize: Int,
            contents: ByteArray?,
            needsCompression: Boolean
        ) : this() {
            this.type = type
            this.expectedSize = expectedSize
            this.contents = contents
            this.needsCompression = needsCompression
        }
    }

}
