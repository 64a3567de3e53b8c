package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import runtime.ClassTable;
import runtime.Counter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeoverInAppNotification extends InAppNotification {

    TakeoverInAppNotification(JSONObject j) throws BadDecideObjectException {
        super(j);
        try {
            final JSONArray buttonsJson = j.getJSONArray("buttons");
            final ArrayList<InAppButton> buttons = new ArrayList<>();
            for (int i = 0; i < buttonsJson.length(); i++) {
                final JSONObject inAppJson = (JSONObject) buttonsJson.get(i);
                buttons.add(new InAppButton(inAppJson));
            }

            this.buttons = buttons;
            this.closeColor = j.getInt("close_color");
            this.title = !j.has("title") || j.isNull("title") ? null : j.getString("title");
            this.titleColor = j.optInt("title_color");
            this.imageFade = this.getExtras().getBoolean("image_fade");

        } catch (JSONException e) {
            throw new BadDecideObjectException("Notification JSON was unexpected or bad", e);
        }
    }

    @Override
    public final InAppNotification.Type getType() {
        try {
            Object[] values;
            cached: {
                // Falls through to the refresh path when the stored timestamp is missing or stale
                expired: {
                    try {
                        int tableOffset = Drawable.resolveOpacity(0, 0) + 85;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class cacheClass = (Class) ClassTable.lookup(tableOffset,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                18 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte lengthSeed = (byte) (encodedStringsA[6] - 1);
                        byte valueSeed = (byte) encodedStringsA[6];
                        long timestamp = cacheClass.getField(decodeWithTableA(lengthSeed, valueSeed, (byte) -valueSeed)).getLong(null);
                        if (timestamp == -1L) {
                            break expired;
                        }
                        int nameOffset = TextUtils.getCapsMode("", 0, 0);
                        int nameLength = View.getDefaultSize(0, 0) + 22;
                        char nameKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] className = new Object[1];
                        decodeChars(nameOffset, nameLength, nameKey, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int methodOffset = 22 - Drawable.resolveOpacity(0, 0);
                        int methodLength = TextUtils.indexOf("", '0', 0) + 16;
                        char methodKey = (char) TextUtils.indexOf("", "", 0, 0);
                        Object[] methodName = new Object[1];
                        decodeChars(methodOffset, methodLength, methodKey, methodName);
                        if (timestamp + 2028L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break expired;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class cacheClass = (Class) ClassTable.lookup(85 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            18 - (android.os.Process.myPid() >> 22));
                    byte lengthSeed = (byte) encodedStringsA[6];
                    byte valueSeed = (byte) (lengthSeed - 1);
                    values = (Object[]) cacheClass.getField(decodeWithTableA(lengthSeed, valueSeed, (byte) (valueSeed | 0x12))).get(null);
                    break cached;
                }
                int contextClassOffset = 37 - Color.argb(0, 0, 0, 0);
                int contextClassLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 26;
                char contextClassKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                Object[] contextClassName = new Object[1];
                decodeChars(contextClassOffset, contextClassLength, contextClassKey, contextClassName);
                Class<?> contextHolderClass = Class.forName((String) contextClassName[0]);
                int getterOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 63;
                int getterLength = TextUtils.lastIndexOf("", '0') + 19;
                char getterKey = (char) TextUtils.getTrimmedLength("");
                Object[] getterName = new Object[1];
                decodeChars(getterOffset, getterLength, getterKey, getterName);
                Context context = (Context) contextHolderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    return InAppNotification.Type.TAKEOVER;
                }
                int checkValue;
                try {
                    Object[] checkArgs = {this};
                    byte lengthSeed = (byte) byteTable[25];
                    byte valueSeed = (byte) -byteTable[32];
                    Object[] helperClassName = new Object[1];
                    decodeWithTableB(lengthSeed, (byte) (lengthSeed | 0x24), valueSeed, helperClassName);
                    Class<?> helperClass = Class.forName((String) helperClassName[0]);
                    byte methodLengthSeed = (byte) byteTable[25];
                    byte methodValueSeed = (byte) (mediaItemOffset & 0xa);
                    Object[] helperMethodName = new Object[1];
                    decodeWithTableB(methodLengthSeed, (byte) (methodLengthSeed | 0x15), methodValueSeed, helperMethodName);
                    checkValue = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, checkArgs)).intValue();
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
                    computeArgs[1] = checkValue;
                    computeArgs[0] = context;
                    Class<?> computeClass = Class.forName(decodeWithTableD((byte) encodedStringsD[36], (byte) -encodedStringsD[72], (byte) encodedStringsD[36]));
                    String computeMethod = decodeWithTableD((byte) -encodedStringsD[72], (byte) encodedStringsD[36], (byte) -encodedStringsD[72]);
                    Class[] parameterTypes = new Class[3];
                    byte lengthSeed = (byte) byteTable[9];
                    byte offsetSeed = (byte) byteTable[7];
                    byte valueSeed = (byte) byteTable[25];
                    Object[] parameterClassName = new Object[1];
                    decodeWithTableB(lengthSeed, offsetSeed, valueSeed, parameterClassName);
                    parameterTypes[0] = Class.forName((String) parameterClassName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    values = (Object[]) computeClass.getMethod(computeMethod, parameterTypes).invoke(null, computeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long threadTime = SystemClock.currentThreadTimeMillis();
                Class storeClass = (Class) ClassTable.lookup(86
                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), View.resolveSizeAndState(0, 0, 0) + 18);
                byte lengthSeed = (byte) encodedStringsA[6];
                byte valueSeed = (byte) (lengthSeed - 1);
                storeClass.getField(decodeWithTableA(lengthSeed, valueSeed, (byte) (valueSeed | 0x12))).set(null, values);
                long now;
                try {
                    int clockClassOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                    int clockClassLength = 22 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char clockClassKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] clockClassName = new Object[1];
                    decodeChars(clockClassOffset, clockClassLength, clockClassKey, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int clockMethodOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
                    int clockMethodLength = 15 - (android.os.Process.myPid() >> 22);
                    char clockMethodKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] clockMethodName = new Object[1];
                    decodeChars(clockMethodOffset, clockMethodLength, clockMethodKey, clockMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Class timestampClass = (Class) ClassTable.lookup(85
                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        (char) View.resolveSize(0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 18);
                byte[] table = encodedStringsA;
                byte timestampLengthSeed = (byte) (table[6] - 1);
                byte timestampValueSeed = (byte) table[6];
                timestampClass.getField(decodeWithTableA(timestampLengthSeed, timestampValueSeed, (byte) -timestampValueSeed)).set(null, timestamp);
            }
            int expected = ((int[]) values[1])[0];
            int actual = ((int[]) values[0])[0];
            if (actual != expected) {
                List reports = new ArrayList<>();
                Object firstReport;
                try {
                    Object[] reportArgs = {values};
                    int reportOffset = ExpandableListView.getPackedPositionGroup(0L) + 1227;
                    char reportKey = (char) View.getDefaultSize(0, 0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    firstReport = ((Class) ClassTable.lookup(reportOffset, reportKey,
                            49 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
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
                    Object[] reportArgs = {values};
                    int reportOffset = Color.blue(0) + 1227;
                    char reportKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    secondReport = ((Class) ClassTable.lookup(reportOffset, reportKey,
                            48 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                reports.add(secondReport);
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            return InAppNotification.Type.TAKEOVER;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.buttons);
        dest.writeInt(this.closeColor);
        dest.writeString(this.title);
        dest.writeInt(this.titleColor);
        dest.writeByte((byte) (this.imageFade ? 1 : 0));
    }

    @SuppressWarnings("UnsafeParcelable")
    public static final Parcelable.Creator<TakeoverInAppNotification> CREATOR;

    public TakeoverInAppNotification(Parcel in) {
        super(in);
        this.buttons = in.createTypedArrayList(InAppButton.CREATOR);
        this.closeColor = in.readInt();
        this.title = in.readString();
        this.titleColor = in.readInt();
        this.imageFade = (in.readByte() != 0);
    }

    public final ArrayList<InAppButton> buttons;
    public final int closeColor;
    public final String title;
    public final int titleColor;
    public final boolean imageFade;

    public static final byte[] encodedStringsA;
    public static final int encodedLengthB;
    public static final int encodedLengthE;
    private static byte[] byteTable;
    public static final int mediaItemOffset;
    public static final byte[] encodedStringsD = {};

    private static final String decodeWithTableA(short j, byte b, short k)
    {
        final int length = 20 - j*15;
        final byte[] byteArray = encodedStringsA;
        int offset = k + 4;
        int j2 = 119 - b*46;
        byte[] array = new byte[length];
        int index;
        if (byteArray == null) {
            j2 = length + -j2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            offset++;
            int next = index + 1;
            array[index] = (byte)j2;
            if (next == length) {
                return new String(array, 0);
            }
            j2 += -byteArray[offset];
            index = next;
        }
    }
    private static final void decodeWithTableB(byte b, byte index, byte b2, Object[] array)
    {
        final int length = 7*b + 16;
        int n = b2 + 97;
        final byte[] byteArray = byteTable;
        int offset = index + 4;
        final byte[] array2 = new byte[length];
        int position;
        if (byteArray == null) {
            position = 0;
            n = offset - n - 4;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            array2[position] = (byte)n;
            if (next == length) {
                array[0] = new String(array2, 0);
                return;
            }
            offset++;
            byte step = byteArray[offset];
            position = next;
            n = n - step - 4;
        }
    }
    private static final String decodeWithTableD(byte b, int j, short k)
    {
        int i = 99 - 34*b;
        final byte[] byteArray = encodedStringsD;
        int offset = 44*k + 4;
        final int length = 14*j + 31;
        final byte[] array2 = new byte[length];
        final int last = length - 1;
        int n;
        if (byteArray == null) {
            i = i + offset + 3;
            offset++;
            n = 0;
        } else {
            n = 0;
        }
        while (true) {
            array2[n] = (byte)i;
            if (n == last) {
                return new String(array2, 0);
            }
            n++;
            i = i + byteArray[offset] + 3;
            offset++;
        }
    }


    static void initStatics() {
        xorKey = -6446663266438113584L;
        charTable = new char[] {};
    }
    
    private static long xorKey;
    private static char[] charTable;
    private static void decodeChars(final int n, final int n2, final char c, final Object[] array) {
        final Counter counter = new Counter();
        final long[] inData = new long[n2];
        counter.index = 0;
        while (counter.index < n2) {
            inData[counter.index] = ((char)(TakeoverInAppNotification.charTable[counter.index + n] ^ 0xf030f7a029e9b308L) ^ (counter.index * (0xf030f7a029e9b308L ^ TakeoverInAppNotification.xorKey)) ^ c);
            ++counter.index;
        }
        final char[] resChars = new char[n2];
        counter.index = 0;
        while (counter.index < n2) {
            resChars[counter.index] = (char)inData[counter.index];
            ++counter.index;
        }
        array[0] = new String(resChars);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        encodedLengthE = 203;
        encodedStringsA = new byte[] {};
        encodedLengthB = 98;
        byteTable = new byte[] {};
        mediaItemOffset = 188;
        initStatics();
        CREATOR = new Parcelable.Creator<TakeoverInAppNotification>() {
            @Override
            public TakeoverInAppNotification createFromParcel(Parcel source) {
                return new TakeoverInAppNotification(source);
            }

            @Override
            public TakeoverInAppNotification[] newArray(int size) {
                return new TakeoverInAppNotification[size];
            }
        };
    }
}
