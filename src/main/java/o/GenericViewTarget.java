package o;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mixpanel.android.mpmetrics.MiniInAppNotification;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.UpdateDisplayState;

import java.util.ArrayList;
import java.util.List;

public final class GenericViewTarget extends Fragment {
    public static final byte[] EXTRA_NAME_DATA = {};
    public static final int EXTRA_NAME_SEED;
    public static final byte[] NAME_DATA;
    public static final int NAME_SEED;
    private static byte[] reflectionNameData;
    public static final int REFLECTION_NAME_SEED;
    private static char[] encodedChars;
    MixpanelAPI scale;
    private View view;
    private GestureDetector gestureDetector;
    private Runnable slideInRunnable;
    private Handler handler;
    private Activity activity;
    private Runnable hideRunnable;
    UpdateDisplayState.DisplayState.InAppNotificationState displayState;
    int notificationId;
    private boolean dismissed;

    static {
        EXTRA_NAME_SEED = 42;
        NAME_DATA = new byte[]{};
        NAME_SEED = 155;
        reflectionNameData = new byte[]{};
        REFLECTION_NAME_SEED = 42;
        encodedChars = new char[]{};
    }

    static MixpanelAPI getScale(GenericViewTarget target) {
        return target.scale;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.handler = new Handler();
        if (this.displayState == null) {
            dismiss();
            return;
        }
        final GenericViewTarget fragment = this;
        this.hideRunnable = new Runnable() {
            @Override
            public final void run() {
                GenericViewTarget.dismissWithAnimation(fragment);
            }
        };
        // Shows the view and pops the image in; touches go to the gesture detector.
        final class SlideInTask implements Runnable, View.OnTouchListener {
            @Override
            public final void run() {
                GenericViewTarget.this.view.setVisibility(0);
                GenericViewTarget.this.view.setOnTouchListener(this);
                ImageView imageView = (ImageView) GenericViewTarget.this.view.findViewById(com.honda.hondaevents.R.id.com_mixpanel_android_notification_image);
                float applyDimension = TypedValue.applyDimension(1, 65.0f, GenericViewTarget.this.activity.getResources().getDisplayMetrics());
                Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, applyDimension, 0.0f);
                translateAnimation.setInterpolator(new DecelerateInterpolator());
                translateAnimation.setDuration(200);
                GenericViewTarget.this.view.startAnimation(translateAnimation);
                float f = applyDimension / 2.0f;
                Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, f, f);
                scaleAnimation.setInterpolator(new ElasticInterpolator());
                scaleAnimation.setDuration(400);
                scaleAnimation.setStartOffset(200);
                imageView.startAnimation(scaleAnimation);
            }

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return GenericViewTarget.this.gestureDetector.onTouchEvent(motionEvent);
            }
        }
        this.slideInRunnable = new SlideInTask();
        this.gestureDetector = new GestureDetector(activity, new GestureDetector.OnGestureListener() {
            @Override
            public final boolean onDown(MotionEvent motionEvent) {
                return true;
            }

            @Override
            public final void onShowPress(MotionEvent motionEvent) {
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                MiniInAppNotification miniInAppNotification = (MiniInAppNotification) GenericViewTarget.this.displayState.getInAppNotification();
                String url = miniInAppNotification.getCtaUrl();
                if (!(url == null || url.length() <= 0)) {
                    Uri uri;
                    try {
                        uri = Uri.parse(url);
                    } catch (IllegalArgumentException e) {
                        EncodeStrategy.onInvalidUri();
                        return true;
                    }
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        GenericViewTarget.this.activity.startActivity(intent);
                        GenericViewTarget.getScale(GenericViewTarget.this).getPeople().trackNotification("$campaign_open", miniInAppNotification, null);
                    } catch (ActivityNotFoundException e) {
                        EncodeStrategy.onActivityNotFound();
                    }
                }
                GenericViewTarget.dismissWithAnimation(fragment);
                return true;
            }

            @Override
            public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                return false;
            }

            @Override
            public final void onLongPress(MotionEvent motionEvent) {
            }

            @Override
            public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                if (f2 > 0.0f) {
                    GenericViewTarget.dismissWithAnimation(fragment);
                }
                return true;
            }
        });
    }

    // Each check reuses a cached result while its stored time stamp is set and fresh,
    // otherwise it recomputes and caches the result; a mismatch crashes on purpose.
    @Override
    public final void onCreate(Bundle bundle) {
        try {
            int[] stampClassSpec = {};
            byte[] stampClassFlags = {};
            Object[] stampClassOut = new Object[1];
            decodeString(stampClassSpec, true, stampClassFlags, stampClassOut);
            String stampClassName = (String) stampClassOut[0];
            int[] stampMethodSpec = {};
            byte[] stampMethodFlags = {};
            Object[] stampMethodOut = new Object[1];
            decodeString(stampMethodSpec, false, stampMethodFlags, stampMethodOut);
            String stampMethodName = (String) stampMethodOut[0];
            byte stampSeed;
            Object[] firstCheck;
            l1: {
                l2: {
                    try {
                        Class<?> stampHolder = (Class<?>) ClassRegistry.read(65 - View.getDefaultSize(0, 0),
                                (char) TextUtils.getOffsetAfter("", 0), 3 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte nameOffset = (byte) (NAME_DATA[106] + 1);
                        byte nameLength = NAME_DATA[107];
                        stampSeed = (byte) 46;
                        long stamp = stampHolder.getField(decodeName(nameOffset, nameLength, stampSeed)).getLong(null);
                        if (stamp == -1L) {
                            break l2;
                        }
                        if (stamp + 1979L < ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue()) {
                            break l2;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class<?> cacheHolder = (Class<?>) ClassRegistry.read(Color.red(0) + 65, (char) Color.blue(0),
                            2 - android.os.Process.getGidForName(""));
                    byte[] names = NAME_DATA;
                    firstCheck = (Object[]) cacheHolder.getField(decodeName(names[62], names[6], names[9])).get(null);
                    break l1;
                }
                Object checker;
                try {
                    checker = ((Class<?>) ClassRegistry.read((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 103,
                            (char) (TextUtils.getOffsetAfter("", 0) + 36071), 16 - (android.os.Process.myPid() >> 22)))
                            .getDeclaredConstructor().newInstance();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int checkValue;
                try {
                    Object[] checkArgs = {checker};
                    int holderIndex = TextUtils.indexOf("", "") + 65;
                    float length = PointF.length(0.0F, 0.0F);
                    checkValue = (Integer) ((Class<?>) ClassRegistry.read(holderIndex,
                            (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 3))
                            .getMethod(decodeName(NAME_DATA[62], NAME_DATA[6], NAME_DATA[9]),
                            (Class<?>) ClassRegistry.read(68 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (20522 - ExpandableListView.getPackedPositionGroup(0L)),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 9)).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                firstCheck = new Object[]{new int[1], new int[1]};
                ((int[]) firstCheck[0])[0] = 0;
                ((int[]) firstCheck[1])[0] = checkValue;
                Class<?> cacheHolder = (Class<?>) ClassRegistry.read((ViewConfiguration.getScrollDefaultDelay() >> 16) + 65,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                byte[] names = NAME_DATA;
                cacheHolder.getField(decodeName(names[62], names[6], names[9])).set(null, firstCheck);
                long now;
                try {
                    now = ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stampValue = now;
                Class<?> stampHolder = (Class<?>) ClassRegistry.read(65 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8), 3 - KeyEvent.normalizeMetaState(0));
                byte[] stampNames = NAME_DATA;
                stampHolder.getField(decodeName((byte) (stampNames[106] + 1), stampNames[107], stampSeed)).set(null, stampValue);
            }
            int firstActual = ((int[]) firstCheck[1])[0];
            int firstExpected = ((int[]) firstCheck[0])[0];
            if (firstExpected != firstActual) {
                new MismatchReport(firstExpected, firstActual, 4096);
                Toast.makeText(null, firstExpected + ((Integer) null).intValue(), 1).show();
            }
            l3: {
                Object[] secondCheck;
                l4: {
                    l5: {
                        try {
                            Class<?> stampHolder = (Class<?>) ClassRegistry.read(77 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    7 - MotionEvent.axisFromString(""));
                            byte nameKey = NAME_DATA[9];
                            long stamp = stampHolder.getField(decodeName(nameKey, nameKey, NAME_DATA[29])).getLong(null);
                            if (stamp == -1L) {
                                break l5;
                            }
                            if (stamp + 2034L < ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue()) {
                                break l5;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class<?> cacheHolder = (Class<?>) ClassRegistry.read(77 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) TextUtils.indexOf("", ""),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8);
                        byte[] names = NAME_DATA;
                        secondCheck = (Object[]) cacheHolder.getField(decodeName(names[10], names[34], (byte) 37)).get(null);
                        break l4;
                    }
                    int[] contextClassSpec = {};
                    byte[] contextClassFlags = {};
                    Object[] contextClassOut = new Object[1];
                    decodeString(contextClassSpec, false, contextClassFlags, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    int[] contextMethodSpec = {};
                    byte[] contextMethodFlags = {};
                    Object[] contextMethodOut = new Object[1];
                    decodeString(contextMethodSpec, false, contextMethodFlags, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break l3;
                    }
                    int instanceCode;
                    try {
                        Object[] selfArgs = {this};
                        byte lengthKey = reflectionNameData[9];
                        byte startKey = (byte) -reflectionNameData[32];
                        byte offsetKey = (byte) (REFLECTION_NAME_SEED - 5);
                        Object[] classNameOut = new Object[1];
                        decodeReflectionName(lengthKey, startKey, offsetKey, classNameOut);
                        Class<?> codeClass = Class.forName((String) classNameOut[0]);
                        byte methodLengthKey = reflectionNameData[9];
                        byte methodStartKey = (byte) (REFLECTION_NAME_SEED & 0x1c);
                        byte methodOffsetKey = (byte) -reflectionNameData[35];
                        Object[] methodNameOut = new Object[1];
                        decodeReflectionName(methodLengthKey, methodStartKey, methodOffsetKey, methodNameOut);
                        instanceCode = ((Integer) codeClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, selfArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = instanceCode;
                        checkArgs[0] = context;
                        Class<?> checkClass = (Class<?>) ClassRegistry.read(TextUtils.indexOf("", '0', 0, 0) + 78,
                                (char) (Color.rgb(0, 0, 0) + 16777216), (byte) KeyEvent.getModifierMetaStateMask() + 9);
                        byte nameKey = NAME_DATA[9];
                        secondCheck = (Object[]) checkClass.getMethod(decodeName(nameKey, nameKey, NAME_DATA[29]), Context.class, int.class)
                                .invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class<?> cacheHolder = (Class<?>) ClassRegistry.read(TextUtils.indexOf("", '0') + 78,
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            7 - ImageFormat.getBitsPerPixel(0));
                    byte[] names = NAME_DATA;
                    cacheHolder.getField(decodeName(names[10], names[34], (byte) 37)).set(null, secondCheck);
                    long now;
                    try {
                        now = ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = now;
                    Class<?> stampHolder = (Class<?>) ClassRegistry.read(77 - View.resolveSize(0, 0),
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), 8 - TextUtils.indexOf("", ""));
                    byte[] stampNames = NAME_DATA;
                    byte stampKey = stampNames[9];
                    stampHolder.getField(decodeName(stampKey, stampKey, stampNames[29])).set(null, stampValue);
                }
                int secondActual = ((int[]) secondCheck[1])[0];
                int secondExpected = ((int[]) secondCheck[0])[0];
                if (secondExpected != secondActual) {
                    new MismatchReport(secondExpected, secondActual, 512);
                    Toast.makeText(null, secondExpected + ((Integer) null).intValue(), 1).show();
                }
            }
            l6: {
                Object[] thirdCheck;
                l7: {
                    l8: {
                        try {
                            int holderIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 78;
                            char holderKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long stamp = ((Class<?>) ClassRegistry.read(holderIndex, holderKey,
                                    9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getField(decodeName(NAME_DATA[62], NAME_DATA[6], NAME_DATA[9])).getLong(null);
                            if (stamp == -1L) {
                                break l8;
                            }
                            if (stamp + 1950L < ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue()) {
                                break l8;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class<?> cacheHolder = (Class<?>) ClassRegistry.read(Color.blue(0) + 77,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                AndroidCharacter.getMirror('0') - 40);
                        byte cacheNameLength = (byte) (NAME_SEED & 0x7f);
                        thirdCheck = (Object[]) cacheHolder.getField(decodeName((byte) 53, cacheNameLength, (byte) (cacheNameLength << 1))).get(null);
                        break l7;
                    }
                    int[] contextClassSpec = {};
                    byte[] contextClassFlags = {};
                    Object[] contextClassOut = new Object[1];
                    decodeString(contextClassSpec, false, contextClassFlags, contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    int[] contextMethodSpec = {};
                    byte[] contextMethodFlags = {};
                    Object[] contextMethodOut = new Object[1];
                    decodeString(contextMethodSpec, false, contextMethodFlags, contextMethodOut);
                    Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break l6;
                    }
                    int instanceCode;
                    try {
                        Object[] selfArgs = {this};
                        byte lengthKey = reflectionNameData[9];
                        byte startKey = (byte) -reflectionNameData[32];
                        byte offsetKey = (byte) (REFLECTION_NAME_SEED - 5);
                        Object[] classNameOut = new Object[1];
                        decodeReflectionName(lengthKey, startKey, offsetKey, classNameOut);
                        Class<?> codeClass = Class.forName((String) classNameOut[0]);
                        byte methodLengthKey = reflectionNameData[9];
                        byte methodStartKey = (byte) (REFLECTION_NAME_SEED & 0x1c);
                        byte methodOffsetKey = (byte) -reflectionNameData[35];
                        Object[] methodNameOut = new Object[1];
                        decodeReflectionName(methodLengthKey, methodStartKey, methodOffsetKey, methodNameOut);
                        instanceCode = ((Integer) codeClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, selfArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte checkNameOffset;
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = instanceCode;
                        checkArgs[0] = context;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> checkClass = (Class<?>) ClassRegistry.read(78 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", '0', 0) + 9);
                        checkNameOffset = (byte) 53;
                        byte checkNameLength = (byte) (NAME_SEED & 0x7f);
                        thirdCheck = (Object[]) checkClass.getMethod(decodeName(checkNameOffset, checkNameLength, (byte) (checkNameLength << 1)), Context.class, int.class)
                                .invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class<?> cacheHolder = (Class<?>) ClassRegistry.read(Color.argb(0, 0, 0, 0) + 77, (char) View.getDefaultSize(0, 0),
                            8 - KeyEvent.getDeadChar(0, 0));
                    byte cacheNameLength = (byte) (NAME_SEED & 0x7f);
                    cacheHolder.getField(decodeName(checkNameOffset, cacheNameLength, (byte) (cacheNameLength << 1))).set(null, thirdCheck);
                    long now;
                    try {
                        now = ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = now;
                    Class<?> stampHolder = (Class<?>) ClassRegistry.read(77 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (char) (-1 - TextUtils.indexOf("", '0')), 8 - (android.os.Process.myPid() >> 22));
                    byte[] stampNames = NAME_DATA;
                    stampHolder.getField(decodeName(stampNames[62], stampNames[6], stampNames[9])).set(null, stampValue);
                }
                int thirdActual = ((int[]) thirdCheck[1])[0];
                int thirdExpected = ((int[]) thirdCheck[0])[0];
                if (thirdExpected != thirdActual) {
                    new MismatchReport(thirdExpected, thirdActual, 4);
                    Toast.makeText(null, thirdExpected + ((Integer) null).intValue(), 1).show();
                }
            }
            Object[] fourthCheck;
            l9: {
                l10: {
                    try {
                        int holderIndex = 77 - View.resolveSizeAndState(0, 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long stamp = ((Class<?>) ClassRegistry.read(holderIndex,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 8))
                                .getField(decodeName((byte) (NAME_DATA[106] + 1), NAME_DATA[107], stampSeed)).getLong(null);
                        if (stamp == -1L) {
                            break l10;
                        }
                        if (stamp + 2028L < ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue()) {
                            break l10;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    fourthCheck = (Object[]) ((Class<?>) ClassRegistry.read(View.resolveSizeAndState(0, 0, 0) + 77,
                            (char) (android.os.Process.myTid() >> 22), TextUtils.indexOf("", "") + 8))
                            .getField(decodeName((byte) 83, NAME_DATA[106], (byte) 54)).get(null);
                    break l9;
                }
                int instanceCode;
                try {
                    Object[] selfArgs = {this};
                    byte lengthKey = reflectionNameData[9];
                    byte startKey = (byte) -reflectionNameData[32];
                    byte offsetKey = (byte) (REFLECTION_NAME_SEED - 5);
                    Object[] classNameOut = new Object[1];
                    decodeReflectionName(lengthKey, startKey, offsetKey, classNameOut);
                    Class<?> codeClass = Class.forName((String) classNameOut[0]);
                    byte methodLengthKey = reflectionNameData[9];
                    byte methodStartKey = (byte) (REFLECTION_NAME_SEED & 0x1c);
                    byte methodOffsetKey = (byte) -reflectionNameData[35];
                    Object[] methodNameOut = new Object[1];
                    decodeReflectionName(methodLengthKey, methodStartKey, methodOffsetKey, methodNameOut);
                    instanceCode = ((Integer) codeClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, selfArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] checkArgs = {instanceCode};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class<?> checkClass = (Class<?>) ClassRegistry.read(77
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) View.MeasureSpec.getSize(0), 8 - View.resolveSize(0, 0));
                    byte checkNameLength = (byte) (NAME_SEED & 0x7f);
                    fourthCheck = (Object[]) checkClass.getMethod(decodeName((byte) 53, checkNameLength, (byte) (checkNameLength << 1)), int.class).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int holderIndex = 77 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class<?>) ClassRegistry.read(holderIndex, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                        9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                        .getField(decodeName((byte) 83, NAME_DATA[106], (byte) 54)).set(null, fourthCheck);
                long now;
                try {
                    now = ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stampValue = now;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class<?> stampHolder = (Class<?>) ClassRegistry.read(78
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (char) (ImageFormat.getBitsPerPixel(0) + 1),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8);
                byte[] stampNames = NAME_DATA;
                stampHolder.getField(decodeName((byte) (stampNames[106] + 1), stampNames[107], stampSeed)).set(null, stampValue);
            }
            int fourthActual = ((int[]) fourthCheck[1])[0];
            int fourthExpected = ((int[]) fourthCheck[0])[0];
            if (fourthExpected != fourthActual) {
                new ArrayList<>().add((String) fourthCheck[2]);
                int[] crashValues = new int[fourthExpected];
                int lastIndex = fourthExpected - 1;
                crashValues[lastIndex] = 1;
                Toast.makeText(null, crashValues[fourthExpected * lastIndex % 2 - 1], 1).show();
            }
            Object[] fifthCheck;
            l11: {
                l12: {
                    try {
                        int holderIndex = Gravity.getAbsoluteGravity(0, 0) + 85;
                        char holderKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        float length = PointF.length(0.0F, 0.0F);
                        long stamp = ((Class<?>) ClassRegistry.read(holderIndex, holderKey, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18))
                                .getField(decodeName((byte) (NAME_DATA[106] + 1), NAME_DATA[107], stampSeed)).getLong(null);
                        if (stamp == -1L) {
                            break l12;
                        }
                        if (stamp + 1910L < ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue()) {
                            break l12;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int holderIndex = TextUtils.indexOf("", "", 0) + 85;
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class<?> cacheHolder = (Class<?>) ClassRegistry.read(holderIndex,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            17 - MotionEvent.axisFromString(""));
                    byte[] names = NAME_DATA;
                    fifthCheck = (Object[]) cacheHolder.getField(decodeName(names[62], names[6], names[9])).get(null);
                    break l11;
                }
                int[] contextClassSpec = {};
                byte[] contextClassFlags = {};
                Object[] contextClassOut = new Object[1];
                decodeString(contextClassSpec, false, contextClassFlags, contextClassOut);
                Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                int[] contextMethodSpec = {};
                byte[] contextMethodFlags = {};
                Object[] contextMethodOut = new Object[1];
                decodeString(contextMethodSpec, false, contextMethodFlags, contextMethodOut);
                Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    super.onCreate(bundle);
                    this.dismissed = false;
                    return;
                }
                int instanceCode;
                try {
                    Object[] selfArgs = {this};
                    byte lengthKey = reflectionNameData[9];
                    byte startKey = (byte) -reflectionNameData[32];
                    byte offsetKey = (byte) (REFLECTION_NAME_SEED - 5);
                    Object[] classNameOut = new Object[1];
                    decodeReflectionName(lengthKey, startKey, offsetKey, classNameOut);
                    Class<?> codeClass = Class.forName((String) classNameOut[0]);
                    byte methodLengthKey = reflectionNameData[9];
                    byte methodStartKey = (byte) (REFLECTION_NAME_SEED & 0x1c);
                    byte methodOffsetKey = (byte) -reflectionNameData[35];
                    Object[] methodNameOut = new Object[1];
                    decodeReflectionName(methodLengthKey, methodStartKey, methodOffsetKey, methodNameOut);
                    instanceCode = ((Integer) codeClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, selfArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] checkArgs = new Object[3];
                    checkArgs[2] = 4;
                    checkArgs[1] = instanceCode;
                    checkArgs[0] = context;
                    Class<?> checkClass = Class.forName(decodeExtraName(EXTRA_NAME_DATA[14], (byte) 26, EXTRA_NAME_DATA[14]));
                    byte methodLengthKey = (byte) (EXTRA_NAME_DATA[14] - 1);
                    byte methodOffset = (byte) -EXTRA_NAME_DATA[14];
                    String checkMethodName = decodeExtraName(methodLengthKey, methodOffset, (byte) (methodOffset + 1));
                    Class[] parameterTypes = new Class[3];
                    byte typeLengthKey = reflectionNameData[25];
                    byte typeStartKey = typeLengthKey;
                    Object[] typeNameOut = new Object[1];
                    decodeReflectionName(typeLengthKey, typeStartKey, typeStartKey, typeNameOut);
                    parameterTypes[0] = Class.forName((String) typeNameOut[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    fifthCheck = (Object[]) checkClass.getMethod(checkMethodName, parameterTypes).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class<?> cacheHolder = (Class<?>) ClassRegistry.read(TextUtils.lastIndexOf("", '0') + 86,
                        (char) (ViewConfiguration.getEdgeSlop() >> 16), 18 - Color.argb(0, 0, 0, 0));
                byte[] names = NAME_DATA;
                cacheHolder.getField(decodeName(names[62], names[6], names[9])).set(null, fifthCheck);
                long now;
                try {
                    now = ((Long) Class.forName(stampClassName).getDeclaredMethod(stampMethodName).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stampValue = now;
                Class<?> stampHolder = (Class<?>) ClassRegistry.read(TextUtils.getOffsetBefore("", 0) + 85,
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0), 18 - View.MeasureSpec.makeMeasureSpec(0, 0));
                byte[] stampNames = NAME_DATA;
                stampHolder.getField(decodeName((byte) (stampNames[106] + 1), stampNames[107], stampSeed)).set(null, stampValue);
            }
            int fifthActual = ((int[]) fifthCheck[1])[0];
            int fifthExpected = ((int[]) fifthCheck[0])[0];
            if (fifthExpected != fifthActual) {
                List<Object> reports = new ArrayList<>();
                Object firstReport;
                try {
                    Object[] reportArgs = {fifthCheck};
                    firstReport = ((Class<?>) ClassRegistry.read(ExpandableListView.getPackedPositionType(0L) + 1227,
                            (char) (ViewConfiguration.getTapTimeout() >> 16), 48 - KeyEvent.normalizeMetaState(0)))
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
                    Object[] reportArgs = {fifthCheck};
                    int reportIndex = View.resolveSize(0, 0) + 1227;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long packedChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    secondReport = ((Class<?>) ClassRegistry.read(reportIndex,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            (packedChildPosition < 0L ? -1 : packedChildPosition == 0L ? 0 : 1) + 49))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                reports.add(secondReport);
                int[] crashValues = new int[fifthExpected];
                int lastIndex = fifthExpected - 1;
                crashValues[lastIndex] = 1;
                Toast.makeText(null, crashValues[fifthExpected * lastIndex % 2 - 1], 1).show();
            }
            super.onCreate(bundle);
            this.dismissed = false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.displayState == null) {
            dismiss();
        } else {
            this.view = layoutInflater.inflate(2131624018, viewGroup, false);
            TextView textView = (TextView) this.view.findViewById(com.honda.hondaevents.R.id.com_mixpanel_android_notification_title);
            ImageView imageView = (ImageView) this.view.findViewById(com.honda.hondaevents.R.id.com_mixpanel_android_notification_image);
            MiniInAppNotification miniInAppNotification = (MiniInAppNotification) this.displayState.getInAppNotification();
            textView.setText(miniInAppNotification.getBody());
            textView.setTextColor(miniInAppNotification.getBodyColor());
            imageView.setImageBitmap(miniInAppNotification.getImage());
            this.handler.postDelayed(this.hideRunnable, 10000);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(miniInAppNotification.getBackgroundColor());
            gradientDrawable.setCornerRadius((getActivity().getResources().getDisplayMetrics().densityDpi / 160.0f) * 7.0f);
            gradientDrawable.setStroke((int) (getActivity().getResources().getDisplayMetrics().densityDpi / 160.0f * 2.0f), miniInAppNotification.getBorderColor());
            if (Build.VERSION.SDK_INT < 16) {
                this.view.setBackgroundDrawable(gradientDrawable);
            } else {
                this.view.setBackground(gradientDrawable);
            }
            Drawable bitmapDrawable = new BitmapDrawable(getResources(), this.displayState.getInAppNotification().getImage());
            bitmapDrawable.setColorFilter(miniInAppNotification.getImageTintColor(), PorterDuff.Mode.SRC_ATOP);
            imageView.setImageDrawable(bitmapDrawable);
        }
        return this.view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.dismissed) {
            this.activity.getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.handler.postDelayed(this.slideInRunnable, 500);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        dismiss();
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismiss();
    }

    private void dismiss() {
        if (!this.dismissed) {
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler.removeCallbacks(this.slideInRunnable);
            UpdateDisplayState.releaseDisplayState(this.notificationId);
            this.activity.getFragmentManager().beginTransaction().remove(this).commit();
        }
        this.dismissed = true;
    }

    static void dismissWithAnimation(GenericViewTarget target) {
        if (target.activity != null && !target.dismissed) {
            target.handler.removeCallbacks(target.hideRunnable);
            target.handler.removeCallbacks(target.slideInRunnable);
            target.activity.getFragmentManager().beginTransaction()
                    .setCustomAnimations(0, 2130837505).remove(target).commit();
            UpdateDisplayState.releaseDisplayState(target.notificationId);
            target.dismissed = true;
        }
    }

    // spec holds start, length, shift and rotation into the unmasked character table.
    private static void decodeString(int[] spec, boolean reverse, byte[] flags, Object[] out) {
        LoopCounter counter = new LoopCounter();
        int start = spec[0];
        int length = spec[1];
        int shift = spec[2];
        int rotation = spec[3];
        char[] source = encodedChars;
        if (source != null) {
            int sourceLength = source.length;
            char[] unmasked = new char[sourceLength];
            for (int i = 0; i < sourceLength; i++) {
                unmasked[i] = (char) (int) (source[i] ^ 0x9bba5f2bfe866ec8L);
            }
            source = unmasked;
        }
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            counter.index = 0;
            char previous = '\0';
            while (counter.index < length) {
                if (flags[counter.index] == 1) {
                    decoded[counter.index] = (char) ((chars[counter.index] << 1) + 1 - previous);
                } else {
                    decoded[counter.index] = (char) ((chars[counter.index] << 1) - previous);
                }
                previous = decoded[counter.index];
                counter.index++;
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            counter.index = 0;
            while (counter.index < length) {
                reversed[counter.index] = chars[length - counter.index - 1];
                counter.index++;
            }
            chars = reversed;
        }
        if (shift > 0) {
            counter.index = 0;
            while (counter.index < length) {
                chars[counter.index] = (char) (chars[counter.index] - spec[2]);
                counter.index++;
            }
        }
        out[0] = new String(chars);
    }

    // Builds a name from running sums over NAME_DATA.
    private static String decodeName(int offset, short lengthKey, byte startKey) {
        int length = lengthKey + 4;
        int index = offset + 4;
        int value = 119 - startKey;
        byte[] data = NAME_DATA;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            index++;
            position = 0;
            value = value + length + 2;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            byte delta = data[index];
            index++;
            position = next;
            value = value + delta + 2;
        }
    }

    // Builds a name from running differences over EXTRA_NAME_DATA.
    private static String decodeExtraName(int lengthKey, byte offset, short startKey) {
        int index = offset + 4;
        int value = startKey * 15 + 82;
        int length = lengthKey * 20 + 28;
        byte[] data = EXTRA_NAME_DATA;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            position = 0;
            value = -length + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (++position == length) {
                return new String(result, 0);
            }
            value = -data[index] + value;
        }
    }

    // Builds a name from running differences over reflectionNameData.
    private static void decodeReflectionName(byte lengthKey, int startKey, byte offset, Object[] out) {
        int index = offset + 4;
        int value = startKey + 97;
        int length = 23 - lengthKey * 7;
        byte[] data = reflectionNameData;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            int nextIndex = index;
            nextIndex++;
            value = value + -index - 4;
            index = nextIndex;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + -delta - 4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final class ElasticInterpolator implements Interpolator {
        public ElasticInterpolator() {
        }

        @Override
        public final float getInterpolation(float f) {
            return ((float) (-(Math.pow(2.718281828459045d, (double) (-8.0f * f)) * Math.cos(f * 12.0f)))) + 1.0f;
        }
    }
}
