/*
 * Provides one shared BaseViewId instance as a Kotlin object.
 */
package o

object DefaultViewId : BaseViewId()
