/*
 * Fixes a placeable's size at construction, packing width into the high and height into the low 32
 * bits.
 */
package o

internal class FixedSizeLayout(width: Int, height: Int) : PlaceableRef() {
    init {
        setSize(PackedSize.write(width.toLong() shl 32 or (height.toLong() and 0xFFFFFFFF)))
    }

    override fun read(discreteHeights: Long, value: Float, scaleHeight: ((KeyInputHandler) -> Unit)?) = Unit

    override fun write(scrimContext: ScrimContext) = Int.MIN_VALUE
}
