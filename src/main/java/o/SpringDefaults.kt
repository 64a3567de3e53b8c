/*
 * Shared spring defaults: a provider that always returns Float.MAX_VALUE, a float spring at
 * stiffness 400 and an identity int lambda.
 */
package o

object SpringDefaults {
    val maxValueProvider: (SpringContext) -> Float = { Float.MAX_VALUE }

    val springAnimation = animationSpec<Float>(
        stiffness = 400f
    ) as SpringSettings<Float>

    private val intValueLambda: (SpringContext, Any?, Int) -> Int =
        { _, _, value -> value }
}
