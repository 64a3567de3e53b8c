/*
 * Detects the image type from a parcel file descriptor with the same cycle of rewinding, wrapping
 * in a pooled stream, parsing and closing, once per parser.
 */
package o

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class FileDescriptorTypeReader(private val rewinder: ParcelFileDescriptorRewinder, private val byteArrayPool: BufferPool) : ImageHeaderUtil.TypeReader {

  @Throws(IOException::class)
  override fun readType(parser: ImageHeaderParser): ImageHeaderParser.ImageType {
    var stream: InputStream? = null;
    try {
      stream = RecyclableBufferedInputStream(
        FileInputStream(rewinder.rewindAndGet().fileDescriptor), byteArrayPool);
      return parser.getType(stream);
    } finally {
      if (stream != null) {
        try {
          // A failure to close is swallowed so it cannot hide the parsed type or an exception
          // thrown by the parser.
          stream.close();
        } catch (e: IOException) {
          // Ignored.
        }

      }
      rewinder.rewindAndGet();
    }
  }
}
