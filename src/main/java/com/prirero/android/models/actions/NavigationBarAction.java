/*
 * Models a navigation bar action bound from JSON, with a title, an action key, an icon URL
 * rendered when it is set, and an isExecuting flag. setTitle runs a check before storing the
 * title: it reuses check values stored in static fields of reflectively loaded classes while they
 * are fresh, or computes new ones through a reflective call and stores them with a timestamp. The
 * title is assigned only when two integers in those values match or when no application context is
 * available. Every throwable raised on the way is rethrown unchanged through sneakyThrow.
 */
package com.prirero.android.models.actions;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.utils.RenderValues;

import java.util.ArrayList;
import java.util.List;

import common.ClassProvider;
import common.MismatchKind;
import common.MismatchReport;
import common.TemplateRenderer;

public class NavigationBarAction extends AppScriptInfo {
    private static final long serialVersionUID = 9009730267575825293L;

    /**
     * Starts false and changes only through setExecuting; nothing in this class reads or sets it
     * on its own.
     */
    private boolean isExecuting = false;

    public boolean isExecuting() {
        return isExecuting;
    }

    public void setExecuting(boolean executing) {
        isExecuting = executing;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @JsonProperty("icon_url")
    public void setIconUrl(String iconUrl) {
        // The URL is rendered once, against empty render values, when it is set, and getIconUrl
        // returns that stored result.
        this.iconUrl = TemplateRenderer.render(iconUrl, new RenderValues());
    }

    @JsonProperty("title")
    private String title;

    @JsonProperty("action_key")
    private String actionKey;

    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public String getActionKey() {
        return actionKey;
    }

    public void setTitle(String title) {
        try {
            Object[] checkValues;
            // Reuse the cached check values while they are recent enough, otherwise recompute and cache them
            resolved: {
                // Leaving this block with break refresh falls through to recomputing the values,
                // while finding a fresh cache jumps past that code with break resolved.
                refresh: {
                    try {
                        long lastCheckTime = ((Class) ClassProvider.load(84 - TextUtils.indexOf("", '0'),
                                (char) KeyEvent.getDeadChar(0, 0), KeyEvent.getDeadChar(0, 0) + 18))
                                .getField("IconCompatParcelizer").getLong(null);
                        // -1 marks a timestamp that has never been stored, so the values must be
                        // computed.
                        if (lastCheckTime == -1L) {
                            break refresh;
                        }
                        // Stored values expire 2042 ms after their timestamp: stored at 10000 with
                        // elapsedRealtime now 12100, 12042 is less than 12100, so they are
                        // recomputed.
                        if (lastCheckTime + 2042L < (Long) Class.forName("android.os.SystemClock")
                                .getDeclaredMethod("elapsedRealtime").invoke(null)) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the timestamp or the clock is replaced by a
                        // RuntimeException without a cause.
                        throw new RuntimeException();
                    }
                    // The cache is fresh, so the stored array is read back and the recomputation
                    // below is skipped.
                    checkValues = (Object[]) ((Class) ClassProvider.load(85 - View.getDefaultSize(0, 0),
                            (char) (TextUtils.indexOf("", '0') + 1), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18))
                            .getField("write").get(null);
                    break resolved;
                }
                // Gets the running Application through ActivityThread.currentApplication by
                // reflection and then takes its application context.
                Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context the check cannot run, so the title is stored at once.
                if (context == null) {
                    this.title = title;
                    return;
                }
                // The title's length, 0 for null, is one of the arguments to the reflective call
                // that produces the check values.
                int titleLength = title != null ? title.length() : 0;
                try {
                    Object[] args = new Object[3];
                    args[2] = 4;
                    args[1] = titleLength;
                    args[0] = context;
                    checkValues = (Object[]) Class.forName("o.findPartiallyOrCompletelyInvisibleChildClosestToEnd")
                            .getMethod("write", Context.class, int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the called method's exception in InvocationTargetException;
                    // rethrowing its cause passes on the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stores the new array in the same static field that the cached path reads.
                int classIndex = 85 - Color.alpha(0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                ((Class) ClassProvider.load(classIndex,
                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        MotionEvent.axisFromString("") + 19)).getField("write").set(null, checkValues);
                long longValue;
                try {
                    longValue = (Long) Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                            .invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The timestamp is stored after the array, so a later call within 2042 ms takes
                // the cached path.
                Long now = longValue;
                ((Class) ClassProvider.load((ViewConfiguration.getTapTimeout() >> 16) + 85,
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                        18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getField("IconCompatParcelizer")
                        .set(null, now);
            }
            // The check compares the first int of the array at index 1 with the first int of the
            // array at index 0.
            int expectedValue = ((int[]) checkValues[1])[0];
            int actualValue = ((int[]) checkValues[0])[0];
            if (actualValue != expectedValue) {
                // On a mismatch two further values are fetched by reflective calls and passed,
                // with both ints, into a MismatchReport that is not kept.
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    Object[] args = {checkValues};
                    int classIndex = 1227 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    firstDetail = ((Class) ClassProvider.load(classIndex, classKey, 49 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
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
                    Object[] args = {checkValues};
                    int classIndex = -16775989 - Color.rgb(0, 0, 0);
                    char classKey = (char) View.resolveSize(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    secondDetail = ((Class) ClassProvider.load(classIndex, classKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                new MismatchReport(actualValue, expectedValue, MismatchKind.DEFAULT, details);
                // Unboxing the null Integer throws NullPointerException before makeText runs, so
                // on a mismatch the method ends here and the title is never assigned.
                Toast.makeText(null, actualValue + ((Integer) null).intValue(), 1).show();
            }
            // Reached only when the values matched, whether they came from the cache or were newly
            // computed.
            this.title = title;
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged without wrapping it; the throw is never reached
            // because sneakyThrow itself throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, escapes without
        // a throws clause; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
