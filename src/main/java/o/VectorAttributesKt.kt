package o

/**
 * Keeps four fixed arrays of Android attribute ids, one each for vector, group, path and clip-path
 * elements. It exposes each array, plus functions that return an attribute's position within its
 * array. The index functions are tied to the arrays only by their numbers, so reordering or
 * inserting an id in an array silently shifts what every later index points to.
 */
object VectorAttributesKt {
    private val vectorAttrs = intArrayOf(android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight)

    private val groupAttrs = intArrayOf(android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY)

    private val pathAttrs = intArrayOf(android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType)

    private val clipPathAttrs = intArrayOf(android.R.attr.name, android.R.attr.pathData)

    /**
     * Each accessor returns the same array instance on every call.
     */
    fun vectorAttributes() = vectorAttrs
    fun groupAttributes() = groupAttrs
    fun pathAttributes() = pathAttrs
    fun clipPathAttributes() = clipPathAttrs

    /**
     * These indices follow vectorAttrs order; for example, autoMirrored is the sixth id, so its
     * index is 5.
     */
    fun vectorAutoMirroredIndex() = 5
    fun vectorNameIndex() = 0
    fun vectorTintIndex() = 1
    fun vectorHeightIndex() = 2
    fun vectorWidthIndex() = 3
    fun groupRotationIndex() = 5
    fun vectorTintModeIndex() = 6
    fun vectorAlphaIndex() = 4
    fun groupNameIndex() = 0
    fun vectorViewportWidthIndex() = 7
    fun groupPivotYIndex() = 2
    fun pathFillAlphaIndex() = 12
    fun pathStrokeAlphaIndex() = 11
    fun groupPivotXIndex() = 1
    fun vectorViewportHeightIndex() = 8
    fun groupScaleXIndex() = 3
    fun pathPathDataIndex() = 2
    fun pathStrokeMiterLimitIndex() = 10
    fun pathStrokeLineJoinIndex() = 9
    fun groupTranslateXIndex() = 6
    fun pathTrimPathStartIndex() = 5
    fun groupTranslateYIndex() = 7
    fun pathFillColorIndex() = 1
    fun pathFillTypeIndex() = 13
    fun pathStrokeLineCapIndex() = 8
    fun pathTrimPathOffsetIndex() = 7
    fun pathStrokeColorIndex() = 3
    fun pathTrimPathEndIndex() = 6
    fun groupScaleYIndex() = 4

    /**
     * These two apply to clipPathAttrs, where pathData is at 1, unlike pathPathDataIndex, which is
     * 2 in pathAttrs.
     */
    fun pathDataIndex() = 1
    fun nameIndex() = 0
}
