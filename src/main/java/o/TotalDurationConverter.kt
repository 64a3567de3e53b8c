package o

object TotalDurationConverter : VectorizedConverter {
    /**
     * Both scaleForward and scaleRounded use mapRounded, so they always agree.
     */
    override fun scaleForward(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapRounded(value)
    }

    override fun scaleBackward(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapBackward(value)
    }

    override fun scaleRounded(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapRounded(value)
    }

    override fun scaleExact(context: ScaleContext, mapper: ScaleMapper, value: Int): Int {
        return mapper.mapExact(value)
    }

    /**
     * Goes through the first-position helpers firstOf and fixedFirst, mapped with mapRounded.
     */
    override fun convertTime(context: SheetMeasureContext, scope: SheetLayoutScope, value: Long): Long {
        val valueAsDimension = DimensionUtils.firstOf(value)
        val halfScreen = scope.mapRounded(valueAsDimension)
        return DimensionUtils.Companion.fixedFirst(halfScreen)
    }
}
