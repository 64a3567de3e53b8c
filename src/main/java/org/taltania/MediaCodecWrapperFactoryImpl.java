/*
 * Creates MediaCodecWrapper objects that forward calls to an android.media.MediaCodec created by
 * codec name. Most methods pass straight through to the codec. stop and createInputSurface first
 * compare two integers held in a state array and reach the codec call only when they match. Each
 * of the two keeps its state array and the time of its last refresh in static fields, reached by
 * reflection on classes returned by ClassResolver.resolve, and rebuilds the state only when no
 * time is recorded or the recorded one is too old. A mismatch ends in a runtime exception that
 * sneakyThrow passes out unchanged.
 */
package org.taltania;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import protection.CheckKind;
import protection.ClassResolver;
import protection.IntegrityViolation;

/**
 * Each call builds a new wrapper, and the factory holds no state of its own.
 */
class MediaCodecWrapperFactoryImpl implements MediaCodecWrapperFactory {
  @Override
  public MediaCodecWrapper createByCodecName(String name) throws IOException {
    // An IOException from creating the codec reaches the caller, and then no wrapper is built.
    return new MediaCodecWrapperImpl(MediaCodec.createByCodecName(name));
  }

  /**
   * The wrapper owns the one codec it is given and adds no state of its own; its checks keep their
   * state in static fields on other classes.
   */
  static class MediaCodecWrapperImpl implements MediaCodecWrapper {
    private final MediaCodec mediaCodec;

    public MediaCodecWrapperImpl(MediaCodec mediaCodec) {
      this.mediaCodec = mediaCodec;
    }

    @Override
    public void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
      mediaCodec.configure(format, surface, crypto, flags);
    }

    @Override
    public void start() {
      mediaCodec.start();
    }

    @Override
    public void flush() {
      mediaCodec.flush();
    }

    @Override
    public void stop() {
      try {
        Object[] state;
        // Breaking out of refresh rebuilds and stores the state, and breaking out of resolved
        // reuses the cached state; both paths fall through to the comparison below.
        resolved: {
          refresh: {
            // Reuse the cached check state unless it is missing or stale.
            try {
              long lastCheck = ((Class) ClassResolver.resolve(85 - View.getDefaultSize(0, 0),
                  (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.blue(0) + 18))
                  .getField("IconCompatParcelizer").getLong(null);
              // A recorded time of -1 means no check has been stored yet, so the state must be
              // built.
              if (lastCheck == -1L) {
                break refresh;
              }
              // The cache counts as stale after 1934 ms of elapsedRealtime; for example, a
              // recorded time of 10000 with now at 12000 gives 11934 < 12000, so the state is
              // rebuilt.
              if (lastCheck + 1934L < (Long) Class.forName("android.os.SystemClock")
                  .getDeclaredMethod("elapsedRealtime").invoke(null)) {
                break refresh;
              }
            } catch (Exception e) {
              // Any reflection failure becomes a bare RuntimeException, which the outer catch
              // rethrows, so the codec is not stopped.
              throw new RuntimeException();
            }
            int classId = 85 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            state = (Object[]) ((Class) ClassResolver.resolve(classId, classKey,
                19 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                .getField("write").get(null);
            break resolved;
          }
          // The application context comes from ActivityThread.currentApplication through
          // reflection, and the state builder below takes it as an argument.
          Context context = (Context) Class.forName("android.app.ActivityThread")
              .getMethod("currentApplication").invoke(null, (Object[]) null);
          if (context != null) {
            context = context.getApplicationContext();
          }
          // Without a context no state can be built, so the codec is stopped with no check and
          // nothing is cached.
          if (context == null) {
            mediaCodec.stop();
            return;
          }
          // The builder gets the context, this wrapper's identity hash and the constant 4, in that
          // argument order.
          int identityHash = System.identityHashCode(this);
          try {
            Object[] args = new Object[3];
            args[2] = 4;
            args[1] = identityHash;
            args[0] = context;
            state = (Object[]) Class.forName("o.findPartiallyOrCompletelyInvisibleChildClosestToEnd")
                .getMethod("write", Context.class, int.class, int.class).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps exceptions from the invoked method in InvocationTargetException,
            // and rethrowing the cause brings out the original exception instead.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The state is written to the field write before the time is written, so a later call
          // that finds a fresh time also finds the state that goes with it.
          int classId = 85 - (ViewConfiguration.getJumpTapTimeout() >> 16);
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          ((Class) ClassResolver.resolve(classId,
              (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
              KeyEvent.getDeadChar(0, 0) + 18)).getField("write").set(null, state);
          // The refresh time comes from elapsedRealtime, the same clock the staleness test reads,
          // so the two values compare directly.
          long now;
          try {
            now = (Long) Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                .invoke(null);
          } catch (Exception e) {
            throw new RuntimeException();
          }
          Long checkTime = now;
          int timeClassId = View.MeasureSpec.getMode(0) + 85;
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
          ((Class) ClassResolver.resolve(timeClassId,
              (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
              (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 17))
              .getField("IconCompatParcelizer").set(null, checkTime);
        }
        // state[1] and state[0] must each hold an int[] whose first element is the expected and
        // the actual value; any other layout fails here with a runtime exception.
        int expected = ((int[]) state[1])[0];
        int actual = ((int[]) state[0])[0];
        // On mismatch, record the violation and crash deliberately.
        if (actual != expected) {
          // Two detail objects are computed from the state by reflective calls and collected for
          // the IntegrityViolation record.
          List details = new ArrayList<>();
          Object firstDetail;
          try {
            Object[] args = {state};
            firstDetail = ((Class) ClassResolver.resolve(1227 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (TextUtils.indexOf("", '0', 0) + 1), View.resolveSize(0, 0) + 48))
                .getMethod("write", Object[].class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(firstDetail);
          Object secondDetail;
          try {
            Object[] args = {state};
            int classId = TextUtils.getOffsetAfter("", 0) + 1227;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            secondDetail = ((Class) ClassResolver.resolve(classId,
                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                View.resolveSizeAndState(0, 0, 0) + 48))
                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(secondDetail);
          new IntegrityViolation(actual, expected, CheckKind.CONTEXT_BASED, details);
          // Unboxing the null Integer throws a NullPointerException before Toast.makeText runs, so
          // on a mismatch the codec is never stopped.
          Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
        }
        // This is reached when the values match, from fresh or cached state, and is not reached on
        // any exception.
        mediaCodec.stop();
      } catch (Throwable thrown) {
        // Checked exceptions such as those from reflection leave stop undeclared and unwrapped.
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public void release() {
      mediaCodec.release();
    }

    @Override
    public int dequeueInputBuffer(long timeoutUs) {
      return mediaCodec.dequeueInputBuffer(timeoutUs);
    }

    @Override
    public void queueInputBuffer(
        int index, int offset, int size, long presentationTimeUs, int flags) {
      mediaCodec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
      return mediaCodec.dequeueOutputBuffer(info, timeoutUs);
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
      mediaCodec.releaseOutputBuffer(index, render);
    }

    @Override
    public MediaFormat getOutputFormat() {
      return mediaCodec.getOutputFormat();
    }

    @Override
    public ByteBuffer[] getInputBuffers() {
      return mediaCodec.getInputBuffers();
    }

    @Override
    public ByteBuffer[] getOutputBuffers() {
      return mediaCodec.getOutputBuffers();
    }

    @Override
    public Surface createInputSurface() {
      try {
        Object[] state;
        // This uses the same caching scheme as stop, with a 2048 ms window, its own state field
        // AudioAttributesImplBaseParcelizer and no context lookup.
        resolved: {
          refresh: {
            // Reuse the cached check state unless it is missing or stale.
            try {
              long lastCheck = ((Class) ClassResolver.resolve(KeyEvent.keyCodeFromString("") + 77,
                  (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                  8 - View.MeasureSpec.getSize(0))).getField("IconCompatParcelizer").getLong(null);
              if (lastCheck == -1L) {
                break refresh;
              }
              // With a recorded time of 10000, the state stays cached until elapsedRealtime passes
              // 12048.
              if (lastCheck + 2048L < (Long) Class.forName("android.os.SystemClock")
                  .getDeclaredMethod("elapsedRealtime").invoke(null)) {
                break refresh;
              }
            } catch (Exception e) {
              throw new RuntimeException();
            }
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            state = (Object[]) ((Class) ClassResolver.resolve(78
                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                (char) Color.green(0), 8 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                .getField("AudioAttributesImplBaseParcelizer").get(null);
            break resolved;
          }
          // Here the rebuilt state depends only on this wrapper's identity hash.
          int identityHash = System.identityHashCode(this);
          try {
            Object[] args = {identityHash};
            int classId = 77 - (android.os.Process.myTid() >> 22);
            long uptimeMillis = SystemClock.uptimeMillis();
            state = (Object[]) ((Class) ClassResolver.resolve(classId,
                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                ExpandableListView.getPackedPositionChild(0L) + 9))
                .getMethod("AudioAttributesCompatParcelizer", int.class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The state is stored before the refresh time, in the same order as in stop.
          int classId = View.getDefaultSize(0, 0) + 77;
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          ((Class) ClassResolver.resolve(classId,
              (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
              9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
              .getField("AudioAttributesImplBaseParcelizer").set(null, state);
          long now;
          try {
            now = (Long) Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                .invoke(null);
          } catch (Exception e) {
            throw new RuntimeException();
          }
          Long checkTime = now;
          int timeClassId = ImageFormat.getBitsPerPixel(0) + 78;
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          ((Class) ClassResolver.resolve(timeClassId,
              (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
              (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8)).getField("IconCompatParcelizer")
              .set(null, checkTime);
        }
        int expected = ((int[]) state[1])[0];
        int actual = ((int[]) state[0])[0];
        // On mismatch, record the violation and crash deliberately.
        if (actual != expected) {
          List<String> details = new ArrayList<>();
          // In this state layout index 2 holds a String, which is the only detail.
          details.add((String) state[2]);
          new IntegrityViolation(actual, expected, CheckKind.PLAIN, details);
          // Every path throws. A negative actual fails the array allocation, and zero makes
          // lastIndex -1. Any other actual times lastIndex is a product of two consecutive
          // integers, so it is even and the index is -1; for example, actual 3 gives 3*2 % 2 - 1 =
          // -1.
          int[] values = new int[actual];
          int lastIndex = actual - 1;
          values[lastIndex] = 1;
          Toast.makeText(null, values[actual * lastIndex % 2 - 1], 1).show();
        }
        // The surface is created only after a passing check; MediaCodec requires this call after
        // configure and before start.
        return mediaCodec.createInputSurface();
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public void setParameters(Bundle params) {
      mediaCodec.setParameters(params);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets checked exceptions leave methods that do not declare them.
      // The RuntimeException return type only lets callers write throw, because this method never
      // returns normally.
      throw (T) thrown;
    }
  }
}
