package com.google.android.gms.internal.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import guard.CipherState;
import guard.ClassResolver;
import guard.MismatchReport;
import o.NetworkType;

final class ReflectiveStubDrawable extends Drawable {

  private static final ReflectiveStubDrawable INSTANCE = new ReflectiveStubDrawable();

  static ReflectiveStubDrawable getInstance() {
    return INSTANCE;
  }

  private static final Drawable.ConstantState KEEP_SELECTION;
  private static int[] intKeys;
  private static byte[] lookupBytes;

  public static final byte[] encodedBytesA =
      new byte[]{};
  public static final int encodedKeyB =
      121;
  public static final int encodedKeyE =
      230;
  public static final int decodeKey =
      92;
  public static final byte[] encodedBytesD =
      new byte[]{};

  static void initIntKeys() {
    intKeys = new int[]{};
  }

  private static String decodeStringA(byte offsetSeed, byte lengthSeed, int valueSeed) {
    int index = offsetSeed + 4;
    byte[] encodedBytes = encodedBytesA;
    int value = 119 - valueSeed * 46;
    int stringLen = lengthSeed * 15 + 5;
    byte[] stringBytes = new byte[stringLen];
    int pos;
    if (encodedBytes == null) {
      value = index + -value;
      pos = 0;
    } else {
      pos = 0;
    }
    for (;;) {
      int next = pos + 1;
      stringBytes[pos] = (byte) value;
      index++;
      if (next == stringLen) {
        return new String(stringBytes, 0);
      }
      value += -encodedBytes[index];
      pos = next;
    }
  }

  private static String decodeStringB(short lengthSeed, byte valueSeed, int indexSeed) {
    int value = valueSeed * 34 + 65;
    byte[] encodedBytes = encodedBytesD;
    int stringLen = lengthSeed * 14 + 31;
    int index = 47 - indexSeed * 44;
    byte[] stringBytes = new byte[stringLen];
    int pos;
    if (encodedBytes == null) {
      value = value + -index + 3;
      pos = 0;
    } else {
      pos = 0;
    }
    for (;;) {
      int next = pos + 1;
      index++;
      stringBytes[pos] = (byte) value;
      if (next == stringLen) {
        return new String(stringBytes, 0);
      }
      value = value + -encodedBytes[index] + 3;
      pos = next;
    }
  }

  private static void decodeLookupString(byte lengthSeed, short valueSeed, short indexSeed, Object[] out) {
    int stringLen = 23 - lengthSeed * 7;
    int index = indexSeed + 4;
    int value = valueSeed + 97;
    byte[] encodedBytes = lookupBytes;
    byte[] stringBytes = new byte[stringLen];
    int pos;
    if (encodedBytes == null) {
      value = stringLen - value - 4;
      pos = 0;
      index++;
    } else {
      pos = 0;
    }
    for (;;) {
      stringBytes[pos] = (byte) value;
      if (++pos == stringLen) {
        out[0] = new String(stringBytes, 0);
        return;
      }
      value = value - encodedBytes[index] - 4;
      index++;
    }
  }

  // Decrypts pairs of ints, two chars each, with a 16-round Feistel network keyed by intKeys.
  private static void decryptString(int length, int[] encrypted, Object[] out) {
    CipherState state = new CipherState();
    char[] block = new char[4];
    char[] charArray = new char[encrypted.length << 1];
    int[] keys = intKeys;
    if (keys != null) {
      int keyCount = keys.length;
      int[] unmaskedKeys = new int[keyCount];
      for (int i = 0; i < keyCount; i++) {
        unmaskedKeys[i] = (int) (keys[i] ^ 0xc8627e81e99bba3cL);
      }
      keys = unmaskedKeys;
    }
    int[] roundKeys = (int[]) keys.clone();
    state.index = 0;
    while (state.index < encrypted.length) {
      block[0] = (char) (encrypted[state.index] >> 16);
      block[1] = (char) encrypted[state.index];
      block[2] = (char) (encrypted[state.index + 1] >> 16);
      block[3] = (char) encrypted[state.index + 1];
      state.left = (block[0] << 16) + block[1];
      state.right = (block[2] << 16) + block[3];
      CipherState.permuteKeys(roundKeys);
      for (int round = 0; round < 16; round++) {
        state.left ^= roundKeys[round];
        state.right = CipherState.roundFunction(state.left) ^ state.right;
        int swap = state.left;
        state.left = state.right;
        state.right = swap;
      }
      int swap = state.left;
      state.left = state.right;
      state.right = swap;
      state.right ^= roundKeys[16];
      state.left ^= roundKeys[17];
      int leftOut = state.left;
      int rightOut = state.right;
      block[0] = (char) (state.left >>> 16);
      block[1] = (char) state.left;
      block[2] = (char) (state.right >>> 16);
      block[3] = (char) state.right;
      CipherState.permuteKeys(roundKeys);
      charArray[state.index << 1] = block[0];
      charArray[(state.index << 1) + 1] = block[1];
      charArray[(state.index << 1) + 2] = block[2];
      charArray[(state.index << 1) + 3] = block[3];
      state.index += 2;
    }
    out[0] = new String(charArray, 0, length);
  }

  static {
    byte[] lookup = new byte[]{};
    ReflectiveStubDrawable.lookupBytes = lookup;
    initIntKeys();
    KEEP_SELECTION = new StubConstantState(null);
  }

  private ReflectiveStubDrawable() {
  }

  @Override
  public final void draw(Canvas canvas) {
  }

  @Override
  public final void setAlpha(int i) {
  }

  // Reads a cached pair of values through reflection, rebuilds it when the stored stamp is
  // missing or stale, and reports when the two values differ.
  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
    try {
      Object[] cachedPair;
      resolved:
      {
        refresh:
        {
          try {
            Class stampHolder = (Class) ClassResolver.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 85,
                (char) (Color.rgb(0, 0, 0) + 16777216), View.combineMeasuredStates(0, 0) + 18);
            byte stampNameOffset = (byte) -encodedBytesA[6];
            byte stampNameLength = (byte) encodedBytesA[6];
            long stamp = stampHolder.getField(decodeStringA(stampNameOffset, stampNameLength, (byte) stampNameLength))
                .getLong(null);
            if (stamp == -1L) {
              break refresh;
            }
            int sourceClassLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 22;
            int[] encryptedSourceClass = {};
            Object[] sourceClassName = new Object[1];
            decryptString(sourceClassLength, encryptedSourceClass, sourceClassName);
            Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
            int sourceMethodLength = View.resolveSizeAndState(0, 0, 0) + 15;
            int[] encryptedSourceMethod = {};
            Object[] sourceMethodName = new Object[1];
            decryptString(sourceMethodLength, encryptedSourceMethod, sourceMethodName);
            if (stamp + 1872L < (Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)) {
              break refresh;
            }
          } catch (Exception e) {
            throw new RuntimeException();
          }
          int holderId = TextUtils.lastIndexOf("", '0') + 86;
          char holderKey = (char) TextUtils.indexOf("", "", 0, 0);
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          Class pairHolder = (Class) ClassResolver.resolve(holderId, holderKey,
              18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
          byte pairFieldLength = (byte) (encodedBytesA[6] - 1);
          cachedPair = (Object[]) pairHolder.getField(decodeStringA((byte) 18, pairFieldLength, (byte) pairFieldLength))
              .get(null);
          break resolved;
        }
        int contextClassLength = 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int[] encryptedContextClass = {};
        Object[] contextClassName = new Object[1];
        decryptString(contextClassLength, encryptedContextClass, contextClassName);
        Class<?> contextOwner = Class.forName((String) contextClassName[0]);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int contextMethodLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18;
        int[] encryptedContextMethod = {};
        Object[] contextMethodName = new Object[1];
        decryptString(contextMethodLength, encryptedContextMethod, contextMethodName);
        Context context = (Context) contextOwner.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
        if (context != null) {
          context = context.getApplicationContext();
        }
        if (context == null) {
          return;
        }
        int selfValue;
        try {
          Object[] selfArgs = {this};
          byte lookupClassLength = (byte) lookupBytes[9];
          byte lookupClassValue = (byte) -lookupBytes[32];
          byte lookupClassIndex = (byte) lookupBytes[0];
          Object[] lookupClassName = new Object[1];
          decodeLookupString(lookupClassLength, lookupClassValue, lookupClassIndex, lookupClassName);
          Class<?> lookupClass = Class.forName((String) lookupClassName[0]);
          byte lookupMethodLength = (byte) lookupBytes[9];
          byte lookupMethodValue = (byte) (decodeKey & 0x2a);
          byte lookupMethodIndex = (byte) -lookupBytes[35];
          Object[] lookupMethodName = new Object[1];
          decodeLookupString(lookupMethodLength, lookupMethodValue, lookupMethodIndex, lookupMethodName);
          selfValue = (Integer) lookupClass.getMethod((String) lookupMethodName[0], Object.class).invoke(null, selfArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          Object[] pairArgs = new Object[3];
          pairArgs[2] = 4;
          pairArgs[1] = selfValue;
          pairArgs[0] = context;
          byte factoryClassSeed = (byte) encodedBytesD[72];
          byte factoryClassValue = (byte) factoryClassSeed;
          Class<?> factoryClass = Class.forName(decodeStringB(factoryClassSeed, factoryClassValue, (byte) factoryClassValue));
          byte factoryMethodSeed = (byte) encodedBytesD[36];
          byte factoryMethodValue = (byte) factoryMethodSeed;
          String factoryMethod = decodeStringB(factoryMethodSeed, factoryMethodValue, (byte) factoryMethodValue);
          Class[] parameterTypes = new Class[3];
          byte parameterTypeSeed = (byte) lookupBytes[25];
          byte parameterTypeValue = (byte) parameterTypeSeed;
          Object[] parameterTypeName = new Object[1];
          decodeLookupString(parameterTypeSeed, parameterTypeValue, (byte) parameterTypeValue, parameterTypeName);
          parameterTypes[0] = Class.forName((String) parameterTypeName[0]);
          parameterTypes[1] = int.class;
          parameterTypes[2] = int.class;
          cachedPair = (Object[]) factoryClass.getMethod(factoryMethod, parameterTypes).invoke(null, pairArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Class pairStore = (Class) ClassResolver.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 85,
            (char) View.MeasureSpec.getSize(0), TextUtils.getTrimmedLength("") + 18);
        byte storeFieldLength = (byte) (encodedBytesA[6] - 1);
        pairStore.getField(decodeStringA((byte) 18, storeFieldLength, (byte) storeFieldLength)).set(null, cachedPair);
        long refreshedStamp;
        try {
          int stampClassLength = android.os.Process.getGidForName("") + 23;
          int[] encryptedStampClass = {};
          Object[] stampClassName = new Object[1];
          decryptString(stampClassLength, encryptedStampClass, stampClassName);
          Class<?> stampSource = Class.forName((String) stampClassName[0]);
          int stampMethodLength = 15 - (ViewConfiguration.getEdgeSlop() >> 16);
          int[] encryptedStampMethod = {};
          Object[] stampMethodName = new Object[1];
          decryptString(stampMethodLength, encryptedStampMethod, stampMethodName);
          refreshedStamp = (Long) stampSource.getDeclaredMethod((String) stampMethodName[0]).invoke(null);
        } catch (Exception e) {
          throw new RuntimeException();
        }
        Long stampValue = refreshedStamp;
        Class stampStore = (Class) ClassResolver.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 85,
            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
            (ViewConfiguration.getLongPressTimeout() >> 16) + 18);
        byte[] nameBytes = encodedBytesA;
        byte stampFieldOffset = (byte) -nameBytes[6];
        byte stampFieldLength = (byte) nameBytes[6];
        stampStore.getField(decodeStringA(stampFieldOffset, stampFieldLength, (byte) stampFieldLength)).set(null, stampValue);
      }
      int expected = ((int[]) cachedPair[1])[0];
      int actual = ((int[]) cachedPair[0])[0];
      if (actual != expected) {
        List list = new ArrayList<>();
        Object firstEntry;
        try {
          Object[] entryArgs = {cachedPair};
          firstEntry = ((Class) ClassResolver.resolve(View.combineMeasuredStates(0, 0) + 1227,
              (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
              48 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("write", Object[].class)
              .invoke(null, entryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        list.add(firstEntry);
        Object secondEntry;
        try {
          Object[] entryArgs = {cachedPair};
          secondEntry = ((Class) ClassResolver.resolve(1227 - Drawable.resolveOpacity(0, 0),
              (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
              48 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
              .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, entryArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        list.add(secondEntry);
        new MismatchReport(actual, expected, NetworkType.MISMATCH, list);
        Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSPARENT;
  }

  @Override
  public final Drawable.ConstantState getConstantState() {
    return KEEP_SELECTION;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
