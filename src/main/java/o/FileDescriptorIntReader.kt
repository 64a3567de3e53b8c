/*
 * Reads image orientation from a parcel file descriptor, one parser per call. Each call rewinds
 * the descriptor, wraps it in a pooled buffered stream, asks the parser for the orientation and
 * closes the stream.
 */
package o

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class FileDescriptorIntReader(private val rewinder: ParcelFileDescriptorRewinder, private val byteArrayPool: BufferPool) : ImageHeaderUtil.IntReader {

  @Throws(IOException::class)
  override fun readInt(parser: ImageHeaderParser): Int {
    var stream: InputStream? = null;
    try {
      stream = RecyclableBufferedInputStream(
        FileInputStream(rewinder.rewindAndGet().fileDescriptor), byteArrayPool);
      val orientation = parser.getOrientation(stream, byteArrayPool);
      return orientation;
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (e: IOException) {
          // Ignored.
        }

      }
      // Rewinding again after the read leaves the descriptor at its start for the next parser
      // ImageHeaderUtil tries, even if this parser threw.
      rewinder.rewindAndGet();
    }
  }
}
