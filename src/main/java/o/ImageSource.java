/*
 * Interface for a frame-based image that reports its size, frame count and current frame and
 * yields frames as a Bitmap or ByteBuffer. Callback creates bitmaps and arrays and receives them
 * back.
 */
package o;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface ImageSource {
   Bitmap getBitmap();

   ByteBuffer getBuffer();

   int getCurrentFrame();

   int getFrameCount();

   int getHeight();

   int getWidth();

   void configure(Bitmap.Config config);

   void prepare();

   void release();

   public interface Callback {
      Bitmap createBitmap(int width, int height, Bitmap.Config config);

      byte[] getBytes(int size);

      int[] getPixels(int size);

      void onBitmap(Bitmap bitmap);

      void onBytes(byte[] bytes);

      void onPixels(int[] pixels);
   }
}
