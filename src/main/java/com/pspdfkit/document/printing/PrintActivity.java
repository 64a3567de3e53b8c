package com.pspdfkit.document.printing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.print.PrintManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.tk;
import com.pspdfkit.internal.uf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.ClassResolver;
import support.DecoderState;
import o.DefaultConfigSource;
import support.IntegrityViolation;
import support.PrintHelper;
import support.PrintOptions;

public class PrintActivity extends Activity {


  static final class PrintJob {

    final DefaultConfigSource document;
    final PrintOptions enabled;
    final PdfProcessorTask task;

    public PrintJob(final DefaultConfigSource document, final PrintOptions enabled, final PdfProcessorTask task) {
      this.document = document;
      this.enabled = enabled;
      this.task = task;
    }
  }

  private static long charKey;
  public static final byte[] nameData = {};
  public static final int nameSeed;
  public static final byte[] memberNameData;
  public static final int memberNameSeed;
  private static byte[] stringData;
  public static final int stringSeed;
  private static final Map<String, PrintJob> pendingPrintJobs;

  static {
    nameSeed = 199;
    memberNameData = new byte[]{};
    memberNameSeed = 89;
    stringData = new byte[]{};
    stringSeed = 209;
    initCharKey();
    pendingPrintJobs = new HashMap<>();
  }

  public static Intent createIntent(
      final Context context, final DefaultConfigSource document, final PrintOptions enabled, final PdfProcessorTask task) {

    ik.a(context, "context");
    ik.a(document, "document");

    final String commandUid = ((tk) uf.v()).a();
    pendingPrintJobs.put(commandUid, new PrintJob(document, enabled, task));

    final Intent intent = new Intent(context, PrintActivity.class);
    intent.putExtra("PSPDFKit.PrintActivity.PrintJobCommandUID", commandUid);
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    try {
      int clockClassSeed = getPackageName().codePointAt(14) - 96;
      char[] clockClassData = {};
      Object[] clockClassResult = new Object[1];
      decodeChars(clockClassSeed, clockClassData, clockClassResult);
      String clockClassName = (String) clockClassResult[0];
      int clockMethodSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
      char[] clockMethodData = {};
      Object[] clockMethodResult = new Object[1];
      decodeChars(clockMethodSeed, clockMethodData, clockMethodResult);
      String clockMethodName = (String) clockMethodResult[0];

      // Each integrity check reuses a cached result while its timestamp is fresh and recomputes it otherwise;
      // a mismatch between the two stored values makes the activity crash.
      Object[] firstResult;
      firstCheck: {
        firstCache: {
          try {
            long cachedAt = ((Class) ClassResolver.resolve(65 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (char) (-1 - TextUtils.lastIndexOf("", '0')),
                (ViewConfiguration.getTapTimeout() >> 16) + 3))
                .getField(decodeMemberName((byte) -memberNameData[15], (byte) (memberNameData[3] + 1), (byte) (memberNameSeed & 0x2e))).getLong(null);
            if (cachedAt == -1L) {
              break firstCache;
            }
            if (cachedAt + 2031L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
              break firstCache;
            }
          } catch (Exception e) {
            throw new RuntimeException();
          }
          Class holder = (Class) ClassResolver.resolve(65 - View.MeasureSpec.getSize(0),
              (char) (android.os.Process.myTid() >> 22), TextUtils.lastIndexOf("", '0', 0, 0) + 4);
          byte[] names = memberNameData;
          byte lengthKey = (byte) (names[106] - 1);
          byte indexKey = (byte) names[102];
          firstResult = (Object[]) holder.getField(decodeMemberName(lengthKey, indexKey, (byte) (indexKey | 0x14))).get(null);
          break firstCheck;
        }
        Object checkInstance;
        try {
          checkInstance = ((Class) ClassResolver.resolve(103 - (ViewConfiguration.getTapTimeout() >> 16),
              (char) ((ViewConfiguration.getTapTimeout() >> 16) + 36071), 16 - TextUtils.indexOf("", "")))
              .getDeclaredConstructor(null).newInstance(null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int computed;
        try {
          Object[] checkArgs = {checkInstance};
          int holderKey = 65 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
          float minVolume = AudioTrack.getMinVolume();
          Class holder = (Class) ClassResolver.resolve(holderKey, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              2 - ImageFormat.getBitsPerPixel(0));
          byte lengthKey = (byte) (memberNameData[106] - 1);
          byte indexKey = (byte) memberNameData[102];
          computed = (Integer) holder.getMethod(decodeMemberName(lengthKey, indexKey, (byte) (indexKey | 0x14)),
              (Class) ClassResolver.resolve(67 - TextUtils.indexOf("", '0', 0, 0),
                  (char) (20522 - Drawable.resolveOpacity(0, 0)), 9 - Color.alpha(0))).invoke(null, checkArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        firstResult = new Object[]{new int[1], new int[1]};
        ((int[]) firstResult[0])[0] = 0;
        ((int[]) firstResult[1])[0] = computed;
        Class holder = (Class) ClassResolver.resolve(65 - TextUtils.getTrimmedLength(""),
            (char) KeyEvent.normalizeMetaState(0), 3 - (KeyEvent.getMaxKeyCode() >> 16));
        byte[] names = memberNameData;
        byte lengthKey = (byte) (names[106] - 1);
        byte indexKey = (byte) names[102];
        holder.getField(decodeMemberName(lengthKey, indexKey, (byte) (indexKey | 0x14))).set(null, firstResult);
        long now;
        try {
          now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
        } catch (Exception e) {
          throw new RuntimeException();
        }
        Long timestamp = now;
        Class timestampHolder = (Class) ClassResolver.resolve(KeyEvent.normalizeMetaState(0) + 65, (char) TextUtils.indexOf("", ""),
            3 - ExpandableListView.getPackedPositionGroup(0L));
        byte[] timestampNames = memberNameData;
        timestampHolder.getField(decodeMemberName((byte) -timestampNames[15], (byte) (timestampNames[3] + 1), (byte) (memberNameSeed & 0x2e))).set(null, timestamp);
      }
      int firstComputed = ((int[]) firstResult[1])[0];
      int firstExpected = ((int[]) firstResult[0])[0];
      if (firstExpected != firstComputed) {
        new IntegrityViolation(firstExpected, firstComputed, 4096);
        Toast.makeText(null, firstExpected + ((Integer) null).intValue(), 1).show();
      }
      secondCheck: {
        Object[] secondResult;
        secondLoaded: {
          byte indexKey;
          secondCache: {
            try {
              Class holder = (Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0) + 78,
                  (char) (48 - AndroidCharacter.getMirror('0')), Color.rgb(0, 0, 0) + 16777224);
              byte lengthKey = (byte) memberNameData[106];
              indexKey = (byte) 83;
              long cachedAt = holder.getField(decodeMemberName(lengthKey, indexKey, (byte) memberNameData[62])).getLong(null);
              if (cachedAt == -1L) {
                break secondCache;
              }
              if (cachedAt + 1948L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                break secondCache;
              }
            } catch (Exception e) {
              throw new RuntimeException();
            }
            int holderKey = TextUtils.indexOf("", '0', 0) + 78;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Class holder = (Class) ClassResolver.resolve(holderKey,
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                android.os.Process.getGidForName("") + 9);
            byte[] names = memberNameData;
            secondResult = (Object[]) holder.getField(decodeMemberName((byte) names[29], (byte) (memberNameSeed & 0x1f4), (byte) names[7])).get(null);
            break secondLoaded;
          }
          Context baseContext = getBaseContext();
          if (baseContext == null) {
            int contextClassSeed = getPackageName().length() - 20;
            char[] contextClassData = {};
            Object[] contextClassResult = new Object[1];
            decodeChars(contextClassSeed, contextClassData, contextClassResult);
            Class<?> contextClass = Class.forName((String) contextClassResult[0]);
            int contextMethodSeed = getPackageName().length() - 20;
            char[] contextMethodData = {};
            Object[] contextMethodResult = new Object[1];
            decodeChars(contextMethodSeed, contextMethodData, contextMethodResult);
            baseContext = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
          }
          if (baseContext != null) {
            baseContext = baseContext.getApplicationContext();
          }
          if (baseContext == null) {
            break secondCheck;
          }
          int instanceCode;
          try {
            Object[] codeArgs = {this};
            byte classLengthKey = (byte) stringData[9];
            byte classIndexKey = (byte) stringData[25];
            byte classFirstKey = (byte) -stringData[32];
            Object[] codeClassResult = new Object[1];
            decodeString(classLengthKey, classIndexKey, classFirstKey, codeClassResult);
            Class<?> codeClass = Class.forName((String) codeClassResult[0]);
            byte methodLengthKey = (byte) stringData[9];
            byte methodIndexKey = (byte) -stringData[31];
            Object[] codeMethodResult = new Object[1];
            decodeString(methodLengthKey, methodIndexKey, (byte) (methodIndexKey & 0x38), codeMethodResult);
            instanceCode = ((Integer) codeClass.getMethod((String) codeMethodResult[0], Object.class).invoke(null, codeArgs)).intValue();
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          try {
            Object[] computeArgs = new Object[2];
            computeArgs[1] = instanceCode;
            computeArgs[0] = baseContext;
            int holderKey = TextUtils.lastIndexOf("", '0') + 78;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            secondResult = (Object[]) ((Class) ClassResolver.resolve(holderKey,
                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                8 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                .getMethod(decodeMemberName((byte) memberNameData[106], indexKey, (byte) memberNameData[62]), Context.class, int.class)
                .invoke(null, computeArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          Class holder = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 77,
              (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
              7 - MotionEvent.axisFromString(""));
          byte[] names = memberNameData;
          holder.getField(decodeMemberName((byte) names[29], (byte) (memberNameSeed & 0x1f4), (byte) names[7])).set(null, secondResult);
          long now;
          try {
            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
          } catch (Exception e) {
            throw new RuntimeException();
          }
          Long timestamp = now;
          int timestampKey = ImageFormat.getBitsPerPixel(0) + 78;
          float maxVolume = AudioTrack.getMaxVolume();
          Class timestampHolder = (Class) ClassResolver.resolve(timestampKey,
              (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
              8 - (android.os.Process.myPid() >> 22));
          byte[] timestampNames = memberNameData;
          timestampHolder.getField(decodeMemberName((byte) timestampNames[106], indexKey, (byte) timestampNames[62])).set(null, timestamp);
        }
        int secondComputed = ((int[]) secondResult[1])[0];
        int secondExpected = ((int[]) secondResult[0])[0];
        if (secondExpected != secondComputed) {
          new IntegrityViolation(secondExpected, secondComputed, 512);
          Toast.makeText(null, secondExpected + ((Integer) null).intValue(), 1).show();
        }
      }
      thirdCheck: {
        Object[] thirdResult;
        thirdLoaded: {
          thirdCache: {
            try {
              Class holder = (Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize() >> 8) + 77,
                  (char) TextUtils.getCapsMode("", 0, 0),
                  8 - ExpandableListView.getPackedPositionType(0L));
              byte lengthKey = (byte) (memberNameData[106] - 1);
              byte indexKey = (byte) memberNameData[102];
              long cachedAt = holder.getField(decodeMemberName(lengthKey, indexKey, (byte) (indexKey | 0x14))).getLong(null);
              if (cachedAt == -1L) {
                break thirdCache;
              }
              if (cachedAt + 1925L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                break thirdCache;
              }
            } catch (Exception e) {
              throw new RuntimeException();
            }
            int holderKey = 77 - ExpandableListView.getPackedPositionType(0L);
            float minVolume = AudioTrack.getMinVolume();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Class holder = (Class) ClassResolver.resolve(holderKey, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            byte[] names = memberNameData;
            byte lengthKey = (byte) -names[63];
            thirdResult = (Object[]) holder.getField(decodeMemberName(lengthKey, (byte) (lengthKey | 0x1c), (byte) names[9])).get(null);
            break thirdLoaded;
          }
          Context baseContext = getBaseContext();
          if (baseContext == null) {
            int contextClassSeed = getResources().getString(2132017279).substring(0, 4).codePointAt(2) - 35;
            char[] contextClassData = {};
            Object[] contextClassResult = new Object[1];
            decodeChars(contextClassSeed, contextClassData, contextClassResult);
            Class<?> contextClass = Class.forName((String) contextClassResult[0]);
            int contextMethodSeed = getResources().getString(2132017789).substring(0, 4).codePointAt(2) - 35;
            char[] contextMethodData = {};
            Object[] contextMethodResult = new Object[1];
            decodeChars(contextMethodSeed, contextMethodData, contextMethodResult);
            baseContext = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
          }
          if (baseContext != null) {
            baseContext = baseContext.getApplicationContext();
          }
          if (baseContext == null) {
            break thirdCheck;
          }
          int instanceCode;
          try {
            Object[] codeArgs = {this};
            byte classLengthKey = (byte) stringData[9];
            byte classIndexKey = (byte) stringData[25];
            byte classFirstKey = (byte) -stringData[32];
            Object[] codeClassResult = new Object[1];
            decodeString(classLengthKey, classIndexKey, classFirstKey, codeClassResult);
            Class<?> codeClass = Class.forName((String) codeClassResult[0]);
            byte methodLengthKey = (byte) stringData[9];
            byte methodIndexKey = (byte) -stringData[31];
            Object[] codeMethodResult = new Object[1];
            decodeString(methodLengthKey, methodIndexKey, (byte) (methodIndexKey & 0x38), codeMethodResult);
            instanceCode = ((Integer) codeClass.getMethod((String) codeMethodResult[0], Object.class).invoke(null, codeArgs)).intValue();
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          try {
            Object[] computeArgs = new Object[2];
            computeArgs[1] = instanceCode;
            computeArgs[0] = baseContext;
            int holderKey = View.MeasureSpec.getSize(0) + 77;
            long uptimeMillis = SystemClock.uptimeMillis();
            Class holder = (Class) ClassResolver.resolve(holderKey,
                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                7 - TextUtils.indexOf("", '0', 0, 0));
            byte lengthKey = (byte) -memberNameData[63];
            thirdResult = (Object[]) holder.getMethod(decodeMemberName(lengthKey, (byte) (lengthKey | 0x1c), (byte) memberNameData[9]), Context.class,
                int.class).invoke(null, computeArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          Class holder = (Class) ClassResolver.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 77,
              (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
              ExpandableListView.getPackedPositionGroup(0L) + 8);
          byte[] names = memberNameData;
          byte lengthKey = (byte) -names[63];
          holder.getField(decodeMemberName(lengthKey, (byte) (lengthKey | 0x1c), (byte) names[9])).set(null, thirdResult);
          long now;
          try {
            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
          } catch (Exception e) {
            throw new RuntimeException();
          }
          Long timestamp = now;
          Class timestampHolder = (Class) ClassResolver.resolve(KeyEvent.normalizeMetaState(0) + 77,
              (char) (ViewConfiguration.getPressedStateDuration() >> 16),
              8 - (ViewConfiguration.getFadingEdgeLength() >> 16));
          byte[] timestampNames = memberNameData;
          byte timestampLengthKey = (byte) (timestampNames[106] - 1);
          byte timestampIndexKey = (byte) timestampNames[102];
          timestampHolder.getField(decodeMemberName(timestampLengthKey, timestampIndexKey, (byte) (timestampIndexKey | 0x14))).set(null, timestamp);
        }
        int thirdComputed = ((int[]) thirdResult[1])[0];
        int thirdExpected = ((int[]) thirdResult[0])[0];
        if (thirdExpected != thirdComputed) {
          new IntegrityViolation(thirdExpected, thirdComputed, 4);
          Toast.makeText(null, thirdExpected + ((Integer) null).intValue(), 1).show();
        }
      }
      Object[] fourthResult;
      fourthCheck: {
        fourthCache: {
          try {
            long cachedAt = ((Class) ClassResolver.resolve(77 - TextUtils.indexOf("", "", 0),
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 8 - TextUtils.indexOf("", "")))
                .getField(decodeMemberName((byte) -memberNameData[15], (byte) (memberNameData[3] + 1), (byte) (memberNameSeed & 0x2e))).getLong(null);
            if (cachedAt == -1L) {
              break fourthCache;
            }
            if (cachedAt + 2016L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
              break fourthCache;
            }
          } catch (Exception e) {
            throw new RuntimeException();
          }
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          Class holder = (Class) ClassResolver.resolve((elapsedRealtimeNanos < 0L ? -1
              : elapsedRealtimeNanos == 0L ? 0 : 1) + 76,
              (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
              (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8);
          byte lengthKey = (byte) memberNameData[9];
          byte indexKey = (byte) lengthKey;
          fourthResult = (Object[]) holder.getField(decodeMemberName(lengthKey, indexKey, (byte) indexKey)).get(null);
          break fourthCheck;
        }
        int instanceCode;
        try {
          Object[] codeArgs = {this};
          byte classLengthKey = (byte) stringData[9];
          byte classIndexKey = (byte) stringData[25];
          byte classFirstKey = (byte) -stringData[32];
          Object[] codeClassResult = new Object[1];
          decodeString(classLengthKey, classIndexKey, classFirstKey, codeClassResult);
          Class<?> codeClass = Class.forName((String) codeClassResult[0]);
          byte methodLengthKey = (byte) stringData[9];
          byte methodIndexKey = (byte) -stringData[31];
          Object[] codeMethodResult = new Object[1];
          decodeString(methodLengthKey, methodIndexKey, (byte) (methodIndexKey & 0x38), codeMethodResult);
          instanceCode = ((Integer) codeClass.getMethod((String) codeMethodResult[0], Object.class).invoke(null, codeArgs)).intValue();
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          Object[] computeArgs = {instanceCode};
          int holderKey = View.MeasureSpec.getMode(0) + 77;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
          Class holder = (Class) ClassResolver.resolve(holderKey,
              (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
              (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 7);
          byte lengthKey = (byte) -memberNameData[63];
          fourthResult = (Object[]) holder.getMethod(decodeMemberName(lengthKey, (byte) (lengthKey | 0x1c), (byte) memberNameData[9]), int.class)
              .invoke(null, computeArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int holderKey = 77 - (ViewConfiguration.getTouchSlop() >> 8);
        float maxVolume = AudioTrack.getMaxVolume();
        Class holder = (Class) ClassResolver.resolve(holderKey, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
            8 - (ViewConfiguration.getTouchSlop() >> 8));
        byte lengthKey = (byte) memberNameData[9];
        byte indexKey = (byte) lengthKey;
        holder.getField(decodeMemberName(lengthKey, indexKey, (byte) indexKey)).set(null, fourthResult);
        long now;
        try {
          now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
        } catch (Exception e) {
          throw new RuntimeException();
        }
        Long timestamp = now;
        Class timestampHolder = (Class) ClassResolver.resolve(77 - (ViewConfiguration.getTouchSlop() >> 8),
            (char) View.MeasureSpec.getMode(0), TextUtils.getOffsetAfter("", 0) + 8);
        byte[] timestampNames = memberNameData;
        timestampHolder.getField(decodeMemberName((byte) -timestampNames[15], (byte) (timestampNames[3] + 1), (byte) (memberNameSeed & 0x2e))).set(null, timestamp);
      }
      int fourthComputed = ((int[]) fourthResult[1])[0];
      int fourthExpected = ((int[]) fourthResult[0])[0];
      if (fourthExpected != fourthComputed) {
        new ArrayList<>().add((String) fourthResult[2]);
        int[] failure = new int[fourthExpected];
        int lastIndex = fourthExpected - 1;
        failure[lastIndex] = 1;
        Toast.makeText(null, failure[fourthExpected * lastIndex % 2 - 1], 1).show();
      }
      fifthCheck: {
        Object[] fifthResult;
        fifthLoaded: {
          fifthCache: {
            try {
              int holderKey = KeyEvent.getDeadChar(0, 0) + 85;
              char holderChar = (char) (-1 - android.os.Process.getGidForName(""));
              float complexToFloat = TypedValue.complexToFloat(0);
              long cachedAt = ((Class) ClassResolver.resolve(holderKey, holderChar,
                  18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                  .getField(decodeMemberName((byte) -memberNameData[15], (byte) (memberNameData[3] + 1), (byte) (memberNameSeed & 0x2e)))
                  .getLong(null);
              if (cachedAt == -1L) {
                break fifthCache;
              }
              if (cachedAt + 2040L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue()) {
                break fifthCache;
              }
            } catch (Exception e) {
              throw new RuntimeException();
            }
            int holderKey = 85 - (KeyEvent.getMaxKeyCode() >> 16);
            char holderChar = (char) (TextUtils.lastIndexOf("", '0') + 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Class holder = (Class) ClassResolver.resolve(holderKey, holderChar,
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17);
            byte[] names = memberNameData;
            byte lengthKey = (byte) (names[106] - 1);
            byte indexKey = (byte) names[102];
            fifthResult = (Object[]) holder.getField(decodeMemberName(lengthKey, indexKey, (byte) (indexKey | 0x14))).get(null);
            break fifthLoaded;
          }
          Context baseContext = getBaseContext();
          if (baseContext == null) {
            int contextClassSeed = getPackageName().length() - 20;
            char[] contextClassData = {};
            Object[] contextClassResult = new Object[1];
            decodeChars(contextClassSeed, contextClassData, contextClassResult);
            Class<?> contextClass = Class.forName((String) contextClassResult[0]);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int contextMethodSeed = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
            char[] contextMethodData = {};
            Object[] contextMethodResult = new Object[1];
            decodeChars(contextMethodSeed, contextMethodData, contextMethodResult);
            baseContext = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
          }
          if (baseContext != null) {
            baseContext = baseContext.getApplicationContext();
          }
          if (baseContext == null) {
            break fifthCheck;
          }
          int instanceCode;
          try {
            Object[] codeArgs = {this};
            byte classLengthKey = (byte) stringData[9];
            byte classIndexKey = (byte) stringData[25];
            byte classFirstKey = (byte) -stringData[32];
            Object[] codeClassResult = new Object[1];
            decodeString(classLengthKey, classIndexKey, classFirstKey, codeClassResult);
            Class<?> codeClass = Class.forName((String) codeClassResult[0]);
            byte methodLengthKey = (byte) stringData[9];
            byte methodIndexKey = (byte) -stringData[31];
            Object[] codeMethodResult = new Object[1];
            decodeString(methodLengthKey, methodIndexKey, (byte) (methodIndexKey & 0x38), codeMethodResult);
            instanceCode = ((Integer) codeClass.getMethod((String) codeMethodResult[0], Object.class).invoke(null, codeArgs)).intValue();
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          try {
            Object[] computeArgs = new Object[3];
            computeArgs[2] = 4;
            computeArgs[1] = instanceCode;
            computeArgs[0] = baseContext;
            byte nameLengthKey = (byte) -nameData[14];
            byte nameIndexKey = (byte) (nameLengthKey - 1);
            Class<?> computeClass = Class.forName(decodeName(nameLengthKey, nameIndexKey, (byte) nameIndexKey));
            byte methodLengthKey = (byte) (nameData[14] + 1);
            byte methodIndexKey = (byte) -nameData[14];
            String computeMethodName = decodeName(methodLengthKey, methodIndexKey, (byte) methodIndexKey);
            Class[] parameterTypes = new Class[3];
            byte typeLengthKey = (byte) stringData[25];
            byte typeIndexKey = (byte) stringData[0];
            byte typeFirstKey = (byte) stringData[25];
            Object[] typeNameResult = new Object[1];
            decodeString(typeLengthKey, typeIndexKey, typeFirstKey, typeNameResult);
            parameterTypes[0] = Class.forName((String) typeNameResult[0]);
            parameterTypes[1] = int.class;
            parameterTypes[2] = int.class;
            fifthResult = (Object[]) computeClass.getMethod(computeMethodName, parameterTypes).invoke(null, computeArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int holderKey = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 86;
          char holderChar = (char) TextUtils.getCapsMode("", 0, 0);
          float scrollFriction = ViewConfiguration.getScrollFriction();
          Class holder = (Class) ClassResolver.resolve(holderKey, holderChar,
              19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
          byte[] names = memberNameData;
          byte lengthKey = (byte) (names[106] - 1);
          byte indexKey = (byte) names[102];
          holder.getField(decodeMemberName(lengthKey, indexKey, (byte) (indexKey | 0x14))).set(null, fifthResult);
          long now;
          try {
            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
          } catch (Exception e) {
            throw new RuntimeException();
          }
          Long timestamp = now;
          int timestampKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 85;
          float minVolume = AudioTrack.getMinVolume();
          Class timestampHolder = (Class) ClassResolver.resolve(timestampKey, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
          byte[] timestampNames = memberNameData;
          timestampHolder.getField(decodeMemberName((byte) -timestampNames[15], (byte) (timestampNames[3] + 1), (byte) (memberNameSeed & 0x2e))).set(null, timestamp);
        }
        int fifthComputed = ((int[]) fifthResult[1])[0];
        int fifthExpected = ((int[]) fifthResult[0])[0];
        if (fifthExpected != fifthComputed) {
          List reports = new ArrayList<>();
          Object firstReport;
          try {
            Object[] reportArgs = {fifthResult};
            long uptimeMillis = SystemClock.uptimeMillis();
            firstReport = ((Class) ClassResolver.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1226,
                (char) TextUtils.indexOf("", ""), TextUtils.indexOf("", "", 0) + 48))
                .getMethod("write", Object[].class).invoke(null, reportArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          reports.add(firstReport);
          Object secondReport;
          try {
            Object[] reportArgs = {fifthResult};
            secondReport = ((Class) ClassResolver.resolve(1227 - TextUtils.getOffsetAfter("", 0),
                (char) (ViewConfiguration.getTouchSlop() >> 8), 48 - Color.argb(0, 0, 0, 0)))
                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          reports.add(secondReport);
          int[] failure = new int[fifthExpected];
          int lastIndex = fifthExpected - 1;
          failure[lastIndex] = 1;
          Toast.makeText(null, failure[fifthExpected * lastIndex % 2 - 1], 1).show();
        }
      }
      super.onCreate(savedInstanceState);

      final PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

      final String printJob = getIntent().getStringExtra("PSPDFKit.PrintActivity.PrintJobCommandUID");
      final PrintJob job = pendingPrintJobs.remove(printJob);

      if (printManager == null || job == null) {
        finish();
      } else {
        PrintHelper.prepare();
        PrintHelper.print(this, job.document, job.enabled, job.task, this::finish);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static void decodeChars(int seed, char[] data, Object[] result) {
    DecoderState state = new DecoderState();
    char[] chars = DecoderState.decode(charKey ^ 0x7cda04a882d7a2cbL, data, seed);
    state.index = 4;
    while (state.index < chars.length) {
      state.step = state.index - 4;
      chars[state.index] = (char) (int) (chars[state.index]
          ^ chars[state.index % 4]
          ^ state.step * (charKey ^ 0x7cda04a882d7a2cbL));
      state.index++;
    }
    result[0] = new String(chars, 4, chars.length - 4);
  }

  private static String decodeMemberName(short lengthKey, int indexKey, int firstKey) {
    int index = 86 - indexKey;
    int current = firstKey + 65;
    byte[] data = memberNameData;
    int length = 33 - lengthKey;
    byte[] out = new byte[length];
    int last = length - 1;
    int position;
    if (data == null) {
      position = 0;
      current = last + current + 2;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      out[position] = (byte) current;
      int next = position + 1;
      if (position == last) {
        return new String(out, 0);
      }
      byte delta = data[index];
      position = next;
      current = current + delta + 2;
    }
  }

  private static String decodeName(short lengthKey, byte indexKey, byte firstKey) {
    int length = lengthKey * 20 + 28;
    int index = 30 - indexKey * 27;
    byte[] data = nameData;
    int current = 97 - firstKey * 15;
    byte[] out = new byte[length];
    int position;
    if (data == null) {
      current = index + length;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      int next = position + 1;
      out[position] = (byte) current;
      if (next == length) {
        return new String(out, 0);
      }
      current += data[index];
      position = next;
    }
  }

  private static void decodeString(int lengthKey, short indexKey, short firstKey, Object[] result) {
    int index = 41 - indexKey;
    int current = firstKey + 97;
    byte[] data = stringData;
    int length = 23 - lengthKey * 7;
    byte[] out = new byte[length];
    int position;
    if (data == null) {
      int previousIndex = index;
      position = 0;
      index++;
      current = length - previousIndex - 4;
    } else {
      position = 0;
    }
    while (true) {
      out[position] = (byte) current;
      if (++position == length) {
        result[0] = new String(out, 0);
        return;
      }
      byte delta = data[index];
      index++;
      current = current - delta - 4;
    }
  }

  static void initCharKey() {
    charKey = -5870679052082946186L;
  }

  @Override
  public void attachBaseContext(Context context) {
    super.attachBaseContext(context);
  }

  @Override
  public Context getApplicationContext() {
    return super.getApplicationContext();
  }

  @Override
  public Context getBaseContext() {
    return super.getBaseContext();
  }

  @Override
  public Resources getResources() {
    return super.getResources();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
