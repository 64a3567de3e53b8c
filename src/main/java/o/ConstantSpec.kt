/*
 * Returns the same float spec, built once from start and end, for every index asked.
 */
package o

class ConstantSpec internal constructor(
    val start: Float,
    val end: Float
) : ComponentSpecs {

    private val shape = BasicFloatSpec(
        start,
        end
    )
    override fun get(i: Int): FloatSpec {
        return shape
    }
}
