/*
 * Extends BaseFontProvider with a list of available fonts and one default font.
 */
package o

interface FontProvider : BaseFontProvider {
    val availableFonts: List<FontRecord>
    val defaultFont: FontRecord
}
