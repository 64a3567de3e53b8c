package com.prirero.android.databinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.honda.hondaevents.R;

import java.util.ArrayList;
import java.util.List;

import helper.ClassTable;
import helper.IndexHolder;
import o.ViewFinder;

public final class RowAgendaMasterBinding {
  public final TextView endTime;

  public final ImageView expandCollapse;

  public final LinearLayout list;

  public final ProgressBar progressBar;

  public final RelativeLayout rowAgendaContainer;

  public final TextView startTime;

  public final TextView subtitle;

  public final TextView title;

  private final RelativeLayout rootView;

  private RowAgendaMasterBinding(RelativeLayout rootView, TextView endTime,
      ImageView expandCollapse, LinearLayout list,
      ProgressBar progressBar, RelativeLayout rowAgendaContainer,
      TextView startTime, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.expandCollapse = expandCollapse;
    this.list = list;
    this.progressBar = progressBar;
    this.rowAgendaContainer = rowAgendaContainer;
    this.startTime = startTime;
    this.subtitle = subtitle;
    this.title = title;
  }

  public final View getRoot() {
    try {
      Object[] state;
      stateReady: {
        staleState: {
          // The cached state is reused unless its saved time is unset or too old.
          try {
            Class holderClass = (Class) ClassTable.loadClass(85 - TextUtils.getCapsMode("", 0, 0),
                (char) KeyEvent.getDeadChar(0, 0), Gravity.getAbsoluteGravity(0, 0) + 18);
            byte lengthSeed = (byte) (cipherTable[6] - 1);
            byte indexSeed = cipherTable[6];
            long savedTime = holderClass.getField(decodeStringA(lengthSeed, indexSeed, (byte) (indexSeed - 1))).getLong(null);
            if (savedTime == -1L) {
              break staleState;
            }
            Object[] clockClassName = new Object[1];
            decodeStringC(TextUtils.indexOf("", "", 0), View.resolveSizeAndState(0, 0, 0) + 22,
                (char) (56394 - View.resolveSizeAndState(0, 0, 0)), clockClassName);
            Class<?> clockClass = Class.forName((String) clockClassName[0]);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] clockMethodName = new Object[1];
            decodeStringC((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 22, Color.blue(0) + 15,
                (char) (51491 - Color.red(0)), clockMethodName);
            if (savedTime + 1874L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
              break staleState;
            }
          } catch (Exception e) {
            throw new RuntimeException();
          }
          long uptime = SystemClock.uptimeMillis();
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          Class holderClass = (Class) ClassTable.loadClass(86 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
              (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
              18 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
          byte seed = cipherTable[6];
          state = (Object[]) holderClass.getField(decodeStringA(seed, (byte) (seed - 1), cipherTable[6])).get(null);
          break stateReady;
        }
        // Rebuild the state from the application context and store it with the current time.
        long uptime = SystemClock.uptimeMillis();
        Object[] contextClassName = new Object[1];
        decodeStringC(37 - TextUtils.indexOf("", "", 0), (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 25,
            (char) (13574 - MotionEvent.axisFromString("")), contextClassName);
        Class<?> contextClass = Class.forName((String) contextClassName[0]);
        float length = PointF.length(0.0F, 0.0F);
        Object[] contextMethodName = new Object[1];
        decodeStringC((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 63,
            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18,
            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 15489), contextMethodName);
        Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
        if (context != null) {
          context = context.getApplicationContext();
        }
        if (context == null) {
          return getRootLayout();
        }
        int key;
        try {
          Object[] keyArgs = {this};
          byte classSeed = altCipherTable[25];
          Object[] keyClassName = new Object[1];
          decodeStringD(classSeed, classSeed, classSeed, keyClassName);
          Class<?> keyClass = Class.forName((String) keyClassName[0]);
          Object[] keyMethodName = new Object[1];
          decodeStringD(altCipherTable[31], altCipherTable[25], altCipherTable[7], keyMethodName);
          key = ((Integer) keyClass.getMethod((String) keyMethodName[0], Object.class).invoke(null, keyArgs)).intValue();
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          Object[] stateArgs = new Object[3];
          stateArgs[2] = 4;
          stateArgs[1] = key;
          stateArgs[0] = context;
          byte classSeed = cipherBytes[55];
          Class<?> stateClass = Class.forName(decodeStringB(classSeed, classSeed, classSeed));
          byte methodSeed = cipherBytes[5];
          String methodName = decodeStringB(methodSeed, methodSeed, methodSeed);
          Class[] parameterTypes = new Class[3];
          Object[] contextTypeName = new Object[1];
          decodeStringD((short) 37, altCipherTable[7], altCipherTable[32], contextTypeName);
          parameterTypes[0] = Class.forName((String) contextTypeName[0]);
          parameterTypes[1] = int.class;
          parameterTypes[2] = int.class;
          state = (Object[]) stateClass.getMethod(methodName, parameterTypes).invoke(null, stateArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Class stateHolder = (Class) ClassTable.loadClass(85 - TextUtils.getTrimmedLength(""),
            (char) View.MeasureSpec.getSize(0), View.combineMeasuredStates(0, 0) + 18);
        byte seed = cipherTable[6];
        stateHolder.getField(decodeStringA(seed, (byte) (seed - 1), cipherTable[6])).set(null, state);
        long now;
        try {
          float friction = ViewConfiguration.getScrollFriction();
          Object[] clockClassName = new Object[1];
          decodeStringC((byte) KeyEvent.getModifierMetaStateMask() + 1,
              23 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
              (char) (56394 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), clockClassName);
          Class<?> clockClass = Class.forName((String) clockClassName[0]);
          float minVolume = AudioTrack.getMinVolume();
          float complexValue = TypedValue.complexToFloat(0);
          Object[] clockMethodName = new Object[1];
          decodeStringC(22 - Color.green(0), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15,
              (char) (51491 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)), clockMethodName);
          now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
        } catch (Exception e) {
          throw new RuntimeException();
        }
        Class timeHolder = (Class) ClassTable.loadClass(85 - (ViewConfiguration.getWindowTouchSlop() >> 8),
            (char) TextUtils.indexOf("", "", 0, 0), 18 - (ViewConfiguration.getScrollBarSize() >> 8));
        byte timeSeed = cipherTable[6];
        timeHolder.getField(decodeStringA((byte) (timeSeed - 1), timeSeed, (byte) (timeSeed - 1))).set(null, Long.valueOf(now));
      }
      int expected = ((int[]) state[1])[0];
      int actual = ((int[]) state[0])[0];
      if (actual != expected) {
        List results = new ArrayList<>();
        Object writeResult;
        try {
          Object[] writeArgs = {state};
          writeResult = ((Class) ClassTable.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16) + 1227,
              (char) Color.alpha(0), 48 - TextUtils.getTrimmedLength("")))
              .getMethod("write", Object[].class).invoke(null, writeArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        results.add(writeResult);
        Object secondResult;
        try {
          Object[] secondArgs = {state};
          float minVolume = AudioTrack.getMinVolume();
          secondResult = ((Class) ClassTable.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 1227,
              (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              ExpandableListView.getPackedPositionType(0L) + 48))
              .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, secondArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        results.add(secondResult);
        Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
      }
      return getRootLayout();
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  public static RowAgendaMasterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowAgendaMasterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_agenda_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowAgendaMasterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.endTime;
      TextView endTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (endTime != null) {
        id = R.id.expandCollapse;
        ImageView expandCollapse = (ImageView) ViewFinder.findChildViewById(rootView, id);
        if (expandCollapse != null) {
          id = R.id.list;
          LinearLayout list = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
          if (list != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar != null) {
              RelativeLayout rowAgendaContainer = (RelativeLayout) rootView;
              id = R.id.startTime;
              TextView startTime = (TextView) ViewFinder.findChildViewById(rootView, id);
              if (startTime != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                if (subtitle != null) {
                  id = R.id.title;
                  TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
                  if (title != null) {
                    return new RowAgendaMasterBinding((RelativeLayout) rootView, endTime, expandCollapse, list, progressBar, rowAgendaContainer, startTime, subtitle, title);
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final int seedValue = 232;

  private static long cipherKey = 5304806512855063987L;

  private static char[] cipherChars = {};

  public static final int cipherOffset = 199;

  private static byte[] altCipherTable = {};

  public static final int cipherLength = 13;

  public static final byte[] cipherBytes = {};

  public static final byte[] cipherTable = {};

  // Decodes a string from cipherChars and stores it in out[0].
  private static void decodeStringC(int indexSeed, int length, char charSeed, Object[] out) {
    IndexHolder data = new IndexHolder();
    long[] longs = new long[length];
    data.index = 0;
    while (data.index < length) {
      longs[data.index] = (char) (int) (cipherChars[data.index + indexSeed] ^ 0xf030f7a029e9b308L)
          ^ data.index * (0xf030f7a029e9b308L ^ cipherKey) ^ charSeed;
      data.index++;
    }
    char[] chars = new char[length];
    data.index = 0;
    while (data.index < length) {
      chars[data.index] = (char) (int) longs[data.index];
      data.index++;
    }
    out[0] = new String(chars);
  }

  // Decodes a string from cipherBytes.
  private static String decodeStringB(int lengthSeed, short indexSeed, byte valueSeed) {
    int value = valueSeed * 26 + 73;
    byte[] table = cipherBytes;
    int length = lengthSeed * 30 + 20;
    int index = 52 - indexSeed * 49;
    byte[] bytes = new byte[length];
    int last = length - 1;
    int position;
    if (table == null) {
      position = 0;
      value = index + value - 2;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      bytes[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        return new String(bytes, 0);
      }
      byte delta = table[index];
      position = next;
      value = value + delta - 2;
    }
  }

  // Decodes a string from cipherTable.
  private static String decodeStringA(byte lengthSeed, byte indexSeed, short valueSeed) {
    int accumulator = 23 - indexSeed * 19;
    int delta = valueSeed * 46 + 73;
    byte[] table = cipherTable;
    int length = 20 - lengthSeed * 15;
    byte[] bytes = new byte[length];
    done: {
      int count;
      int position;
      if (table == null) {
        count = 0;
        position = accumulator;
      } else {
        int current = 0;
        position = accumulator;
        accumulator = delta;
        count = current + 1;
        bytes[current] = (byte) accumulator;
        if (count == length) {
          break done;
        }
        delta = table[position];
      }
      while (true) {
        accumulator += -delta;
        position++;
        int current = count;
        count = current + 1;
        bytes[current] = (byte) accumulator;
        if (count == length) {
          break;
        }
        delta = table[position];
      }
    }
    return new String(bytes, 0);
  }

  // Decodes a string from altCipherTable and stores it in out[0].
  private static void decodeStringD(short indexSeed, int lengthSeed, int valueSeed, Object[] out) {
    int index = 41 - indexSeed;
    int value = 106 - valueSeed;
    int length = lengthSeed * 7 + 16;
    byte[] table = altCipherTable;
    byte[] bytes = new byte[length];
    int last = length - 1;
    int position;
    if (table == null) {
      value = index + value - 4;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        out[0] = new String(bytes, 0);
        return;
      }
      value = value + table[index] - 4;
      index++;
      position = next;
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
