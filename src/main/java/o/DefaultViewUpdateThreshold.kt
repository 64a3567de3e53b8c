/*
 * Single shared instance of the threshold base, constructed with 0.
 */
package o

class DefaultViewUpdateThreshold private constructor() : ViewUpdateThresholdBase(0) {

    companion object {
        @JvmField
        val INSTANCE = DefaultViewUpdateThreshold()
    }
}
