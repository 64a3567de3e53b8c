/*
 * Stand-in for the value holder (a Coil internal, not exposed by the served coil-base) whose pixel
 * opacity o/WordCloud.kt's post-processor maps to a PixelFormat.
 */
package o

import coil.transform.PixelOpacity

class OpacitySource {
    class Holder(@JvmField var value: PixelOpacity)
}
