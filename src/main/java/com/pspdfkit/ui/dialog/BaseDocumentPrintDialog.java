package com.pspdfkit.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

import guard.ClassResolver;
import guard.DecodeCursor;
import guard.IntegrityMismatch;

public class BaseDocumentPrintDialog extends AppCompatDialogFragment {
    private static final String BUNDLE_DIALOG_CONFIGURATION = "BUNDLE_DIALOG_CONFIGURATION";
    public static final byte[] emptyByteTable = {};
    public static final int keyStart;
    public static final byte[] nameTable;
    public static final int unusedOffset;
    private static byte[] byteTableB;
    public static final int readOffset;
    private static boolean useByteDecode;
    private static char[] charTable;
    private static boolean useCharDecode;
    private static int xorSeed;
    DocumentSharingDialogConfiguration configuration;
    DocumentPrintDialog.DismissListener listener;

    static {
        keyStart = 159;
        nameTable = new byte[]{};
        unusedOffset = 117;
        byteTableB = new byte[]{};
        readOffset = 179;
        useByteDecode = true;
        charTable = new char[]{};
        useCharDecode = true;
        xorSeed = -776809843;
    }

    private void onRestoreState(Bundle bundle) {
        DocumentSharingDialogConfiguration documentSharingDialogConfiguration = (DocumentSharingDialogConfiguration) bundle.getParcelable("BUNDLE_DIALOG_CONFIGURATION");
        if (documentSharingDialogConfiguration == null) {
            DocumentSharingDialogConfiguration.Builder builder = new DocumentSharingDialogConfiguration.Builder(getContext());
            documentSharingDialogConfiguration = DocumentSharingDialogConfiguration.create(builder.title, builder.positiveButtonText, builder.documentName, builder.currentPage, builder.pageCount, builder.savingFlow, builder.initialPages);
        }
        configuration = documentSharingDialogConfiguration;
    }

    public DocumentSharingDialogConfiguration getConfiguration() {
        return configuration;
    }

    public DocumentPrintDialog.DismissListener getListener() {
        return listener;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        try {
            byte[] timeClassChars = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int timeClassOffset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] timeClassResult = new Object[1];
            decodeString(timeClassChars, timeClassOffset, null, null, timeClassResult);
            String timeClassName = (String) timeClassResult[0];
            byte[] timeMethodChars = {};
            int timeMethodOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
            Object[] timeMethodResult = new Object[1];
            decodeString(timeMethodChars, timeMethodOffset, null, null, timeMethodResult);
            String timeMethodName = (String) timeMethodResult[0];
            // Each stage reuses its cached result while the stored timestamp is fresh,
            // otherwise it recomputes the result and stores it together with a new timestamp.
            Object[] firstResult;
            firstCheck: {
                firstRecompute: {
                    try {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long timestamp = ((Class) ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 64, (char) (-1 - android.os.Process.getGidForName("")), 2 - ExpandableListView.getPackedPositionChild(0L))).getField(decodeKeyA((byte) (nameTable[55] - 1), (byte) (unusedOffset & 0xbf), (byte) -nameTable[15])).getLong(null);
                        if (timestamp == -1L) {
                            break firstRecompute;
                        }
                        if (timestamp + 1868L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break firstRecompute;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int classId = 64 - TextUtils.lastIndexOf("", '0', 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class resultHolder = (Class) ClassResolver.resolve(classId, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1), 3 - Color.argb(0, 0, 0, 0));
                    byte[] table = nameTable;
                    firstResult = (Object[]) resultHolder.getField(decodeKeyA((byte) 54, (byte) table[102], (byte) (table[106] - 1))).get(null);
                    break firstCheck;
                }
                Object instance;
                try {
                    instance = ((Class) ClassResolver.resolve(Color.alpha(0) + 103, (char) (TextUtils.indexOf("", "") + 36071), (ViewConfiguration.getScrollBarSize() >> 8) + 16)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte fieldKey;
                int intValue;
                try {
                    Object[] args = {instance};
                    int classId = 65 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class resultFactory = (Class) ClassResolver.resolve(classId, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1), TextUtils.getOffsetBefore("", 0) + 3);
                    fieldKey = (byte) 54;
                    intValue = (Integer) resultFactory.getMethod(decodeKeyA(fieldKey, (byte) nameTable[102], (byte) (nameTable[106] - 1)), (Class) ClassResolver.resolve(KeyEvent.keyCodeFromString("") + 68, (char) (20522 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), View.MeasureSpec.getSize(0) + 9)).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                firstResult = new Object[]{new int[1], new int[1]};
                ((int[]) firstResult[0])[0] = 0;
                ((int[]) firstResult[1])[0] = intValue;
                Class resultHolder = (Class) ClassResolver.resolve(65 - (android.os.Process.myTid() >> 22), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.argb(0, 0, 0, 0) + 3);
                byte[] table = nameTable;
                resultHolder.getField(decodeKeyA(fieldKey, (byte) table[102], (byte) (table[106] - 1))).set(null, firstResult);
                long longValue;
                try {
                    longValue = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long now = longValue;
                Class timestampHolder = (Class) ClassResolver.resolve(TextUtils.indexOf("", '0') + 66, (char) Color.argb(0, 0, 0, 0), 3 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte[] keyTable = nameTable;
                timestampHolder.getField(decodeKeyA((byte) (keyTable[55] - 1), (byte) (unusedOffset & 0xbf), (byte) -keyTable[15])).set(null, now);
            }
            int firstComputed = ((int[]) firstResult[1])[0];
            int firstReference = ((int[]) firstResult[0])[0];
            if (firstReference != firstComputed) {
                new IntegrityMismatch(firstReference, firstComputed, 4096);
                Toast.makeText(null, firstReference + ((Integer) null).intValue(), 1).show();
            }
            secondCheck: {
                Object[] secondResult;
                secondLoaded: {
                    byte fieldKey;
                    secondRecompute: {
                        try {
                            float length = PointF.length(0.0F, 0.0F);
                            Class timestampHolder = (Class) ClassResolver.resolve((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 77, (char) TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8);
                            byte nameKey = (byte) nameTable[62];
                            fieldKey = (byte) 83;
                            long timestamp = timestampHolder.getField(decodeKeyA(nameKey, fieldKey, (byte) nameTable[106])).getLong(null);
                            if (timestamp == -1L) {
                                break secondRecompute;
                            }
                            if (timestamp + 1888L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break secondRecompute;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class resultHolder = (Class) ClassResolver.resolve(77 - (ViewConfiguration.getScrollBarSize() >> 8), (char) KeyEvent.getDeadChar(0, 0), 8 - (android.os.Process.myPid() >> 22));
                        byte[] table = nameTable;
                        secondResult = (Object[]) resultHolder.getField(decodeKeyA((byte) table[7], (byte) (unusedOffset & 0x1d8), (byte) table[29])).get(null);
                        break secondLoaded;
                    }
                    byte[] contextClassChars = {};
                    int contextClassOffset = View.resolveSizeAndState(0, 0, 0) + 127;
                    Object[] contextClassResult = new Object[1];
                    decodeString(contextClassChars, contextClassOffset, null, null, contextClassResult);
                    Class<?> contextClass = Class.forName((String) contextClassResult[0]);
                    byte[] contextMethodChars = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int contextMethodOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                    Object[] contextMethodResult = new Object[1];
                    decodeString(contextMethodChars, contextMethodOffset, null, null, contextMethodResult);
                    Context context = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break secondCheck;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte nameKey = (byte) byteTableB[25];
                        byte nameSeed = (byte) nameKey;
                        Object[] classNameResult = new Object[1];
                        decodeFromMainTable(nameKey, nameSeed, (byte) nameSeed, classNameResult);
                        Class<?> lookupClass = Class.forName((String) classNameResult[0]);
                        byte methodKey = (byte) byteTableB[31];
                        byte methodSeed = (byte) byteTableB[7];
                        byte methodLength = (byte) byteTableB[25];
                        Object[] methodNameResult = new Object[1];
                        decodeFromMainTable(methodKey, methodSeed, methodLength, methodNameResult);
                        intValue = ((Integer) lookupClass.getMethod((String) methodNameResult[0], Object.class).invoke(null, args)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = intValue;
                        args[0] = context;
                        secondResult = (Object[]) ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize() >> 8) + 77, (char) (android.os.Process.myPid() >> 22), View.MeasureSpec.getMode(0) + 8)).getMethod(decodeKeyA((byte) nameTable[62], fieldKey, (byte) nameTable[106]), Context.class, int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    float length = PointF.length(0.0F, 0.0F);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class resultHolder = (Class) ClassResolver.resolve((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 77, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1), 8 - View.getDefaultSize(0, 0));
                    byte[] table = nameTable;
                    resultHolder.getField(decodeKeyA((byte) table[7], (byte) (unusedOffset & 0x1d8), (byte) table[29])).set(null, secondResult);
                    long longValue;
                    try {
                        longValue = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long now = longValue;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timestampHolder = (Class) ClassResolver.resolve(78 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char) (android.os.Process.myTid() >> 22), 8 - TextUtils.getTrimmedLength(""));
                    byte[] keyTable = nameTable;
                    timestampHolder.getField(decodeKeyA((byte) keyTable[62], fieldKey, (byte) keyTable[106])).set(null, now);
                }
                int secondComputed = ((int[]) secondResult[1])[0];
                int secondReference = ((int[]) secondResult[0])[0];
                if (secondReference != secondComputed) {
                    new IntegrityMismatch(secondReference, secondComputed, 512);
                    Toast.makeText(null, secondReference + ((Integer) null).intValue(), 1).show();
                }
            }
            byte resultKey;
            thirdCheck: {
                Object[] thirdResult;
                thirdLoaded: {
                    thirdRecompute: {
                        try {
                            int classId = 76 - TextUtils.lastIndexOf("", '0', 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class timestampHolder = (Class) ClassResolver.resolve(classId, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8);
                            resultKey = (byte) 54;
                            long timestamp = timestampHolder.getField(decodeKeyA(resultKey, (byte) nameTable[102], (byte) (nameTable[106] - 1))).getLong(null);
                            if (timestamp == -1L) {
                                break thirdRecompute;
                            }
                            if (timestamp + 2006L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break thirdRecompute;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class resultHolder = (Class) ClassResolver.resolve(77 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) TextUtils.getTrimmedLength(""), 7 - TextUtils.indexOf("", '0', 0));
                        byte[] table = nameTable;
                        byte nameKey = (byte) table[9];
                        thirdResult = (Object[]) resultHolder.getField(decodeKeyA(nameKey, (byte) (nameKey | 0x1e), (byte) -table[63])).get(null);
                        break thirdLoaded;
                    }
                    byte[] contextClassChars = {};
                    int contextClassOffset = 127 - TextUtils.getTrimmedLength("");
                    Object[] contextClassResult = new Object[1];
                    decodeString(contextClassChars, contextClassOffset, null, null, contextClassResult);
                    Class<?> contextClass = Class.forName((String) contextClassResult[0]);
                    byte[] contextMethodChars = {};
                    int contextMethodOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
                    Object[] contextMethodResult = new Object[1];
                    decodeString(contextMethodChars, contextMethodOffset, null, null, contextMethodResult);
                    Context context = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break thirdCheck;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte nameKey = (byte) byteTableB[25];
                        byte nameSeed = (byte) nameKey;
                        Object[] classNameResult = new Object[1];
                        decodeFromMainTable(nameKey, nameSeed, (byte) nameSeed, classNameResult);
                        Class<?> lookupClass = Class.forName((String) classNameResult[0]);
                        byte methodKey = (byte) byteTableB[31];
                        byte methodSeed = (byte) byteTableB[7];
                        byte methodLength = (byte) byteTableB[25];
                        Object[] methodNameResult = new Object[1];
                        decodeFromMainTable(methodKey, methodSeed, methodLength, methodNameResult);
                        intValue = ((Integer) lookupClass.getMethod((String) methodNameResult[0], Object.class).invoke(null, args)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = intValue;
                        args[0] = context;
                        int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 77;
                        char classKey = (char) (android.os.Process.getGidForName("") + 1);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class resultFactory = (Class) ClassResolver.resolve(classId, classKey, 9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte nameKey = (byte) nameTable[9];
                        thirdResult = (Object[]) resultFactory.getMethod(decodeKeyA(nameKey, (byte) (nameKey | 0x1e), (byte) -nameTable[63]), Context.class, int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class resultHolder = (Class) ClassResolver.resolve((ViewConfiguration.getEdgeSlop() >> 16) + 77, (char) (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8);
                    byte[] table = nameTable;
                    byte nameKey = (byte) table[9];
                    resultHolder.getField(decodeKeyA(nameKey, (byte) (nameKey | 0x1e), (byte) -table[63])).set(null, thirdResult);
                    long longValue;
                    try {
                        longValue = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long now = longValue;
                    Class timestampHolder = (Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0, 0) + 77, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), (ViewConfiguration.getWindowTouchSlop() >> 8) + 8);
                    byte[] keyTable = nameTable;
                    timestampHolder.getField(decodeKeyA(resultKey, (byte) keyTable[102], (byte) (keyTable[106] - 1))).set(null, now);
                }
                int thirdComputed = ((int[]) thirdResult[1])[0];
                int thirdReference = ((int[]) thirdResult[0])[0];
                if (thirdReference != thirdComputed) {
                    new IntegrityMismatch(thirdReference, thirdComputed, 4);
                    Toast.makeText(null, thirdReference + ((Integer) null).intValue(), 1).show();
                }
            }
            Object[] fourthResult;
            fourthLoaded: {
                fourthRecompute: {
                    try {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long timestamp = ((Class) ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 76, (char) (Color.rgb(0, 0, 0) + 16777216), 8 - (ViewConfiguration.getPressedStateDuration() >> 16))).getField(decodeKeyA((byte) (nameTable[55] - 1), (byte) (unusedOffset & 0xbf), (byte) -nameTable[15])).getLong(null);
                        if (timestamp == -1L) {
                            break fourthRecompute;
                        }
                        if (timestamp + 1955L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                            break fourthRecompute;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int classId = AndroidCharacter.getMirror('0') + 29;
                    char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class resultHolder = (Class) ClassResolver.resolve(classId, classKey, 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    byte nameKey = (byte) nameTable[9];
                    byte nameSeed = (byte) nameKey;
                    fourthResult = (Object[]) resultHolder.getField(decodeKeyA(nameKey, nameSeed, (byte) nameSeed)).get(null);
                    break fourthLoaded;
                }
                int intValue;
                try {
                    Object[] args = {this};
                    byte nameKey = (byte) byteTableB[25];
                    byte nameSeed = (byte) nameKey;
                    Object[] classNameResult = new Object[1];
                    decodeFromMainTable(nameKey, nameSeed, (byte) nameSeed, classNameResult);
                    Class<?> lookupClass = Class.forName((String) classNameResult[0]);
                    byte methodKey = (byte) byteTableB[31];
                    byte methodSeed = (byte) byteTableB[7];
                    byte methodLength = (byte) byteTableB[25];
                    Object[] methodNameResult = new Object[1];
                    decodeFromMainTable(methodKey, methodSeed, methodLength, methodNameResult);
                    intValue = ((Integer) lookupClass.getMethod((String) methodNameResult[0], Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {intValue};
                    int classId = Color.alpha(0) + 77;
                    float minVolume = AudioTrack.getMinVolume();
                    Class resultFactory = (Class) ClassResolver.resolve(classId, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (ViewConfiguration.getScrollBarSize() >> 8) + 8);
                    byte nameKey = (byte) nameTable[9];
                    fourthResult = (Object[]) resultFactory.getMethod(decodeKeyA(nameKey, (byte) (nameKey | 0x1e), (byte) -nameTable[63]), int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class resultHolder = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16) + 77, (char) TextUtils.getTrimmedLength(""), 8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte nameKey = (byte) nameTable[9];
                byte nameSeed = (byte) nameKey;
                resultHolder.getField(decodeKeyA(nameKey, nameSeed, (byte) nameSeed)).set(null, fourthResult);
                long longValue;
                try {
                    longValue = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long now = longValue;
                int classId = 77 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class timestampHolder = (Class) ClassResolver.resolve(classId, (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), View.resolveSize(0, 0) + 8);
                byte[] keyTable = nameTable;
                timestampHolder.getField(decodeKeyA((byte) (keyTable[55] - 1), (byte) (unusedOffset & 0xbf), (byte) -keyTable[15])).set(null, now);
            }
            int fourthComputed = ((int[]) fourthResult[1])[0];
            int fourthReference = ((int[]) fourthResult[0])[0];
            if (fourthReference != fourthComputed) {
                new ArrayList<>().add((String) fourthResult[2]);
                int[] values = new int[fourthReference];
                int lastIndex = fourthReference - 1;
                values[lastIndex] = 1;
                Toast.makeText(null, values[fourthReference * lastIndex % 2 - 1], 1).show();
            }
            fifthCheck: {
                Object[] fifthResult;
                fifthLoaded: {
                    fifthRecompute: {
                        try {
                            int classId = Color.argb(0, 0, 0, 0) + 85;
                            float length = PointF.length(0.0F, 0.0F);
                            long timestamp = ((Class) ClassResolver.resolve(classId, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), TextUtils.getCapsMode("", 0, 0) + 18)).getField(decodeKeyA((byte) (nameTable[55] - 1), (byte) (unusedOffset & 0xbf), (byte) -nameTable[15])).getLong(null);
                            if (timestamp == -1L) {
                                break fifthRecompute;
                            }
                            if (timestamp + 2008L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
                                break fifthRecompute;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        float minVolume = AudioTrack.getMinVolume();
                        int classId = 85 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class resultHolder = (Class) ClassResolver.resolve(classId, classKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17);
                        byte[] table = nameTable;
                        fifthResult = (Object[]) resultHolder.getField(decodeKeyA(resultKey, (byte) table[102], (byte) (table[106] - 1))).get(null);
                        break fifthLoaded;
                    }
                    byte[] contextClassChars = {};
                    int contextClassOffset = 127 - Color.alpha(0);
                    Object[] contextClassResult = new Object[1];
                    decodeString(contextClassChars, contextClassOffset, null, null, contextClassResult);
                    Class<?> contextClass = Class.forName((String) contextClassResult[0]);
                    byte[] contextMethodChars = {};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int contextMethodOffset = 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] contextMethodResult = new Object[1];
                    decodeString(contextMethodChars, contextMethodOffset, null, null, contextMethodResult);
                    Context context = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break fifthCheck;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte nameKey = (byte) byteTableB[25];
                        byte nameSeed = (byte) nameKey;
                        Object[] classNameResult = new Object[1];
                        decodeFromMainTable(nameKey, nameSeed, (byte) nameSeed, classNameResult);
                        Class<?> lookupClass = Class.forName((String) classNameResult[0]);
                        byte methodKey = (byte) byteTableB[31];
                        byte methodSeed = (byte) byteTableB[7];
                        byte methodLength = (byte) byteTableB[25];
                        Object[] methodNameResult = new Object[1];
                        decodeFromMainTable(methodKey, methodSeed, methodLength, methodNameResult);
                        intValue = ((Integer) lookupClass.getMethod((String) methodNameResult[0], Object.class).invoke(null, args)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[3];
                        args[2] = 4;
                        args[1] = intValue;
                        args[0] = context;
                        byte classKey = (byte) -emptyByteTable[72];
                        byte classSeed = (byte) emptyByteTable[36];
                        Class<?> resultFactory = Class.forName(decodeKeyD(classKey, classSeed, (byte) classSeed));
                        byte methodSeed = (byte) emptyByteTable[72];
                        String methodName = decodeKeyD((byte) 43, methodSeed, (byte) methodSeed);
                        Class[] parameterTypes = new Class[3];
                        byte typeSeed = (byte) byteTableB[32];
                        byte typeLength = (byte) byteTableB[7];
                        Object[] typeNameResult = new Object[1];
                        decodeFromMainTable((short) 37, typeSeed, typeLength, typeNameResult);
                        parameterTypes[0] = Class.forName((String) typeNameResult[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        fifthResult = (Object[]) resultFactory.getMethod(methodName, parameterTypes).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class resultHolder = (Class) ClassResolver.resolve(84 - TextUtils.lastIndexOf("", '0', 0), (char) TextUtils.indexOf("", "", 0), 18 - View.resolveSize(0, 0));
                    byte[] table = nameTable;
                    resultHolder.getField(decodeKeyA(resultKey, (byte) table[102], (byte) (table[106] - 1))).set(null, fifthResult);
                    long longValue;
                    try {
                        longValue = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long now = longValue;
                    Class timestampHolder = (Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0) + 85, (char) Drawable.resolveOpacity(0, 0), 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    byte[] keyTable = nameTable;
                    timestampHolder.getField(decodeKeyA((byte) (keyTable[55] - 1), (byte) (unusedOffset & 0xbf), (byte) -keyTable[15])).set(null, now);
                }
                int fifthComputed = ((int[]) fifthResult[1])[0];
                int fifthReference = ((int[]) fifthResult[0])[0];
                if (fifthReference != fifthComputed) {
                    List list = new ArrayList<>();
                    Object written;
                    try {
                        Object[] args = {fifthResult};
                        float minVolume = AudioTrack.getMinVolume();
                        written = ((Class) ClassResolver.resolve((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1227, (char) View.getDefaultSize(0, 0), TextUtils.indexOf("", '0', 0, 0) + 49)).getMethod("write", Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(written);
                    Object reported;
                    try {
                        Object[] args = {fifthResult};
                        int classId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1227;
                        char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        reported = ((Class) ClassResolver.resolve(classId, classKey, 48 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))).getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(reported);
                    int[] values = new int[fifthReference];
                    int lastIndex = fifthReference - 1;
                    values[lastIndex] = 1;
                    Toast.makeText(null, values[fifthReference * lastIndex % 2 - 1], 1).show();
                }
            }
            super.onCreate(bundle);
            if (bundle != null) {
                onRestoreState(bundle);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DocumentPrintDialog.DismissListener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("BUNDLE_DIALOG_CONFIGURATION", configuration);
    }

    // Rebuilds a string from the masked character table, reading the encoded indices backwards.
    private static void decodeString(byte[] encoded, int offset, char[] encodedChars, int[] encodedInts, Object[] result) {
        char[] decodedTable;
        DecodeCursor cursor = new DecodeCursor();
        char[] maskedTable = charTable;
        if (maskedTable != null) {
            decodedTable = new char[maskedTable.length];
            int length = maskedTable.length;
            for (int i = 0; i < length; i++) {
                decodedTable[i] = (char) (((long) maskedTable[i]) ^ 0x955b2416d1b2d25dL);
            }
        } else {
            decodedTable = null;
        }
        int shift = (int) (0x955b2416d1b2d25dL ^ xorSeed);
        if (useByteDecode) {
            cursor.length = encoded.length;
            char[] chars = new char[cursor.length];
            for (cursor.index = 0; cursor.index < cursor.length; cursor.index++) {
                chars[cursor.index] = (char) (decodedTable[encoded[(cursor.length - 1) - cursor.index] + offset] - shift);
            }
            result[0] = new String(chars);
        } else if (useCharDecode) {
            cursor.length = encodedChars.length;
            char[] chars = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                chars[cursor.index] = (char) (decodedTable[encodedChars[(cursor.length - 1) - cursor.index] - offset] - shift);
                cursor.index++;
            }
            result[0] = new String(chars);
        } else {
            cursor.length = encodedInts.length;
            char[] chars = new char[cursor.length];
            for (cursor.index = 0; cursor.index < cursor.length; cursor.index++) {
                chars[cursor.index] = (char) (decodedTable[encodedInts[(cursor.length - 1) - cursor.index] - offset] - shift);
            }
            result[0] = new String(chars);
        }
    }

    private static String decodeKeyA(byte startValue, short tableOffset, int lengthOffset) {
        int value = startValue + 65;
        byte[] table = nameTable;
        int position = 86 - tableOffset;
        int length = 33 - lengthOffset;
        byte[] output = new byte[length];
        int last = length - 1;
        int index = 0;
        if (table == null) {
            value = value + position + 2;
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            position++;
            if (index == last) {
                return new String(output, 0);
            }
            index++;
            value = value + table[position] + 2;
        }
    }

    private static String decodeKeyD(int tableOffset, short lengthKey, short valueKey) {
        int length = 45 - (lengthKey * 14);
        int value = 99 - (valueKey * 34);
        int position = tableOffset + 4;
        byte[] table = emptyByteTable;
        byte[] output = new byte[length];
        int last = length - 1;
        int index = 0;
        if (table == null) {
            value = last + (-value) + 3;
        }
        while (true) {
            output[index] = (byte) value;
            if (index == last) {
                return new String(output, 0);
            }
            position++;
            index++;
            value = value + (-table[position]) + 3;
        }
    }

    private static void decodeFromMainTable(short positionKey, byte valueKey, int lengthKey, Object[] result) {
        int length = (lengthKey * 7) + 16;
        int position = 41 - positionKey;
        byte[] table = byteTableB;
        int value = 106 - valueKey;
        byte[] output = new byte[length];
        int last = length - 1;
        int index = 0;
        if (table == null) {
            value = last + value + (-4);
            position++;
        }
        while (true) {
            output[index] = (byte) value;
            if (index == last) {
                break;
            }
            index++;
            value = value + table[position] + (-4);
            position++;
        }
        result[0] = new String(output, 0);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
