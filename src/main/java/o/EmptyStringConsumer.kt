/*
 * Two-argument callback taking a name and a value that ignores both.
 */
package o

object EmptyStringConsumer : (String, Any?) -> Unit {
    override fun invoke(name: String, value: Any?) {}
}
