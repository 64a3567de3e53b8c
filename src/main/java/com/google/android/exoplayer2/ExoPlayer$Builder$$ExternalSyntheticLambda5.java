package com.google.android.exoplayer2;

import java.nio.ByteBuffer;

import com.google.common.base.Supplier;

import internal.Counter;

// Lambda-style wrapper around a RenderersFactory, with a small string decoder and its static tables.
public final class ExoPlayer$Builder$$ExternalSyntheticLambda5 implements Supplier<RenderersFactory> {
   public static final byte[] EMPTY_BYTES = {};
   public static final int mask;
   private static long key;
   private static int index;
   private static int step;
   private static char[] chars;
   public final RenderersFactory factory;

   static {
      try {
         mask = 247;
         index = 0;
         step = 1;
         key = -1114856820054560840L;
         char[] table = new char[2283];
         ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 2283);
         chars = table;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   // Decodes length chars of the table, starting at offset, into out[0].
   private static void write(int offset, int length, char seed, Object[] out) {
      Counter counter = new Counter();
      long[] decoded = new long[length];
      counter.value = 0;

      while(counter.value < length) {
         decoded[counter.value] = (char) (int) (chars[counter.value + offset] ^ 0xf030f7a029e9b308L)
                 ^ counter.value * (0xf030f7a029e9b308L ^ key) ^ seed;
         ++counter.value;
      }

      char[] result = new char[length];
      counter.value = 0;

      while(counter.value < length) {
         result[counter.value] = (char)((int)decoded[counter.value]);
         ++counter.value;
      }

      out[0] = new String(result);
   }

   // Builds a string byte by byte, each step subtracting the next table entry from the running value.
   private static String decryptString(byte count, int base, short offset) {
      int position = offset + 4;
      int current = base + 97;
      byte[] table = EMPTY_BYTES;
      int size = count * 4 + 1;
      byte[] result = new byte[size];
      int last = size - 1;
      int i;
      if (table == null) {
         i = 0;
         current = -last + position;
      } else {
         i = 0;
      }

      while(true) {
         result[i] = (byte)current;
         position++;
         if (i == last) {
            return new String(result, 0);
         }

         ++i;
         current = -table[position] + current;
      }
   }

   public ExoPlayer$Builder$$ExternalSyntheticLambda5(RenderersFactory factory) {
      this.factory = factory;
   }

   // The lambda's body: hands out the factory it was built with.
   @Override
   public final RenderersFactory get() {
      return factory;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
