/*
 * Extends RepeatMode with accessors for sizing and drawing data, where the draw params may be
 * null.
 */
package o

interface SizeProvider : RepeatMode {

    fun fraction(): Float

    fun title(): String

    fun itemReceiver(): ItemReceiver

    fun sizeSpec(): SizeSpec

    fun drawParams(): DrawParams?

    fun scaleSaverSource(): ScaleSaverSource

}
