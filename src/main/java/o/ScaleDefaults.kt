package o

/**
 * The companion parameters only select an overload by type. Their values are never read.
 */
object ScaleDefaults {
    /**
     * A single shared instance returned by every defaultRect call.
     */
    private val rectThreshold = SelectionRect(0.5f, 0.5f, 0.5f, 0.5f)

    fun intThreshold(int: Int.Companion) = 1

    fun dpThreshold(dp: Dp.Companion) = Dp(0.1f)

    // 0.5f and 0.5f packed as the high and low 32 bits
    fun packedUnits(constraintUnits: ConstraintUnits.Companion) =
        ConstraintUnits((0.5f.toBits().toLong() shl 32) or (0.5f.toBits().toLong() and 0xffffffffL))

    // 0.5f and 0.5f packed as the high and low 32 bits
    fun packedFloats(floatBits: FloatBits.Companion) =
        FloatBits((0.5f.toBits().toLong() shl 32) or (0.5f.toBits().toLong() and 0xffffffffL))

    // 1 and 1 packed as the high and low 32 bits
    fun packedGeometry(geometry: Geometry.Companion) =
        Geometry(4294967297L)

    // 1 and 1 packed as the high and low 32 bits
    fun packedOffset(packedOffset: PackedOffset.Companion) =
        PackedOffset(4294967297L)

    fun defaultRect(selectionRect: SelectionRect.Companion) =
        rectThreshold

    /**
     * Integer-backed types use a threshold of 1, plain floats 0.01, dp types 0.1, and rects and
     * packed half-float pairs 0.5.
     */
    val thresholds = mapOf<TwoWayConverter<*, *>, Float>(
        Converters.vectorConverter(Int.Companion) to 1f,
        Converters.vectorConverter(Geometry.Companion) to 1f,
        Converters.vectorConverter(PackedOffset.Companion) to 1f,
        Converters.forFloat(Float.Companion) to 0.01f,
        Converters.vectorConverter(SelectionRect.Companion) to 0.5f,
        Converters.forUnits(ConstraintUnits.Companion) to 0.5f,
        Converters.forFloat(FloatBits.Companion) to 0.5f,
        Converters.forDp(Dp.Companion) to 0.1f,
        Converters.forDp(DpConverter.Companion) to 0.1f

    )
}
