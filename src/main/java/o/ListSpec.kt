/*
 * Builds one float spec for each element of the controller vector. All of them share start and
 * end, and each is returned by its index.
 */
package o

class ListSpec internal constructor(
    val controller: ValueVector,
    val start: Float,
    val end: Float
) : ComponentSpecs {

    private val shapes: List<BasicFloatSpec> =
        (0 until controller.size()).map {
            BasicFloatSpec(
                start, end,
                controller.get(it)
            )
        }

    /**
     * An index outside 0 until the controller's size throws.
     */
    override fun get(i: Int): FloatSpec {
        return shapes[i]
    }
}
