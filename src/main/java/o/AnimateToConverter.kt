package o

object AnimateToConverter : VectorizedConverter {
    override fun scaleForward(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapForward(value)
    }

    override fun scaleBackward(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapBackward(value)
    }

    /**
     * Uses mapForward, so it always returns the same as scaleForward.
     */
    override fun scaleRounded(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapForward(value)
    }

    override fun scaleExact(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapExact(value)
    }

    /**
     * Goes through the first-position helpers firstOf and fixedFirst, mapped with mapForward.
     */
    override fun convertTime(context: SheetMeasureContext, scope: SheetLayoutScope, value: Long): Long {
        val valueAsDimension = DimensionUtils.firstOf(value)
        val anchorSize = scope.mapForward(valueAsDimension)
        return DimensionUtils.Companion.fixedFirst(anchorSize)
    }
}
