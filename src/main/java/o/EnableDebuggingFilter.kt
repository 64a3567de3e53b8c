/*
 * Predicate that returns true only for instances of `enableDebugging$dd_sdk_android_release`; any
 * other value, including null, gives false.
 */
package o

object EnableDebuggingFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value is `enableDebugging$dd_sdk_android_release`
}
