/*
 * Wraps a byte array in a ByteBuffer that shares the array rather than copying it.
 */
package o

import coil.request.Options as TransformOptions
import java.nio.ByteBuffer

class ByteArrayToBuffer : Transformer<ByteArray, ByteBuffer> {
    override fun transform(input: ByteArray, options: TransformOptions): ByteBuffer =
        ByteBuffer.wrap(input)
}
