/*
 * Prepares the view of a slider block with banner height. Before the layout work it runs a cached
 * consistency check, then sizes the block to keep the banner's design aspect ratio across its
 * parent's width, and finally hands over to the slider setup. The check keeps a result array and
 * the time it was taken in static fields reached through ClassResolver. It reuses them for a short
 * window and otherwise recomputes and stores both. Any throwable raised in setupBlockView is
 * rethrown unchanged through sneakyThrow, so checked exceptions escape without being declared.
 */
package com.prirero.android.models.block;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.honda.hondaevents.R;

import java.util.ArrayList;
import java.util.List;

import util.ClassResolver;
import util.ResultNotifier;
import util.Transport;

/**
 * Overrides only setupBlockView; every other behaviour comes from SliderBlockCreator.
 */
public class BannerBlockCreator extends SliderBlockCreator {

    /**
     * Set up view of slider block item
     */
    @Override
    public SliderBlockCreator setupBlockView() {
        try {
            // Integrity check: the check result is cached together with the time it was taken and
            // recomputed when missing or stale; when its two values differ, a ResultNotifier is built
            // and the method fails on purpose.
            integrityCheck: {
                Object[] checkResult;
                resultLoaded: {
                    refreshResult: {
                        try {
                            // The arguments to ClassResolver.read are computed at run time from
                            // platform calls; the class it returns holds the cached timestamp in a
                            // static long field.
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long cachedAt = ((Class) ClassResolver.read(86
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) TextUtils.indexOf("", "", 0), View.combineMeasuredStates(0, 0) + 18))
                                    .getField("IconCompatParcelizer").getLong(null);
                            // A stored value of -1 means no result has been recorded yet, so the
                            // result is recomputed.
                            if (cachedAt == -1L) {
                                break refreshResult;
                            }
                            // A cached result is reused for at most 1901 ms of elapsed realtime:
                            // stored at 10000, it is still used at 11901 and recomputed at 11902;
                            // elapsedRealtime is monotonic, so wall-clock changes don't affect the
                            // window.
                            if (cachedAt + 1901L < (Long) Class.forName("android.os.SystemClock")
                                    .getDeclaredMethod("elapsedRealtime").invoke(null)) {
                                break refreshResult;
                            }
                        } catch (Exception e) {
                            // Any reflection failure while reading the cache becomes a bare
                            // RuntimeException without the original cause.
                            throw new RuntimeException();
                        }
                        int classIndex = 84 - ExpandableListView.getPackedPositionChild(0L);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Fresh path: the stored result array is read from a static field and the
                        // recompute block is skipped.
                        checkResult = (Object[]) ((Class) ClassResolver.read(classIndex,
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                17 - TextUtils.lastIndexOf("", '0', 0, 0))).getField("write").get(null);
                        break resultLoaded;
                    }
                    // The application context is fetched reflectively from the current
                    // application, so no Context argument or view is needed at this point.
                    Context context = (Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // Without an application context, the whole check is skipped and the
                        // banner setup continues normally.
                        break integrityCheck;
                    }
                    // The identity hash of this creator is passed as an int argument along with
                    // the constant 4.
                    int identityHashCode = System.identityHashCode(this);
                    try {
                        Object[] args = new Object[3];
                        args[2] = 4;
                        args[1] = identityHashCode;
                        args[0] = context;
                        checkResult = (Object[]) Class.forName("com.google.android.gms.internal.location.zzas")
                                .getMethod("AudioAttributesCompatParcelizer", Context.class, int.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective invoke wraps the target's exception in
                        // InvocationTargetException; unwrapping rethrows the real cause, which the
                        // outer catch then passes through sneakyThrow.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class) ClassResolver.read((android.os.Process.myPid() >> 22) + 85,
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1), 18 - Color.green(0))).getField("write")
                            .set(null, checkResult);
                    // The new result has just been stored; the current elapsed time is recorded
                    // next, so calls inside the window find both values.
                    long longValue;
                    try {
                        longValue = (Long) Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                                .invoke(null);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = longValue;
                    ((Class) ClassResolver.read(84 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) ExpandableListView.getPackedPositionType(0L),
                            17 - TextUtils.lastIndexOf("", '0', 0, 0))).getField("IconCompatParcelizer")
                            .set(null, timestamp);
                }
                // Both entries of the result are int arrays and only their first elements are
                // compared; equal values let setup continue past the check.
                int secondValue = ((int[]) checkResult[1])[0];
                int firstValue = ((int[]) checkResult[0])[0];
                if (firstValue != secondValue) {
                    // On a mismatch, two details are derived reflectively from the same result
                    // array and passed with both values to ResultNotifier.
                    List details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        Object[] args = {checkResult};
                        firstDetail = ((Class) ClassResolver.read(Drawable.resolveOpacity(0, 0) + 1227,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.lastIndexOf("", '0') + 49))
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
                        Object[] args = {checkResult};
                        int classIndex = 1227 - KeyEvent.getDeadChar(0, 0);
                        char classKey = (char) Color.alpha(0);
                        float minVolume = AudioTrack.getMinVolume();
                        secondDetail = ((Class) ClassResolver.read(classIndex, classKey,
                                48 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(secondDetail);
                    new ResultNotifier(firstValue, secondValue, Transport.read, details);
                    // Unboxing the null Integer throws NullPointerException, so no Toast is shown
                    // and setupBlockView ends with that exception.
                    Toast.makeText(null, firstValue + ((Integer) null).intValue(), 1).show();
                }
            }

            // Only BANNER height triggers resizing; other heights go straight to the slider setup.
            if(getUiInfo().getHeight() == BlockInfo.UiInfo.Height.BANNER) {
                final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.getBlockView().getLayoutParams();
                final Resources resources = viewHolder.getBlockView().getContext().getResources();
                int originalWidth = (int) resources.getDimension(R.dimen.viewpager_banner_original_width);
                int originalHeight = (int) resources.getDimension(R.dimen.viewpager_banner_original_height);
                // Height follows the design ratio across the parent's current width. For example,
                // with a 360x120 design and a 1080 px parent, height = 1080 * 120 / 360 = 360.
                // Multiplying before dividing keeps integer precision, and a parent not yet laid
                // out has width 0 and yields height 0.
                params.height = ((View)viewHolder.getBlockView().getParent()).getWidth() * originalHeight / originalWidth;

                viewHolder.getBlockView().setTag(resources.getString(R.string.getSLIDER_NATIVE_TAG));
            }

            // The slider setup runs after the banner adjustments, and the creator it returns is
            // passed back as the result.
            return super.setupBlockView();
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only satisfies the
            // compiler's need for a terminating statement.
            throw sneakyThrow(thrown);
        }
    }

    /* Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as-is whatever
        // its type, with no wrapping.
        throw (T) thrown;
    }
}
