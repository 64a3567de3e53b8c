/*
 * Holds a scanner screen's settings read from JSON through Jackson: the QR value, an embedded QR
 * image, whether the QR code comes first, a pair of scripts for scanning and dismissal, and
 * content to expand at start. All getters except getActions return their field directly.
 * getActions first runs a runtime integrity check, whose state is cached in static fields reached
 * by reflection together with the time it was computed, and only returns the actions when two
 * values in that state agree. If no application context can be found, the check is skipped and the
 * actions are returned at once.
 */
package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import android.content.Context;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.ClassResolver;
import o.IntegrityViolation;
import o.ViolationType;

@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
public class ScannerNavDoc extends NavDoc {

    private static final long serialVersionUID = 499524139350696891L;
    @JsonProperty("qr")
    private String qr;
    @JsonProperty("qr_image_embed")
    private String qrImageUrl;
    /**
     * Defaults to true when the JSON omits is_qr_code_first.
     */
    @JsonProperty("is_qr_code_first")
    private boolean isQrCodeFirst = true;
    @JsonProperty("actions")
    private Actions actions;

    @JsonProperty("start_expanded")
    private HashMap<String, Object> initialContentToExpand;

    public String getQr() {
        return qr;
    }

    public String getQrImageUrl() {
        return qrImageUrl;
    }

    /**
     * The labeled blocks choose the path: breaking out of expired recomputes the state, breaking
     * out of loaded reuses the cached state, and both paths continue to the comparison.
     */
    public Actions getActions() {
        try {
            // Runtime integrity check; the cached state is recomputed when older than 2035 ms
            Object[] integrityState;
            loaded: {
                expired: {
                    try {
                        long lastCheck = ((Class) ClassResolver.resolve(85 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                18 - (android.os.Process.myTid() >> 22))).getField("IconCompatParcelizer").getLong(null);
                        // A stored time of -1 is treated as "never computed" and forces a
                        // recompute.
                        if (lastCheck == -1L) {
                            break expired;
                        }
                        if (lastCheck + 2035L < (Long) Class.forName("android.os.SystemClock")
                                .getDeclaredMethod("elapsedRealtime").invoke(null)) {
                            break expired;
                        }
                    } catch (Exception e) {
                        // Any reflection failure while reading the cached time aborts the call
                        // with a bare RuntimeException instead of recomputing.
                        throw new RuntimeException();
                    }
                    integrityState = (Object[]) ((Class) ClassResolver.resolve((byte) KeyEvent.getModifierMetaStateMask() + 86,
                            (char) TextUtils.getOffsetAfter("", 0), 18 - TextUtils.getOffsetAfter("", 0)))
                            .getField("write").get(null);
                    break loaded;
                }
                // The application context is taken from the current ActivityThread by reflection,
                // so no Context has to be passed in.
                Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    // Without a context the state cannot be computed, so the actions are returned
                    // unchecked.
                    return actions;
                }
                // The identity hash of this instance is one of the three arguments, so the
                // computed state is tied to this object as well as to the context.
                int identityHashCode = System.identityHashCode(this);
                try {
                    Object[] args = new Object[3];
                    args[2] = 4;
                    args[1] = identityHashCode;
                    args[0] = context;
                    integrityState = (Object[]) Class.forName("com.google.android.exoplayer2.ExoPlayer$Builder$$ExternalSyntheticLambda5")
                            .getMethod("AudioAttributesCompatParcelizer", Context.class, int.class, int.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a thrown exception in InvocationTargetException; rethrowing
                    // its cause lets the original exception reach the outer catch.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 85,
                        (char) TextUtils.indexOf("", "", 0, 0), 18 - Color.blue(0))).getField("write").set(null, integrityState);
                long now;
                try {
                    now = (Long) Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                            .invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The new state and this timestamp are stored back, so calls within the cache
                // window take the break loaded path.
                Long checkTime = now;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Class) ClassResolver.resolve(85 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (char) (ViewConfiguration.getTapTimeout() >> 16), 18 - TextUtils.indexOf("", "")))
                        .getField("IconCompatParcelizer").set(null, checkTime);
            }
            // Element 1 holds the expected value and element 0 the actual one; each is read as the
            // first entry of an int array.
            int expected = ((int[]) integrityState[1])[0];
            int actual = ((int[]) integrityState[0])[0];
            if (actual != expected) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    Object[] args = {integrityState};
                    int classIndex = TextUtils.lastIndexOf("", '0', 0) + 1228;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    firstDetail = ((Class) ClassResolver.resolve(classIndex,
                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            KeyEvent.keyCodeFromString("") + 48)).getMethod("write", Object[].class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The two details gathered by reflection are passed to IntegrityViolation along
                // with both values and the MISMATCH type.
                details.add(firstDetail);
                Object secondDetail;
                try {
                    Object[] args = {integrityState};
                    secondDetail = ((Class) ClassResolver.resolve(1227 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) TextUtils.getCapsMode("", 0, 0),
                            48 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                new IntegrityViolation(actual, expected, ViolationType.MISMATCH, details);
                // Unboxing the null Integer throws NullPointerException before makeText runs, so a
                // mismatch never reaches the return below.
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            return actions;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping, even though
            // getActions declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public boolean isQrCodeFirst() {
        return isQrCodeFirst;
    }
    public HashMap<String, Object> getInitialContentToExpand() {
        return initialContentToExpand;
    }

    @Override
    public String toString() {
        return "ScannerNavDoc{" +
                "qr='" + qr + '\'' +
                ", qrImageUrl='" + qrImageUrl + '\'' +
                ", actions=" + actions +
                ", is_qr_code_first='" + isQrCodeFirst + '\'' +
                '}';
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing ScannerNavDoc.
     */
    public class Actions implements Serializable {

        private static final long serialVersionUID = 6845667321743707033L;

        @JsonProperty("scan")
        private AppScriptInfo scan;

        @JsonProperty("on_dismiss")
        private AppScriptInfo dismiss;

        public AppScriptInfo getScan() {
            return scan;
        }

        public AppScriptInfo getDismiss() {
            return dismiss;
        }
    }
}
