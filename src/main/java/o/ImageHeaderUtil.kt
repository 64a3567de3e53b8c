/*
 * Detects image type and orientation by trying header parsers in list order until one gives a
 * definite answer. The stream entry points make the stream markable and mark it. They then hand
 * the shared loops a reader that resets the stream after every parser, so each parser reads the
 * header from the start. The reader interfaces let other sources, such as buffers or file
 * descriptors, plug into the same loops.
 */
package o

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import java.io.IOException
import java.io.InputStream

class ImageHeaderUtil {
  interface TypeReader {
    @Throws(IOException::class) fun readType(imageHeaderParser: ImageHeaderParser): ImageType
  }

  interface IntReader {
    @Throws(IOException::class) fun readInt(imageHeaderParser: ImageHeaderParser): Int
  }

  val list: MutableList<DropdownMenuItem> = ArrayList<DropdownMenuItem>()

  companion object {

      @JvmStatic
      @Throws(IOException::class)
      fun getType(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: BufferPool): ImageType {

          if (stream == null) {
              return ImageType.UNKNOWN;
          }

          var stream = stream;

          // Streams without mark support are wrapped in a pooled buffered stream so reset works;
          // from then on the wrapper is read, not the caller's stream.
          if (!stream.markSupported()) {
              stream = RecyclableBufferedInputStream(stream, byteArrayPool);
          }

          // Parsers may read up to 5 MiB before the stream is reset.
          stream.mark(5242880);
          val s = stream;

          return getTypeFromParsers(parsers, object : TypeReader {
              @Throws(IOException::class)
              override fun readType(parser: ImageHeaderParser): ImageType {
                  try {
                      return parser.getType(s);
                  } finally {
                      // Reset runs in finally so the next parser starts at the mark even when this
                      // one throws.
                      s.reset();
                  }
              }
          });
      }

      @JvmStatic
      @Throws(IOException::class)
      fun getTypeFromParsers(parsers: List<ImageHeaderParser>, typeReader: TypeReader): ImageType {
          // The first result other than UNKNOWN wins, and an empty list gives UNKNOWN. For
          // example, results UNKNOWN, JPEG, PNG return JPEG, and the third parser is never called.
          for (i in parsers.indices) {
              val parser = parsers[i]
              val type = typeReader.readType(parser);
              if (type != ImageType.UNKNOWN) {
                  return type;
              }
          }

          return ImageType.UNKNOWN;
      }

      @JvmStatic
      @Throws(IOException::class)
      fun getOrientation(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: BufferPool): Int {
          if (stream == null) {
              // -1 is the value that getOrientationFromParsers treats as no answer.
              return -1;
          }

          var stream = stream;

          if (!stream.markSupported()) {
              stream = RecyclableBufferedInputStream(stream, byteArrayPool);
          }

          // Parsers may read up to 5 MiB before the stream is reset.
          stream.mark(5242880);
          val s = stream;

          return getOrientationFromParsers(parsers, object : IntReader {
              @Throws(IOException::class)
              override fun readInt(parser: ImageHeaderParser): Int {
                  try {
                      return parser.getOrientation(s, byteArrayPool);
                  } finally {
                      s.reset();
                  }
              }
          });
      }

      @JvmStatic
      @Throws(IOException::class)
      fun getOrientationFromParsers(parsers: List<ImageHeaderParser>, intReader: IntReader): Int {
          // The same first-answer rule applies with -1 as no answer: results -1, 6 return 6.
          for (i in parsers.indices) {
              val parser = parsers[i]
              val orientation = intReader.readInt(parser);
              if (orientation != -1) {
                  return orientation;
              }
          }

          return -1;
      }
  }
}
