/*
 * Declares a suspending producer of a DecodedDrawable and a factory building one from a
 * DecoderInput.
 */
package app

import coil.request.Options as ContinuationCallback

interface DrawableDecoder {

    suspend fun fetch(): DecodedDrawable

    interface Factory {
        fun create(parent: DecoderInput, callback: ContinuationCallback): DrawableDecoder
    }
}
