package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class StringKeys {
  private static char[] encodedChars;
  public static final byte[] nameBytes = {};
  public static final int nameSeed;
  private static int decodeState;
  private static int decodeStep;
  private static int flowState;
  private static int flowStep;

  static {
    nameSeed = 121;
    decodeState = 0;
    decodeStep = 1;
    try {
      flowState = 0;
    } catch (Exception e) {
      throw e;
    }
    try {
      flowStep = 1;
      initChars();
    } catch (Exception e) {
      throw e;
    }
    int next = flowStep + 73;
    flowState = next % 128;
    int parity = next % 2;
  }

  // Returns the cached prefix, decoding it when none is cached yet.
  private static String prefix() {
    String cached = PrefixHolder.value;
    int one = 1;
    String result;
    if ((cached == null ? 1 : 0) != 1) {
      result = PrefixHolder.value;
    } else {
      int next = flowStep + 121;
      flowState = next % 128;
      int parity = next % 2;
      int[] layout = {};
      byte[] mask = {};
      Object[] out = new Object[1];
      decode(layout, mask, true, out);
      result = ((String) out[0]).intern();
    }
    int next = flowState + 111;
    flowStep = next % 128;
    if ((next % 2 != 0 ? 0 : one) != 0) {
      try {
        int trap = 21 / 0;
        return result;
      } catch (Throwable e) {
        throw e;
      }
    }
    return result;
  }

  public static String buildKey(String value) {
    StringBuilder builder = new StringBuilder().append(prefix());
    int[] layout = {};
    byte[] mask = {};
    Object[] out = new Object[1];
    decode(layout, mask, true, out);
    StringBuilder withValue = builder.append(((String) out[0]).intern()).append(value);
    int[] suffixLayout = {};
    byte[] suffixMask = {0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0};
    Object[] suffixOut = new Object[1];
    decode(suffixLayout, suffixMask, true, suffixOut);
    String result = withValue.append(((String) suffixOut[0]).intern()).toString();
    int next = flowState + 31;
    flowStep = next % 128;
    if ((next % 2 == 0 ? 89 : 82) != 89) {
      return result;
    }
    try {
      ((StringKeys) null).baseHashCode();
      return result;
    } catch (Throwable e) {
      throw e;
    }
  }

  public static String buildTag(String value) {
    StringBuilder builder = new StringBuilder().append(prefix());
    int[] layout = {};
    byte[] mask = {};
    Object[] out = new Object[1];
    decode(layout, mask, true, out);
    StringBuilder withValue = builder.append(((String) out[0]).intern()).append(value);
    int[] suffixLayout = {};
    byte[] suffixMask = {};
    Object[] suffixOut = new Object[1];
    decode(suffixLayout, suffixMask, false, suffixOut);
    String result = withValue.append(((String) suffixOut[0]).intern()).toString();
    int next = flowState + 119;
    flowStep = next % 128;
    if ((next % 2 != 0 ? 1 : 0) != 1) {
      try {
        ((StringKeys) null).baseHashCode();
        return result;
      } catch (Throwable e) {
        throw e;
      }
    }
    return result;
  }

  // Decodes a string from the shared char table and stores it in out[0].
  private static void decode(int[] layout, byte[] mask, boolean reverse, Object[] out) {
    try {
      IndexHolder cursor = new IndexHolder();
      int start = layout[0];
      int length = layout[1];
      int shift = layout[2];
      int rotation = layout[3];
      char[] table = StringKeys.encodedChars;
      if (table != null) {
        int tableLength = table.length;
        char[] converted = new char[tableLength];
        int index = 0;
        while (true) {
          if ((index < tableLength ? 1 : 0) != 1) {
            table = converted;
            break;
          }
          char encoded = table[index];
          char plain;
          try {
            Object[] args = {(int) encoded};
            int classId = 65 - TextUtils.getTrimmedLength("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class decoderClass = (Class) ClassTable.lookup(classId,
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                3 - View.getDefaultSize(0, 0));
            byte seed = (byte) -1;
            byte seedNext = (byte) (seed + 3);
            plain = (Character) decoderClass.getMethod(methodName(seed, seedNext, (byte) (seedNext - 2)), int.class)
                .invoke(null, args);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          converted[index] = plain;
          index++;
        }
      }
      char[] chars = new char[length];
      Exception copyError;
      try {
        System.arraycopy(table, start, chars, 0, length);
      } catch (Exception caught) {
        copyError = caught;
        throw copyError;
      }
      if (mask != null) {
        int counter = decodeState + 117;
        decodeStep = counter % 128;
        char[] unmasked;
        int startIndex;
        if (counter % 2 == 0) {
          unmasked = new char[length];
          startIndex = 1;
        } else {
          unmasked = new char[length];
          startIndex = 0;
        }
        cursor.index = startIndex;
        char previous = '\0';
        while (true) {
          if ((cursor.index < length ? 1 : 0) != 1) {
            chars = unmasked;
            break;
          }
          if (mask[cursor.index] == 1) {
            int position = cursor.index;
            char current = chars[cursor.index];
            char plain;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              Class decoderClass = (Class) ClassTable.lookup((currentThreadTimeMillis < -1L ? -1
                  : currentThreadTimeMillis == -1L ? 0 : 1) + 371, (char) TextUtils.indexOf("", ""),
                  2 - ImageFormat.getBitsPerPixel(0));
              byte seed = (byte) -1;
              byte seedNext = (byte) (seed + 1);
              plain = (Character) decoderClass.getMethod(methodName(seed, seedNext, (byte) seedNext), int.class, int.class)
                  .invoke(null, args);
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
            unmasked[position] = plain;
          } else {
            int position = cursor.index;
            char current = chars[cursor.index];
            char plain;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              Class decoderClass = (Class) ClassTable.lookup((currentThreadTimeMillis < -1L ? -1
                  : currentThreadTimeMillis == -1L ? 0 : 1) + 118,
                  (char) (51311 - TextUtils.indexOf("", '0', 0, 0)),
                  19 - (ViewConfiguration.getTouchSlop() >> 8));
              byte seed = (byte) -1;
              byte seedNext = (byte) -seed;
              plain = (Character) decoderClass.getMethod(methodName(seed, seedNext, (byte) (seedNext - 1)), int.class, int.class)
                  .invoke(null, args);
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
            unmasked[position] = plain;
          }
          previous = unmasked[cursor.index];
          // Advances the cursor through a reflective call.
          try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            ((Class) ClassTable.lookup(1013 - Color.blue(0), (char) KeyEvent.normalizeMetaState(0),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 38))
                .getMethod("", Object.class, Object.class).invoke(null, args);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
        }
      }
      int nextIndex;
      if (rotation > 0) {
        int step;
        try {
          step = decodeStep;
        } catch (Exception caught) {
          copyError = caught;
          throw copyError;
        }
        int next = step + 25;
        decodeState = next % 128;
        int parity = next % 2;
        char[] copy = new char[length];
        nextIndex = 0;
        System.arraycopy(chars, 0, copy, 0, length);
        int split = length - rotation;
        System.arraycopy(copy, 0, chars, split, rotation);
        System.arraycopy(copy, rotation, chars, 0, split);
      } else {
        nextIndex = 0;
      }
      Exception loopError;
      if (reverse) {
        char[] reversed = new char[length];
        while (true) {
          cursor.index = nextIndex;
          int current;
          try {
            current = cursor.index;
          } catch (Exception caught) {
            loopError = caught;
            throw loopError;
          }
          if (current >= length) {
            chars = reversed;
            break;
          }
          int next = decodeState + 25;
          decodeStep = next % 128;
          int parity = next % 2;
          reversed[cursor.index] = chars[length - cursor.index - 1];
          nextIndex = cursor.index + 1;
        }
      }
      if ((shift > 0 ? 1 : 0) == 1) {
        cursor.index = 0;
        while (cursor.index < length) {
          chars[cursor.index] = (char) (chars[cursor.index]
              - layout[2]);
          cursor.index++;
          try {
            int next = decodeStep + 117;
            decodeState = next % 128;
            int parity = next % 2;
          } catch (Exception caught) {
            loopError = caught;
            throw loopError;
          }
        }
      }
      out[0] = new String(chars);
    } catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  // Builds a method name from the name bytes for reflective lookups.
  private static String methodName(short offset, short base, int count) {
    int index = offset + 4;
    int value = 111 - base * 2;
    int size = 1 - count * 2;
    byte[] source = nameBytes;
    byte[] result = new byte[size];
    int last = size - 1;
    int position;
    if (source == null) {
      value += -last;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      index++;
      int nextPosition = position + 1;
      if (position == last) {
        return new String(result, 0);
      }
      value += -source[index];
      position = nextPosition;
    }
  }

  static void initChars() {
    encodedChars = new char[]{};
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private int baseHashCode() {
    return super.hashCode();
  }
}
