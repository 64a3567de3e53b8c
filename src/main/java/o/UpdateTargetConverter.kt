package o

object UpdateTargetConverter : VectorizedConverter {
    override fun scaleForward(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapRounded(value)
    }

    /**
     * Uses mapExact, so it always returns the same as scaleExact.
     */
    override fun scaleBackward(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapExact(value)
    }

    override fun scaleRounded(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapForward(value)
    }

    override fun scaleExact(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapExact(value)
    }

    /**
     * Goes through the second-position helpers secondOf and fixedSecond, mapped with mapExact.
     */
    override fun convertTime(context: SheetMeasureContext, scope: SheetLayoutScope, value: Long): Long {
        val valueAsDimension = DimensionUtils.secondOf(value)
        val anchorSize = scope.mapExact(valueAsDimension)
        return DimensionUtils.Companion.fixedSecond(anchorSize)
    }
}
