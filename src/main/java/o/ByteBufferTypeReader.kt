/*
 * Lets each parser detect the image type by reading the wrapped byte buffer directly.
 */
package o

import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException
import java.nio.ByteBuffer

class ByteBufferTypeReader(private val buffer: ByteBuffer) : ImageHeaderUtil.TypeReader {

  @Throws(IOException::class)
  override fun readType(parser: ImageHeaderParser): ImageHeaderParser.ImageType {
    return parser.getType(buffer);
  }
}
