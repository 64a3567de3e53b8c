package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.pspdfkit.internal.je;

import java.util.ArrayList;
import java.util.List;

public final class ReflectionCallbackHandler implements je.a {
   public static final byte[] cipherTableD = {};
   public static final int cipherKeyE;
   public static final byte[] cipherTableA;
   public static final int cipherKeyB;
   private static byte[] cipherTableC;
   public static final int cipherSeed;
   private static char xorCharKey;
   private static long xorLongKey;
   private static int xorIntKey;
   private boolean enabled;

   static {
      cipherKeyE = 140;
      cipherTableA = new byte[]{};
      cipherKeyB = 129;
      cipherTableC = new byte[]{};
      cipherSeed = 55;
      xorCharKey = '\u3121';
      xorLongKey = 97542278468986133L;
      xorIntKey = -853724895;
   }

   public ReflectionCallbackHandler(boolean enabled) {
      this.enabled = enabled;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T)e;
   }

   // Decodes an obfuscated string from the given char tables into output[0].
   private static void decodeChars(char[] input, char[] seed, char[] key, char keyMask, int seedOffset, Object[] output) {
      CipherState state = new CipherState();
      char[] keyCopy = (char[])key.clone();
      char[] seedCopy = (char[])seed.clone();
      keyCopy[0] = (char)(keyMask ^ keyCopy[0]);
      seedCopy[2] += (char)seedOffset;
      int length = input.length;
      char[] result = new char[length];
      state.index = 0;

      while(state.index < length) {
         int seedIndex = (state.index + 2) % 4;
         int keyIndex = (state.index + 3) % 4;
         state.value = (char)((keyCopy[state.index % 4] * 32718 + seedCopy[seedIndex]) % 65535);
         seedCopy[keyIndex] = (char)((keyCopy[keyIndex] * 32718 + seedCopy[seedIndex]) / 65535);
         keyCopy[keyIndex] = state.value;
         int position = state.index;
         char encoded = input[state.index];
         result[position] = (char)(int)(keyCopy[keyIndex] ^ encoded ^ (xorLongKey ^ 0xb4c7348bcd1d3121L)
               ^ (int)(xorIntKey ^ 0xb4c7348bcd1d3121L)
               ^ (char)(int)(xorCharKey ^ 0xb4c7348bcd1d3121L));
         ++state.index;
      }

      output[0] = new String(result);
   }

   // Builds a string byte by byte from the running sum over cipherTableC.
   private static void decodeNameBytes(int first, short keyB, short keyA, Object[] output) {
      int value = keyB + 4;
      int step = keyA + 97;
      byte[] cipherTable = cipherTableC;
      int length = first * 7 + 16;
      byte[] result = new byte[length];
      decode: {
         int count;
         int position;
         if(cipherTable == null) {
            count = 0;
            position = value;
         } else {
            int slot = 0;
            position = value;
            value = step;
            count = slot + 1;
            result[slot] = (byte)value;
            if(count == length) {
               break decode;
            }

            step = cipherTable[position];
         }

         while(true) {
            value = value + step - 4;
            ++position;
            int slot = count;
            count = slot + 1;
            result[slot] = (byte)value;
            if(count == length) {
               break;
            }

            step = cipherTable[position];
         }
      }

      output[0] = new String(result, 0);
   }

   // Builds a string byte by byte from the running sum over cipherTableA.
   private static String decodeStringA(byte first, byte second, byte third) {
      int value = 119 - second * 46;
      int length = third * 15 + 5;
      int position = first + 4;
      byte[] cipherTable = cipherTableA;
      byte[] result = new byte[length];
      int last = length - 1;
      int index;
      if(cipherTable == null) {
         index = 0;
         value = position + value;
      } else {
         index = 0;
      }

      while(true) {
         ++position;
         result[index] = (byte)value;
         if(index == last) {
            return new String(result, 0);
         }

         byte next = cipherTable[position];
         ++index;
         value = next + value;
      }
   }

   // Builds a string byte by byte from the running sum over cipherTableD.
   private static String decodeStringB(int size, short scale, byte val) {
      int value = 97 - scale * 15;
      int position = 30 - size * 27;
      int length = val * 20 + 28;
      byte[] cipherTable = cipherTableD;
      byte[] result = new byte[length];
      int last = length - 1;
      int index;
      if(cipherTable == null) {
         value += last;
         index = 0;
      } else {
         index = 0;
      }

      while(true) {
         result[index] = (byte)value;
         ++position;
         if(index == last) {
            return new String(result, 0);
         }

         ++index;
         value += cipherTable[position];
      }
   }

   @Override
   public final void apply(Object callback) {
      try {
         Object[] checkState;
         loaded: {
            refresh: {
               // The stored result is recomputed when no timestamp is stored or the stored one has expired.
               try {
                  int lookupId = TextUtils.lastIndexOf("", '0', 0, 0) + 86;
                  long uptime = SystemClock.uptimeMillis();
                  Class holderClass = (Class)ClassLookup.resolve(lookupId,
                        (char)(1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                        18 - KeyEvent.keyCodeFromString(""));
                  byte nameKey = (byte)cipherTableA[6];
                  byte nameScale = (byte)-nameKey;
                  long lastCheck = holderClass.getField(decodeStringA(nameKey, nameScale, (byte)nameScale)).getLong(null);
                  if(lastCheck == -1L) {
                     break refresh;
                  }

                  long nextCheck = lastCheck + 1943L;
                  char[] clockInput = {};
                  char[] clockSeed = {};
                  char[] clockKey = {};
                  char clockMask = (char)TextUtils.getOffsetBefore("", 0);
                  int clockOffset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                  Object[] clockClassName = new Object[1];
                  decodeChars(clockInput, clockSeed, clockKey, clockMask, clockOffset, clockClassName);
                  Class<?> clockClass = Class.forName((String)clockClassName[0]);
                  char[] timeInput = {};
                  char[] timeSeed = {};
                  char[] timeKey = {};
                  char timeMask = (char)((ViewConfiguration.getFadingEdgeLength() >> 16) + 17204);
                  int timeOffset = (byte)KeyEvent.getModifierMetaStateMask() + 1408696136;
                  Object[] timeMethodName = new Object[1];
                  decodeChars(timeInput, timeSeed, timeKey, timeMask, timeOffset, timeMethodName);
                  if(nextCheck < ((Long)clockClass.getDeclaredMethod((String)timeMethodName[0]).invoke(null)).longValue()) {
                     break refresh;
                  }
               } catch(Exception e) {
                  throw new RuntimeException();
               }

               Class holderClass = (Class)ClassLookup.resolve(85 - View.MeasureSpec.makeMeasureSpec(0, 0),
                     (char)(-1 - (byte)KeyEvent.getModifierMetaStateMask()),
                     (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18);
               byte[] nameTable = cipherTableA;
               byte nameKey = (byte)(nameTable[12] - 1);
               byte nameScale = (byte)(nameTable[6] + 1);
               checkState = (Object[])holderClass.getField(decodeStringA(nameKey, nameScale, (byte)nameScale)).get(null);
               break loaded;
            }

            char[] contextInput = {};
            char[] contextSeed = {};
            char[] contextKey = {};
            char contextMask = (char)(19565 - android.os.Process.getGidForName(""));
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            int contextOffset = 1 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
            Object[] contextClassName = new Object[1];
            decodeChars(contextInput, contextSeed, contextKey, contextMask, contextOffset, contextClassName);
            Class<?> contextClass = Class.forName((String)contextClassName[0]);
            char[] getterInput = {};
            char[] getterSeed = {};
            char[] getterKey = {};
            char getterMask = (char)(22801 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            int getterOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
            Object[] getterName = new Object[1];
            decodeChars(getterInput, getterSeed, getterKey, getterMask, getterOffset, getterName);
            Context context = (Context)contextClass.getMethod((String)getterName[0]).invoke(null, (Object[])null);
            if(context != null) {
               context = context.getApplicationContext();
            }

            if(context == null) {
               IntervalTransform.access$6200(this.enabled, (IntervalTransform.Target)callback);
               return;
            }

            int identity;
            try {
               Object[] identityArgs = {this};
               byte classKey = (byte)cipherTableC[25];
               byte classLength = (byte)cipherTableC[32];
               Object[] identityClassName = new Object[1];
               decodeNameBytes(classKey, (byte)(classKey | 0x25), classLength, identityClassName);
               Class<?> identityClass = Class.forName((String)identityClassName[0]);
               byte methodKey = (byte)cipherTableC[25];
               byte methodShift = (byte)cipherTableC[35];
               byte methodLength = (byte)(cipherTableC[32] - 1);
               Object[] identityMethodName = new Object[1];
               decodeNameBytes(methodKey, methodShift, methodLength, identityMethodName);
               identity = ((Integer)identityClass.getMethod((String)identityMethodName[0], Object.class).invoke(null, identityArgs)).intValue();
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }

            try {
               Object[] checkArgs = new Object[3];
               checkArgs[2] = 4;
               checkArgs[1] = identity;
               checkArgs[0] = context;
               byte classKey = (byte)(cipherTableD[14] + 1);
               Class<?> checkClass = Class.forName(decodeStringB(classKey, (byte)classKey, (byte)-cipherTableD[14]));
               byte methodKey = (byte)-cipherTableD[14];
               byte methodScale = (byte)methodKey;
               String checkMethodName = decodeStringB(methodKey, methodScale, (byte)(methodScale - 1));
               Class[] parameterTypes = new Class[3];
               byte typeKey = (byte)cipherTableC[7];
               byte typeShift = (byte)cipherTableC[25];
               Object[] typeName = new Object[1];
               decodeNameBytes(typeKey, typeShift, (byte)typeShift, typeName);
               parameterTypes[0] = Class.forName((String)typeName[0]);
               parameterTypes[1] = int.class;
               parameterTypes[2] = int.class;
               checkState = (Object[])checkClass.getMethod(checkMethodName, parameterTypes).invoke(null, checkArgs);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }

            Class stateHolder = (Class)ClassLookup.resolve(android.os.Process.getGidForName("") + 86,
                  (char)(48 - AndroidCharacter.getMirror('0')),
                  (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18);
            byte[] nameTable = cipherTableA;
            byte nameKey = (byte)(nameTable[12] - 1);
            byte nameScale = (byte)(nameTable[6] + 1);
            stateHolder.getField(decodeStringA(nameKey, nameScale, (byte)nameScale)).set(null, checkState);
            long now;
            try {
               char[] clockInput = {};
               char[] clockSeed = {};
               char[] clockKey = {};
               char clockMask = (char)Color.green(0);
               int clockOffset = Drawable.resolveOpacity(0, 0);
               Object[] clockClassName = new Object[1];
               decodeChars(clockInput, clockSeed, clockKey, clockMask, clockOffset, clockClassName);
               Class<?> clockClass = Class.forName((String)clockClassName[0]);
               char[] timeInput = {};
               char[] timeSeed = {};
               char[] timeKey = {};
               char timeMask = (char)(17204 - ExpandableListView.getPackedPositionGroup(0L));
               float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
               int timeOffset = 1408696135 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
               Object[] timeMethodName = new Object[1];
               decodeChars(timeInput, timeSeed, timeKey, timeMask, timeOffset, timeMethodName);
               now = ((Long)clockClass.getDeclaredMethod((String)timeMethodName[0]).invoke(null)).longValue();
            } catch(Exception e) {
               throw new RuntimeException();
            }

            Long timestamp = now;
            Class timestampHolder = (Class)ClassLookup.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 85,
                  (char)KeyEvent.getDeadChar(0, 0), 18 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            byte timestampKey = (byte)cipherTableA[6];
            byte timestampScale = (byte)-timestampKey;
            timestampHolder.getField(decodeStringA(timestampKey, timestampScale, (byte)timestampScale)).set(null, timestamp);
         }

         int expected = ((int[])checkState[1])[0];
         int actual = ((int[])checkState[0])[0];
         if(actual != expected) {
            List results = new ArrayList<>();
            Object firstResult;
            try {
               Object[] args = {checkState};
               firstResult = ((Class)ClassLookup.resolve(1227 - View.MeasureSpec.makeMeasureSpec(0, 0),
                     (char)(ViewConfiguration.getWindowTouchSlop() >> 8), View.MeasureSpec.getMode(0) + 48))
                     .getMethod("write", Object[].class).invoke(null, args);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }

            results.add(firstResult);
            Object secondResult;
            try {
               Object[] args = {checkState};
               secondResult = ((Class)ClassLookup.resolve(Color.argb(0, 0, 0, 0) + 1227,
                     (char)(ViewConfiguration.getScrollDefaultDelay() >> 16),
                     47 - TextUtils.lastIndexOf("", '0', 0, 0)))
                     .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
            } catch(Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }

               throw e;
            }

            results.add(secondResult);
            Toast.makeText(null, actual + ((Integer)null).intValue(), 1).show();
         }

         IntervalTransform.access$6200(this.enabled, (IntervalTransform.Target)callback);
      } catch(Throwable e) {
         throw rethrow(e);
      }
   }
}
