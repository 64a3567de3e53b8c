package o

import coil.request.Options
import java.nio.ByteBuffer

class ByteArrayToBuffer : Transformer<ByteArray, ByteBuffer> {
    /**
     * Wraps without copying, so later changes to the array show through the buffer.
     */
    override fun transform(input: ByteArray, options: Options): ByteBuffer =
        ByteBuffer.wrap(input)
}
