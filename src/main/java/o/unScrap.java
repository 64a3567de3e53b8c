package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class unScrap implements Runnable {
   public static final byte[] lookupBytes;
   public static final int keyOffset;
   public static final int charLimit;
   private final dispatchChangeFinished dispatcher;
   private static char[] charTable;
   private final TaskCompletionSource completionSource;
   private static byte[] fieldBytes;

   static {
      lookupBytes = new byte[]{};
      keyOffset = 52;
      fieldBytes = new byte[]{};
      charLimit = 126;
      charTable = new char[]{};
   }

   @Override
   public final void run() {
      try {
         Object[] state;
         cached: {
            refresh: {
               // The stored state is reused only while its timestamp is still recent.
               try {
                  float minVolume = AudioTrack.getMinVolume();
                  Class holder = (Class) startWork.read((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 77,
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 8);
                  byte first = (byte) -lookupBytes[10];
                  byte second = (byte) lookupBytes[17];
                  long timestamp = holder.getField(decodeString(first, second, (byte) (second | 0xd))).getLong(null);
                  if (timestamp == -1L) {
                     break refresh;
                  }
                  int[] classKey = {};
                  byte[] classMask = {};
                  Object[] className = new Object[1];
                  decodeChars(classKey, false, classMask, className);
                  Class<?> clockClass = Class.forName((String) className[0]);
                  int[] methodKey = {};
                  byte[] methodMask = {};
                  Object[] methodName = new Object[1];
                  decodeChars(methodKey, true, methodMask, methodName);
                  if (timestamp + 1984L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                     break refresh;
                  }
               } catch (Exception e) {
                  throw new RuntimeException();
               }
               long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
               long otherPackedPosition = ExpandableListView.getPackedPositionForGroup(0);
               Class holder = (Class) startWork.read((packedPosition < 0L ? -1
                     : packedPosition == 0L ? 0 : 1) + 77,
                     (char) (otherPackedPosition < 0L ? -1 : otherPackedPosition == 0L ? 0 : 1),
                     8 - Drawable.resolveOpacity(0, 0));
               byte[] table = lookupBytes;
               state = (Object[]) holder.getField(decodeString((byte) table[17], (byte) table[24], (byte) table[17])).get(null);
               break cached;
            }
            int computed;
            try {
               Object[] args = {this};
               byte seed = (byte) fieldBytes[5];
               byte offsetKey = (byte) (seed - 1);
               Object[] className = new Object[1];
               decodeName(seed, offsetKey, (byte) offsetKey, className);
               Class<?> targetClass = Class.forName((String) className[0]);
               byte methodSeed = (byte) (fieldBytes[5] - 1);
               byte methodOffsetKey = (byte) fieldBytes[5];
               Object[] methodName = new Object[1];
               decodeName(methodSeed, methodOffsetKey, (byte) (methodOffsetKey - 1), methodName);
               computed = (Integer) targetClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            try {
               Object[] args = {computed};
               float complexValue = TypedValue.complexToFloat(0);
               Class holder = (Class) startWork.read(77 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                     (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                     (ViewConfiguration.getEdgeSlop() >> 16) + 8);
               byte seed = (byte) lookupBytes[17];
               state = (Object[]) holder.getMethod(decodeString(seed, (byte) (seed | 0x33), (byte) lookupBytes[29]), int.class).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int holderKey = TextUtils.lastIndexOf("", '0', 0, 0) + 78;
            char holderChar = (char) KeyEvent.getDeadChar(0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class stateHolder = (Class) startWork.read(holderKey, holderChar, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7);
            byte[] table = lookupBytes;
            stateHolder.getField(decodeString((byte) table[17], (byte) table[24], (byte) table[17])).set(null, state);
            long now;
            try {
               int[] classKey = {};
               byte[] classMask = {};
               Object[] className = new Object[1];
               decodeChars(classKey, false, classMask, className);
               Class<?> clockClass = Class.forName((String) className[0]);
               int[] methodKey = {};
               byte[] methodMask = {};
               Object[] methodName = new Object[1];
               decodeChars(methodKey, true, methodMask, methodName);
               now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
            } catch (Exception e) {
               throw new RuntimeException();
            }
            Long timestamp = now;
            Class timestampHolder = (Class) startWork.read((ViewConfiguration.getDoubleTapTimeout() >> 16) + 77,
                  (char) Color.blue(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 8);
            byte[] keys = lookupBytes;
            byte first = (byte) -keys[10];
            byte second = (byte) keys[17];
            timestampHolder.getField(decodeString(first, second, (byte) (second | 0xd))).set(null, timestamp);
         }
         int expected = ((int[]) state[1])[0];
         int actual = ((int[]) state[0])[0];
         // A mismatch deliberately ends in an out-of-bounds access.
         if (actual != expected) {
            new ArrayList<>().add((String) state[2]);
            int[] trap = new int[actual];
            int last = actual - 1;
            trap[last] = 1;
            Toast.makeText(null, trap[actual * last % 2 - 1], 1).show();
         }
         dispatchChangeFinished dispatcher = this.dispatcher;
         TaskCompletionSource source = completionSource;
         try {
            source.setResult(dispatcher.IconCompatParcelizer());
            return;
         } catch (Exception e) {
            source.setException(e);
            return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static void decodeChars(int[] key, boolean reverse, byte[] mask, Object[] out) {
      setForegroundAsync cursor = new setForegroundAsync();
      int offset = key[0];
      int length = key[1];
      int shift = key[2];
      int rotation = key[3];
      char[] source = charTable;
      if (source != null) {
         int sourceLength = source.length;
         char[] unmasked = new char[sourceLength];

         for(int index = 0; index < sourceLength; ++index) {
            unmasked[index] = (char)((int)(source[index] ^ 0x9bba5f2bfe866ec8L));
         }

         source = unmasked;
      }

      char[] chars = new char[length];
      System.arraycopy(source, offset, chars, 0, length);
      if (mask != null) {
         char[] decoded = new char[length];
         cursor.AudioAttributesCompatParcelizer = 0;

         char previous;
         for(previous = 0; cursor.AudioAttributesCompatParcelizer < length; ++cursor.AudioAttributesCompatParcelizer) {
            if (mask[cursor.AudioAttributesCompatParcelizer] == 1) {
               decoded[cursor.AudioAttributesCompatParcelizer] = (char)((chars[cursor.AudioAttributesCompatParcelizer] << 1) + 1 - previous);
            } else {
               decoded[cursor.AudioAttributesCompatParcelizer] = (char)((chars[cursor.AudioAttributesCompatParcelizer] << 1) - previous);
            }

            previous = decoded[cursor.AudioAttributesCompatParcelizer];
         }

         chars = decoded;
      }

      if (rotation > 0) {
         char[] copy = new char[length];
         System.arraycopy(chars, 0, copy, 0, length);
         int split = length - rotation;
         System.arraycopy(copy, 0, chars, split, rotation);
         System.arraycopy(copy, rotation, chars, 0, split);
      }

      if (reverse) {
         char[] reversed = new char[length];
         cursor.AudioAttributesCompatParcelizer = 0;

         while(cursor.AudioAttributesCompatParcelizer < length) {
            reversed[cursor.AudioAttributesCompatParcelizer] = chars[length - cursor.AudioAttributesCompatParcelizer - 1];
            ++cursor.AudioAttributesCompatParcelizer;
         }

         chars = reversed;
      }

      if (shift > 0) {
         for(cursor.AudioAttributesCompatParcelizer = 0; cursor.AudioAttributesCompatParcelizer < length; ++cursor.AudioAttributesCompatParcelizer) {
            chars[cursor.AudioAttributesCompatParcelizer] = (char)(chars[cursor.AudioAttributesCompatParcelizer] - key[2]);
         }
      }

      out[0] = new String(chars);
   }

   private static String decodeString(int seed, byte start, int lengthKey) {
      int index = start + 4;
      int value = seed * 8 + 65;
      int length = 33 - lengthKey;
      byte[] table = lookupBytes;
      byte[] result = new byte[length];
      int position = -1;
      int last = length - 1;
      if (table == null) {
         value = value + -last + 2;
         index++;
         position = -1;
      }

      while(true) {
         ++position;
         result[position] = (byte)value;
         if (position == last) {
            return new String(result, 0);
         }

         value = value + -table[index] + 2;
         ++index;
      }
   }

   private static void decodeName(byte seed, int offsetKey, byte lengthKey, Object[] out) {
      int index = 18 - offsetKey * 15;
      byte[] table = fieldBytes;
      int value = seed + 105;
      int length = lengthKey * 2 + 16;
      byte[] result = new byte[length];
      int position = -1;
      int last = length - 1;
      if (table == null) {
         value = index - last + 2;
         position = -1;
      }

      while(true) {
         ++position;
         result[position] = (byte)value;
         ++index;
         if (position == last) {
            out[0] = new String(result, 0);
            return;
         }

         value = value - table[index] + 2;
      }
   }

   public unScrap(dispatchChangeFinished dispatcher, TaskCompletionSource completionSource) {
      this.dispatcher = dispatcher;
      this.completionSource = completionSource;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
