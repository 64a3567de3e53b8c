package core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.PdfVersion;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Holds PSPDFKit document permissions and the PDF version.
 */
public class DocumentOptions {
    public String source;
    public EnumSet<DocumentPermissions> permissions;
    public boolean printable;
    public boolean enabled;
    public PdfVersion pdfVersion;

    public DocumentOptions(String source, EnumSet<DocumentPermissions> permissions, boolean enabled, PdfVersion pdfVersion) {
        this.source = source;
        this.permissions = permissions != null ? permissions : EnumSet.noneOf(DocumentPermissions.class);
        this.enabled = enabled;
        this.pdfVersion = pdfVersion != null ? pdfVersion : PdfVersion.PDF_1_7;
    }

    public final boolean isEnabled() {
        try {
            Object[] DocumentValidationL;
            cached: {
                refresh: {
                    // Reuse the stored result unless the stored value is unset or expired.
                    try {
                        Class<?> stateClass = (Class<?>) ClassLookup.find(View.resolveSize(0, 0) + 85, (char) Color.green(0),
                                Color.rgb(0, 0, 0) + 16777234);
                        byte markerBefore = (byte) (cipherTextB[6] - 1);
                        byte marker = (byte) cipherTextB[6];
                        long storedTime = stateClass.getField(decodeConstantA(markerBefore, marker, (byte) -marker)).getLong(null);
                        if (storedTime == -1L) {
                            break refresh;
                        }
                        long expiryTime = storedTime + 1954L;
                        Object[] clockClassName = new Object[1];
                        decodeChars(new char[]{}, new char[]{}, new char[]{}, (char) KeyEvent.keyCodeFromString(""),
                                View.resolveSizeAndState(0, 0, 0), clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        Object[] clockMethodName = new Object[1];
                        decodeChars(new char[]{}, new char[]{}, new char[]{}, (char) (49797 - View.resolveSizeAndState(0, 0, 0)),
                                874088119 - (ViewConfiguration.getKeyRepeatDelay() >> 16), clockMethodName);
                        if (expiryTime < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class<?> stateClass = (Class<?>) ClassLookup.find(84 - TextUtils.indexOf("", '0', 0),
                            (char) KeyEvent.normalizeMetaState(0), 18 - Drawable.resolveOpacity(0, 0));
                    byte marker = (byte) cipherTextB[6];
                    byte markerBefore = (byte) (marker - 1);
                    DocumentValidationL = (Object[]) stateClass.getField(decodeConstantA(marker, markerBefore, (byte) (markerBefore | 0x12))).get(null);
                    break cached;
                }

                // Recompute the result and store it.
                Object[] holderClassName = new Object[1];
                decodeChars(new char[]{}, new char[]{}, new char[]{}, (char) (33203 - Color.argb(0, 0, 0, 0)),
                        TextUtils.indexOf("", "", 0), holderClassName);
                Class<?> holderClass = Class.forName((String) holderClassName[0]);
                Object[] contextMethodName = new Object[1];
                decodeChars(new char[]{}, new char[]{}, new char[]{}, (char) (Drawable.resolveOpacity(0, 0) + 21692),
                        TextUtils.lastIndexOf("", '0') + 1, contextMethodName);
                Context context = (Context) holderClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return this.enabled;
                }

                int declaringClass3;
                try {
                    Object[] args = {this};
                    byte first = (byte) cipherTextC[9];
                    byte third = (byte) -cipherTextC[32];
                    Object[] helperClassName = new Object[1];
                    decodeSecret(first, (byte) (first | 0x24), third, helperClassName);
                    Class<?> helperClass = Class.forName((String) helperClassName[0]);
                    byte methodFirst = (byte) cipherTextC[9];
                    byte methodSecond = (byte) -cipherTextC[35];
                    byte methodThird = (byte) (keyOffsetC & 42);
                    Object[] helperMethodName = new Object[1];
                    decodeSecret(methodFirst, methodSecond, methodThird, helperMethodName);
                    declaringClass3 = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, args)).intValue();
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    throw (cause != null) ? cause : ex;
                }

                try {
                    byte classFirst = (byte) cipherTextA[36];
                    byte classSecond = (byte) cipherTextA[72];
                    Class<?> declaringClass2 = Class.forName(decodeConstantD(classFirst, classSecond, classSecond));
                    byte methodFirst = (byte) cipherTextA[72];
                    byte methodSecond = (byte) cipherTextA[36];
                    String methodName = decodeConstantD(methodFirst, methodSecond, methodSecond);
                    byte typeSeed = (byte) cipherTextC[25];
                    Object[] contextTypeName = new Object[1];
                    decodeSecret(typeSeed, typeSeed, typeSeed, contextTypeName);
                    DocumentValidationL = (Object[]) declaringClass2.getMethod(methodName, new Class[]{
                                    Class.forName((String) contextTypeName[0]),
                                    Integer.TYPE, Integer.TYPE}).invoke(null, new Object[]{context, declaringClass3, 4});
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    throw (cause != null) ? cause : ex;
                }

                int lookupId = (ViewConfiguration.getTouchSlop() >> 8) + 85;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Class<?> stateClass = (Class<?>) ClassLookup.find(lookupId,
                        (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                        KeyEvent.normalizeMetaState(0) + 18);
                byte marker = (byte) cipherTextB[6];
                byte markerBefore = (byte) (marker - 1);
                stateClass.getField(decodeConstantA(marker, markerBefore, (byte) (markerBefore | 0x12))).set(null, DocumentValidationL);

                long now;
                try {
                    Object[] clockClassName = new Object[1];
                    decodeChars(new char[]{}, new char[]{}, new char[]{}, (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                            ViewConfiguration.getScrollBarFadeDuration() >> 16, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    Object[] clockMethodName = new Object[1];
                    decodeChars(new char[]{}, new char[]{}, new char[]{}, (char) (49797 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            874088118 - android.os.Process.getGidForName(""), clockMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Class<?> timeClass = (Class<?>) ClassLookup.find(ExpandableListView.getPackedPositionType(0L) + 85,
                        (char) KeyEvent.getDeadChar(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 19);
                byte timeMarkerBefore = (byte) (cipherTextB[6] - 1);
                byte timeMarker = (byte) cipherTextB[6];
                timeClass.getField(decodeConstantA(timeMarkerBefore, timeMarker, (byte) -timeMarker)).set(null, now);
            }

            int targetSdkVersion = ((int[]) DocumentValidationL[1])[0];
            int errorQueueCap = ((int[]) DocumentValidationL[0])[0];
            if (errorQueueCap != targetSdkVersion) {
                List elementData = new ArrayList<>();

                Object firstResult;
                try {
                    int lookupId = KeyEvent.getDeadChar(0, 0) + 1227;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    firstResult = ((Class<?>) ClassLookup.find(lookupId,
                            (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1),
                            Color.blue(0) + 48)).getMethod("write", Object[].class).invoke(null, new Object[]{DocumentValidationL});
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    throw (cause != null) ? cause : ex;
                }
                elementData.add(firstResult);

                Object secondResult;
                try {
                    secondResult = ((Class<?>) ClassLookup.find(1227 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (char) TextUtils.getCapsMode("", 0, 0),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 48))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, new Object[]{DocumentValidationL});
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    throw (cause != null) ? cause : ex;
                }
                elementData.add(secondResult);

                // Unboxing null throws here when the values differ.
                Toast.makeText((Context) null, errorQueueCap + ((Integer) null).intValue(), 1).show();
            }

            return this.enabled;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static int keyInt;

    private static long keyLong;

    private static char keyChar;

    public static final byte[] cipherTextA;

    public static final int keyOffsetA = 101;

    public static final byte[] cipherTextB;

    public static final int keyOffsetB = 78;

    private static byte[] cipherTextC;

    public static final int keyOffsetC = 221;

    static {
        cipherTextA = new byte[]{};
        cipherTextB = new byte[]{};
        cipherTextC = new byte[]{};

        keyLong = -5420305851470761695L;

        keyInt = -853724895;

        keyChar = (char) 55860;
    }

    private static void decodeChars(final char[] f, final char[] s, final char[] t, final char fourth, final int fifth, final Object[] result) {
        final CipherState j = new CipherState();
        final char[] t2 = t.clone();
        final char[] s2 = s.clone();
        t2[0] = (char) (t2[0] ^ fourth);
        s2[2] += (char) fifth;
        final int n = f.length;
        final char[] original = new char[n];
        j.index = 0;
        while (j.index < n) {
            final int n2 = (j.index + 2) % 4;
            final int n3 = (j.index + 3) % 4;
            j.value = (char) ((s2[n2] + t2[j.index % 4] * '\u7fce') % '\uffff');
            s2[n3] = (char) ((s2[n2] + t2[n3] * '\u7fce') / 65535);
            t2[n3] = j.value;
            original[j.index] = (char) (int) (f[j.index] ^ t2[n3] ^ (keyLong ^ 0xb4c7348bcd1d3121L)
                    ^ (int) (keyInt ^ 0xb4c7348bcd1d3121L)
                    ^ (char) (int) (keyChar ^ 0xb4c7348bcd1d3121L));
            ++j.index;
        }
        result[0] = new String(original);
    }

    private static String decodeConstantA(byte lengthSeed, short valueSeed, short offsetSeed) {
        int offset = offsetSeed + 4;
        int length = 20 - lengthSeed * 15;
        byte[] table = DocumentOptions.cipherTextB;
        int current = 119 - valueSeed * 46;

        byte[] out = new byte[length];
        int index = 0;

        if (table == null) {
            current = -length + offset;
        }

        while(true) {
            ++offset;
            ++index;
            out[index - 1] = (byte)current;
            if (index == length) {
                return new String(out, 0);
            }

            byte next = table[offset];
            current = -next + current;
        }
    }

    private static String decodeConstantD(int valueSeed, byte lengthSeed, byte offsetSeed) {
        byte[] table = cipherTextA;
        int length = lengthSeed * 14 + 31;
        int current = 99 - valueSeed * 34;
        int offset = 48 - offsetSeed * 44;
        byte[] out = new byte[length];
        if (table == null) {
            current = length + -offset;
            ++offset;
            current += 3;
        }
        int index = 0;
        while (true) {
            out[index] = (byte) current;
            if (++index == length) {
                return new String(out, 0);
            }
            byte next = table[offset];
            ++offset;
            current = current + -next + 3;
        }
    }

    private static void decodeSecret(short lengthSeed, short offsetSeed, short valueSeed, Object[] result) {
        // iteration index
        int index = -1;

        final int length = 23 - lengthSeed * 7; // length
        int offset = offsetSeed + 4; // start
        int current = valueSeed + 97;
        byte[] table = DocumentOptions.cipherTextC;

        byte[] out = new byte[length];
        int last = length - 1;
        if (table == null) {
            ++offset;
            index = -1;
            current = current - last - 4;
        }

        while(true) {
            ++index;
            out[index] = (byte)current;
            if (index == last) {
                result[0] = new String(out, 0);
                return;
            }

            byte next = table[offset];
            ++offset;
            current = current - next - 4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
