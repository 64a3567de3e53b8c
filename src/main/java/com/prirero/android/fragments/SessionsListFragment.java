package com.prirero.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.honda.hondaevents.R;
import com.prirero.android.adapters.listviews.FilteringFinishedListener;
import com.prirero.android.adapters.listviews.SessionsModelAdapter;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.NavEvent;
import com.prirero.android.models.NoDataPlaceholder;
import com.prirero.android.models.navdoc.SessionsNavDoc;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.utils.RenderValues;

import java.util.ArrayList;
import java.util.List;

import internal.CharDecoder;
import internal.ClassResolver;
import common.Logger;
import common.NavEventSender;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.App;
import internal.TamperReport;
import o.BaseViewHolder;

public class SessionsListFragment extends com.prirero.android.fragments.CoreFragment implements FilteringFinishedListener{

    private static final String TAG = "SessionsListFragment";
    public static String FILTER_RECEIVER = "filter-receiver";
    private static long decodeKey;
    public static String SEARCH_RECEIVER = "search-receiver";

    // Lookup tables for the reflective integrity checks in onCreate
    public static final byte[] ALT_NAME_TABLE = {};
    public static final int ALT_NAME_SEED;
    public static final byte[] NAME_TABLE;
    public static final int NAME_SEED;
    private static byte[] lookupTable;
    public static final int LOOKUP_SEED;

    protected FiltersDocument filtersDocument;
    protected String searchText;
    protected String searchTemplate;
    protected List<BaseRowInfo> sessionsData;
    protected SessionsModelAdapter sessionsModelAdapter;
    protected SearchHandler searchHandler;

    private SessionsViewHolder sessionsListViewHolder;

    static {
        ALT_NAME_SEED = 104;
        NAME_TABLE = new byte[]{};
        NAME_SEED = 74;
        lookupTable = new byte[]{};
        LOOKUP_SEED = 1;
        initDecodeKey();
    }

    private BroadcastReceiver mSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String search = intent.getStringExtra("search");
            search(search);
        }
    };

    private BroadcastReceiver mFilterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FiltersDocument filtersDocument = (FiltersDocument)intent.getSerializableExtra("filter");
            filter(filtersDocument);
        }
    };

    public SessionsListFragment() {
        super();
    }

    public List<BaseRowInfo> getSessionsData() {
        return sessionsData;
    }

    public SessionsNavDoc getNavDoc() {
        return (SessionsNavDoc) getArguments().getSerializable("nav_doc");
    }

    public static SessionsListFragment newInstance(SessionsNavDoc navDoc, List<BaseRowInfo> sessionsData, String searchText, FiltersDocument filtersDocument) {
        SessionsListFragment f = new SessionsListFragment();

        Bundle args = new Bundle();
        args.putSerializable("nav_doc", navDoc);
        f.setArguments(args);
        f.searchTemplate = navDoc.getSearchTemplate();
        f.searchText = searchText;
        f.filtersDocument = filtersDocument;
        f.sessionsData = sessionsData;

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Object[] clockClassName = new Object[1];
            decodeString(ViewConfiguration.getKeyRepeatTimeout() >> 16, new char[]{}, clockClassName);
            String clockClass = (String) clockClassName[0];
            Object[] clockMethodName = new Object[1];
            decodeString(Color.green(0), new char[]{}, clockMethodName);
            String clockMethod = (String) clockMethodName[0];

            // Each check reuses its cached result unless the stored timestamp is missing or outdated;
            // a mismatch in the result deliberately crashes the app
            {
                Object[] result;
                boolean stale;
                try {
                    Class<?> stampHolder = (Class<?>) ClassResolver.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 65,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            4 - Long.signum(SystemClock.uptimeMillis()));
                    long stamp = stampHolder.getField(decodeName((byte) (NAME_TABLE[18] + 1), (byte) 53,
                            (byte) NAME_TABLE[15])).getLong(null);
                    stale = stamp == -1L || stamp + 1940L < ((Long) Class.forName(clockClass)
                            .getDeclaredMethod(clockMethod).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                if (!stale) {
                    Class<?> resultHolder = (Class<?>) ClassResolver.resolve(65 - ExpandableListView.getPackedPositionGroup(0L),
                            (char) (android.os.Process.myTid() >> 22), Drawable.resolveOpacity(0, 0) + 3);
                    result = (Object[]) resultHolder.getField(decodeName((byte) NAME_TABLE[9], (byte) -NAME_TABLE[102],
                            (byte) 28)).get(null);
                } else {
                    Object checker;
                    try {
                        checker = ((Class<?>) ClassResolver.resolve(104 - Long.signum(ViewConfiguration.getZoomControlsTimeout()),
                                (char) (36071 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                15 - ExpandableListView.getPackedPositionChild(0L))).getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int expectedValue;
                    try {
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(TextUtils.getTrimmedLength("") + 65,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                3 - (KeyEvent.getMaxKeyCode() >> 16));
                        String methodName = decodeName((byte) NAME_TABLE[9], (byte) -NAME_TABLE[102], (byte) 28);
                        Class<?> parameterType = (Class<?>) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L) + 68,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 20522),
                                9 - TextUtils.indexOf("", "", 0, 0));
                        expectedValue = (Integer) checkerClass.getMethod(methodName, parameterType).invoke(null, checker);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    result = new Object[]{new int[1], new int[1]};
                    ((int[]) result[0])[0] = 0;
                    ((int[]) result[1])[0] = expectedValue;
                    ((Class<?>) ClassResolver.resolve(Color.red(0) + 65, (char) (android.os.Process.myTid() >> 22),
                            3 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                            .getField(decodeName((byte) NAME_TABLE[9], (byte) -NAME_TABLE[102], (byte) 28))
                            .set(null, result);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClass).getDeclaredMethod(clockMethod).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    ((Class<?>) ClassResolver.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 65,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            3 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                            .getField(decodeName((byte) (NAME_TABLE[18] + 1), (byte) 53, (byte) NAME_TABLE[15]))
                            .set(null, now);
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    new TamperReport(actual, expected, 4096);
                    Toast.makeText(null, actual + ((Integer) null).intValue(), Toast.LENGTH_LONG).show();
                }
            }

            firstContextCheck:
            {
                Object[] result;
                boolean stale;
                try {
                    Class<?> stampHolder = (Class<?>) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L) + 77,
                            (char) (KeyEvent.getMaxKeyCode() >> 16),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8);
                    long stamp = stampHolder.getField(decodeName((byte) NAME_TABLE[30], (byte) 83,
                            (byte) -NAME_TABLE[106])).getLong(null);
                    stale = stamp == -1L || stamp + 1976L < ((Long) Class.forName(clockClass)
                            .getDeclaredMethod(clockMethod).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                if (!stale) {
                    result = (Object[]) ((Class<?>) ClassResolver.resolve(77 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) View.resolveSizeAndState(0, 0, 0), 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                            .getField(decodeName((byte) (NAME_SEED >>> 1), (byte) 80, (byte) NAME_TABLE[30]))
                            .get(null);
                } else {
                    Object[] contextClassName = new Object[1];
                    decodeString(View.getDefaultSize(0, 0), new char[]{}, contextClassName);
                    Class<?> contextSource = Class.forName((String) contextClassName[0]);
                    Object[] contextMethodName = new Object[1];
                    decodeString(View.MeasureSpec.getMode(0), new char[]{}, contextMethodName);
                    Context context = (Context) contextSource.getMethod((String) contextMethodName[0])
                            .invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break firstContextCheck;
                    }
                    int identity;
                    try {
                        Object[] identityClassName = new Object[1];
                        decodeLookupName((byte) (LOOKUP_SEED | 0x24), (byte) lookupTable[1], (byte) LOOKUP_SEED,
                                identityClassName);
                        Class<?> identityClass = Class.forName((String) identityClassName[0]);
                        Object[] identityMethodName = new Object[1];
                        decodeLookupName((byte) lookupTable[35], (byte) (lookupTable[1] - 1), (byte) LOOKUP_SEED,
                                identityMethodName);
                        identity = (Integer) identityClass.getMethod((String) identityMethodName[0], Object.class)
                                .invoke(null, this);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        result = (Object[]) ((Class<?>) ClassResolver.resolve(77 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) Color.red(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8))
                                .getMethod(decodeName((byte) NAME_TABLE[30], (byte) 83, (byte) -NAME_TABLE[106]),
                                        Context.class, int.class)
                                .invoke(null, context, identity);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class<?>) ClassResolver.resolve(77 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (ViewConfiguration.getScrollBarSize() >> 8), 8 - KeyEvent.getDeadChar(0, 0)))
                            .getField(decodeName((byte) (NAME_SEED >>> 1), (byte) 80, (byte) NAME_TABLE[30]))
                            .set(null, result);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClass).getDeclaredMethod(clockMethod).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    ((Class<?>) ClassResolver.resolve(Color.red(0) + 77,
                            (char) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 1),
                            8 - TextUtils.getOffsetAfter("", 0)))
                            .getField(decodeName((byte) NAME_TABLE[30], (byte) 83, (byte) -NAME_TABLE[106]))
                            .set(null, now);
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    new TamperReport(actual, expected, 512);
                    Toast.makeText(null, actual + ((Integer) null).intValue(), Toast.LENGTH_LONG).show();
                }
            }

            secondContextCheck:
            {
                Object[] result;
                boolean stale;
                try {
                    Class<?> stampHolder = (Class<?>) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 77,
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8);
                    long stamp = stampHolder.getField(decodeName((byte) NAME_TABLE[9], (byte) -NAME_TABLE[102],
                            (byte) 28)).getLong(null);
                    stale = stamp == -1L || stamp + 2049L < ((Long) Class.forName(clockClass)
                            .getDeclaredMethod(clockMethod).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                if (!stale) {
                    float length = PointF.length(0.0F, 0.0F);
                    result = (Object[]) ((Class<?>) ClassResolver.resolve(77 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            8 - ExpandableListView.getPackedPositionType(0L)))
                            .getField(decodeName((byte) 54, (byte) 30, (byte) NAME_TABLE[63])).get(null);
                } else {
                    Object[] contextClassName = new Object[1];
                    decodeString(android.os.Process.myPid() >> 22, new char[]{}, contextClassName);
                    Class<?> contextSource = Class.forName((String) contextClassName[0]);
                    Object[] contextMethodName = new Object[1];
                    decodeString(TextUtils.indexOf("", ""), new char[]{}, contextMethodName);
                    Context context = (Context) contextSource.getMethod((String) contextMethodName[0])
                            .invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break secondContextCheck;
                    }
                    int identity;
                    try {
                        Object[] identityClassName = new Object[1];
                        decodeLookupName((byte) (LOOKUP_SEED | 0x24), (byte) lookupTable[1], (byte) LOOKUP_SEED,
                                identityClassName);
                        Class<?> identityClass = Class.forName((String) identityClassName[0]);
                        Object[] identityMethodName = new Object[1];
                        decodeLookupName((byte) lookupTable[35], (byte) (lookupTable[1] - 1), (byte) LOOKUP_SEED,
                                identityMethodName);
                        identity = (Integer) identityClass.getMethod((String) identityMethodName[0], Object.class)
                                .invoke(null, this);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Class<?> checkClass = (Class<?>) ClassResolver.resolve(
                                76 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                                (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                ExpandableListView.getPackedPositionType(0L) + 8);
                        result = (Object[]) checkClass.getMethod(decodeName((byte) 54, (byte) 30, (byte) NAME_TABLE[63]),
                                Context.class, int.class).invoke(null, context, identity);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class<?>) ClassResolver.resolve(77 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) View.resolveSize(0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 9))
                            .getField(decodeName((byte) 54, (byte) 30, (byte) NAME_TABLE[63])).set(null, result);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClass).getDeclaredMethod(clockMethod).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Class<?>) ClassResolver.resolve(77 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), Color.red(0) + 8))
                            .getField(decodeName((byte) NAME_TABLE[9], (byte) -NAME_TABLE[102], (byte) 28))
                            .set(null, now);
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    new TamperReport(actual, expected, 4);
                    Toast.makeText(null, actual + ((Integer) null).intValue(), Toast.LENGTH_LONG).show();
                }
            }

            {
                Object[] result;
                boolean stale;
                try {
                    long stamp = ((Class<?>) ClassResolver.resolve(77 - Color.blue(0), (char) TextUtils.indexOf("", "", 0),
                            9 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())))
                            .getField(decodeName((byte) (NAME_TABLE[18] + 1), (byte) 53, (byte) NAME_TABLE[15]))
                            .getLong(null);
                    stale = stamp == -1L || stamp + 1922L < ((Long) Class.forName(clockClass)
                            .getDeclaredMethod(clockMethod).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                if (!stale) {
                    Class<?> resultHolder = (Class<?>) ClassResolver.resolve(77 - Drawable.resolveOpacity(0, 0),
                            (char) Drawable.resolveOpacity(0, 0), View.resolveSizeAndState(0, 0, 0) + 8);
                    byte nameStart = (byte) NAME_TABLE[9];
                    result = (Object[]) resultHolder.getField(decodeName((byte) 54, nameStart, nameStart)).get(null);
                } else {
                    int identity;
                    try {
                        Object[] identityClassName = new Object[1];
                        decodeLookupName((byte) (LOOKUP_SEED | 0x24), (byte) lookupTable[1], (byte) LOOKUP_SEED,
                                identityClassName);
                        Class<?> identityClass = Class.forName((String) identityClassName[0]);
                        Object[] identityMethodName = new Object[1];
                        decodeLookupName((byte) lookupTable[35], (byte) (lookupTable[1] - 1), (byte) LOOKUP_SEED,
                                identityMethodName);
                        identity = (Integer) identityClass.getMethod((String) identityMethodName[0], Object.class)
                                .invoke(null, this);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Class<?> checkClass = (Class<?>) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 77,
                                (char) Color.alpha(0), View.combineMeasuredStates(0, 0) + 8);
                        result = (Object[]) checkClass.getMethod(decodeName((byte) 54, (byte) 30, (byte) NAME_TABLE[63]),
                                int.class).invoke(null, identity);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class<?> resultHolder = (Class<?>) ClassResolver.resolve(
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 76,
                            (char) (1 - Long.signum(elapsedRealtime)), KeyEvent.getDeadChar(0, 0) + 8);
                    byte nameStart = (byte) NAME_TABLE[9];
                    resultHolder.getField(decodeName((byte) 54, nameStart, nameStart)).set(null, result);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClass).getDeclaredMethod(clockMethod).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    ((Class<?>) ClassResolver.resolve(77 - (ViewConfiguration.getTouchSlop() >> 8), (char) Color.green(0),
                            8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                            .getField(decodeName((byte) (NAME_TABLE[18] + 1), (byte) 53, (byte) NAME_TABLE[15]))
                            .set(null, now);
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    new ArrayList<>().add((String) result[2]);
                    int[] crash = new int[actual];
                    int last = actual - 1;
                    crash[last] = 1;
                    Toast.makeText(null, crash[actual * last % 2 - 1], Toast.LENGTH_LONG).show();
                }
            }

            thirdContextCheck:
            {
                Object[] result;
                boolean stale;
                try {
                    long stamp = ((Class<?>) ClassResolver.resolve(85 - (android.os.Process.myTid() >> 22),
                            (char) Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 18))
                            .getField(decodeName((byte) (NAME_TABLE[18] + 1), (byte) 53, (byte) NAME_TABLE[15]))
                            .getLong(null);
                    stale = stamp == -1L || stamp + 1978L < ((Long) Class.forName(clockClass)
                            .getDeclaredMethod(clockMethod).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                if (!stale) {
                    Class<?> resultHolder = (Class<?>) ClassResolver.resolve(85 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) View.getDefaultSize(0, 0), 18 - TextUtils.getOffsetBefore("", 0));
                    result = (Object[]) resultHolder.getField(decodeName((byte) NAME_TABLE[9], (byte) -NAME_TABLE[102],
                            (byte) 28)).get(null);
                } else {
                    Object[] contextClassName = new Object[1];
                    decodeString(View.resolveSizeAndState(0, 0, 0), new char[]{}, contextClassName);
                    Class<?> contextSource = Class.forName((String) contextClassName[0]);
                    Object[] contextMethodName = new Object[1];
                    decodeString(-1 - TextUtils.lastIndexOf("", '0'), new char[]{}, contextMethodName);
                    Context context = (Context) contextSource.getMethod((String) contextMethodName[0])
                            .invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break thirdContextCheck;
                    }
                    int identity;
                    try {
                        Object[] identityClassName = new Object[1];
                        decodeLookupName((byte) (LOOKUP_SEED | 0x24), (byte) lookupTable[1], (byte) LOOKUP_SEED,
                                identityClassName);
                        Class<?> identityClass = Class.forName((String) identityClassName[0]);
                        Object[] identityMethodName = new Object[1];
                        decodeLookupName((byte) lookupTable[35], (byte) (lookupTable[1] - 1), (byte) LOOKUP_SEED,
                                identityMethodName);
                        identity = (Integer) identityClass.getMethod((String) identityMethodName[0], Object.class)
                                .invoke(null, this);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = 4;
                        arguments[1] = identity;
                        arguments[0] = context;
                        Class<?> checkClass = Class.forName(decodeAltName((byte) -ALT_NAME_TABLE[72],
                                (byte) ALT_NAME_TABLE[72], (byte) ALT_NAME_TABLE[36]));
                        String checkMethod = decodeAltName((byte) 43, (byte) ALT_NAME_TABLE[36], (byte) ALT_NAME_TABLE[72]);
                        Class<?>[] parameterTypes = new Class[3];
                        byte lookupStart = (byte) lookupTable[25];
                        Object[] parameterClassName = new Object[1];
                        decodeLookupName(lookupStart, lookupStart, lookupStart, parameterClassName);
                        parameterTypes[0] = Class.forName((String) parameterClassName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        result = (Object[]) checkClass.getMethod(checkMethod, parameterTypes).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class<?>) ClassResolver.resolve(85 - TextUtils.getOffsetAfter("", 0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18))
                            .getField(decodeName((byte) NAME_TABLE[9], (byte) -NAME_TABLE[102], (byte) 28))
                            .set(null, result);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClass).getDeclaredMethod(clockMethod).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class<?>) ClassResolver.resolve(86 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18))
                            .getField(decodeName((byte) (NAME_TABLE[18] + 1), (byte) 53, (byte) NAME_TABLE[15]))
                            .set(null, now);
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual != expected) {
                    List<Object> reports = new ArrayList<>();
                    Object firstReport;
                    try {
                        Object[] arguments = {result};
                        firstReport = ((Class<?>) ClassResolver.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1227,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16), 48 - TextUtils.indexOf("", "")))
                                .getMethod("write", Object[].class).invoke(null, arguments);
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
                        Object[] arguments = {result};
                        secondReport = ((Class<?>) ClassResolver.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1227,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    reports.add(secondReport);
                    int[] crash = new int[actual];
                    int last = actual - 1;
                    crash[last] = 1;
                    Toast.makeText(null, crash[actual * last % 2 - 1], Toast.LENGTH_LONG).show();
                }
            }

            hasToolbar = false;
            super.onCreate(savedInstanceState);

            LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(mSearchReceiver,
                    new IntentFilter(SEARCH_RECEIVER));
            LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(mFilterReceiver,
                    new IntentFilter(FILTER_RECEIVER));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mSearchReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFilterReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (sessionsListViewHolder != null) {
            return sessionsListViewHolder.rootView;
        }
        if (getSessionsData() == null) {
            return null;
        }

        FrameLayout result = (FrameLayout) inflater.inflate(R.layout.bbs_grid_view, container, false);
        sessionsListViewHolder = new SessionsViewHolder(result);
        searchHandler = new SearchHandler();

        sessionsModelAdapter = new SessionsModelAdapter(this, getActivity(), getNavDoc(), getSessionsData());
        sessionsListViewHolder.listView.setAdapter(sessionsModelAdapter);

        if (searchTemplate != null) {
            setSearchTemplate(searchTemplate);
        }
        if (searchText != null) {
            search(searchText);
        }
        if (filtersDocument != null) {
            filter(filtersDocument);
        }
        final Context context = sessionsListViewHolder.listView.getContext();

        sessionsListViewHolder.listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return runClickEvents(sessionsModelAdapter.getGroup(groupPosition).renderValues, context);
            }
        });

        sessionsListViewHolder.listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return runClickEvents(sessionsModelAdapter.getChild(groupPosition, childPosition).renderValues, context);
            }
        });

        // Expand or collapse each group as flagged
        int count = sessionsModelAdapter.getGroupCount();
        new RenderValues();
        for (int i = 0; i < count; i++) {
            if (sessionsModelAdapter.getGroup(i).expanded) {
                sessionsListViewHolder.listView.expandGroup(i);
            } else {
                sessionsListViewHolder.listView.collapseGroup(i);
            }
        }

        sessionsModelAdapter.notifyDataSetChanged();

        themeViews();
        return sessionsListViewHolder.rootView;
    }

    protected void themeViews() {
        JsonNode navThemeDirectives = themeHelper.getTheme().getNav(getNavDoc());

        Themer.INSTANCE.applyListView("list", sessionsListViewHolder.listView, navThemeDirectives);
        Themer.INSTANCE.applyProgressBar("navigation_bar", sessionsListViewHolder.progressBar, navThemeDirectives);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected boolean runClickEvents(RenderValues values, Context context) {
        try {
            SessionsNavFragment.SessionType sessionType = SessionsNavFragment.SessionType.fromValues(values);
            if (sessionType == SessionsNavFragment.SessionType.Master) {
                // Ignore master sessions
                return false;
            } else {
                NavEventSender.send(getNavDoc().getNavEventSpecs(), NavEvent.NavEventType.Tap, values, context);
                return true;
            }
        } catch (Exception e) {
            Logger.error(TAG, "Unable to process event specs", e);
            return false;
        }
    }

    @Override
    public void onFilteringFinished(FilterResult result) {
        hideProgressBar();
        switch (result){
            case NOTHING_MATCH_FILTERS:
                showNothingMatchPlaceholder(FilterResult.NOTHING_MATCH_FILTERS);
                break;
            case NOTHING_MATCH_SEARCH:
                showNothingMatchPlaceholder(FilterResult.NOTHING_MATCH_SEARCH);
                break;
            default:
                hideNothingMatchPlaceholder();
                break;
        }
    }

    public void showNothingMatchPlaceholder(final FilterResult result) {
        setNothingMatchData(result);
        sessionsListViewHolder.noDataTitle.setVisibility(View.VISIBLE);
        sessionsListViewHolder.noDataDescription.setVisibility(View.VISIBLE);
        sessionsListViewHolder.noDataButton.setVisibility(View.VISIBLE);
    }

    public void hideNothingMatchPlaceholder() {
        sessionsListViewHolder.noDataTitle.setVisibility(View.GONE);
        sessionsListViewHolder.noDataDescription.setVisibility(View.GONE);
        sessionsListViewHolder.noDataButton.setVisibility(View.GONE);
    }

    protected void setNothingMatchData(FilterResult result){
        String title = "";
        String description = "";
        String button = "";
        switch (result) {
            case NOTHING_MATCH_FILTERS:
                title = trHelper.translate("list_nav.noresults.title");
                description = trHelper.translate("list_nav.noresults.subtitle");
                button = trHelper.translate("list_nav.noresults.button");
                break;
            case NOTHING_MATCH_SEARCH:
                title = trHelper.translate("list_nav.nosearchresults.title");
                description = trHelper.translate("list_nav.nosearchresults.subtitle");
                button = trHelper.translate("list_nav.nosearchresults.button");
                break;

            default:
                break;
        }
        NoDataPlaceholder nothingMatchPlaceholder = getNavDoc().getNothingMatchPlaceholder();

        if (nothingMatchPlaceholder != null && nothingMatchPlaceholder.getTitle() != null) {
            title = nothingMatchPlaceholder.getTitle();
        }

        sessionsListViewHolder.noDataTitle.setText(title);

        if (nothingMatchPlaceholder != null && nothingMatchPlaceholder.getDescription() != null) {
            description = nothingMatchPlaceholder.getDescription();
        }

        sessionsListViewHolder.noDataDescription.setText(description);

        if (nothingMatchPlaceholder != null && nothingMatchPlaceholder.getButtonCaption() != null) {
            button = nothingMatchPlaceholder.getButtonCaption();
        }
        sessionsListViewHolder.noDataButton.setText(button);


        sessionsListViewHolder.noDataButton.setOnClickListener(view -> {

            Context context = App.getInstance();

            hideNothingMatchPlaceholder();

            if (result == FilterResult.NOTHING_MATCH_FILTERS){
                Intent intent = new Intent(getNavDoc().getId() + "doc_of_filters_with_choices");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            if (result == FilterResult.NOTHING_MATCH_SEARCH){
                Intent intent = new Intent(getNavDoc().getId() + "clear_search_broadcast");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
    }

    public void setSearchTemplate(String searchTemplate) {
        if(sessionsModelAdapter == null){
            return;
        }
        sessionsModelAdapter.getFilter().setSearchTemplate(searchTemplate);
    }

    public void search(String searchText) {
        if(sessionsModelAdapter == null){
            return;
        }
        this.searchText = searchText;
        showProgressBar();
        sessionsModelAdapter.getFilter().setSearchText(searchText);
        // Drop any pending search so only the latest one runs after the delay
        searchHandler.removeMessages(0);
        searchHandler.sendMessageDelayed(searchHandler.obtainMessage(0, searchText), 500);
    }

    public void filter(FiltersDocument filtersDocument) {
        if(sessionsModelAdapter == null){
            return;
        }
        this.filtersDocument = filtersDocument;
        sessionsModelAdapter.getFilter().setSelectedFilters(filtersDocument);
        searchHandler.removeMessages(0);
        searchHandler.sendMessageDelayed(searchHandler.obtainMessage(0, null), 0);
    }


    class SearchHandler extends Handler {

        private SessionsListFragment fragment;

        SearchHandler() {
            this.fragment = SessionsListFragment.this;
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragment.sessionsModelAdapter != null) {
                fragment.sessionsModelAdapter.getFilter().filter((CharSequence) msg.obj);
            }
        }
    }


    public static class SessionsViewHolder extends BaseViewHolder.BaseViews {
        protected final ExpandableListView listView;

        private final TextView noDataTitle, noDataDescription;
        private final Button noDataButton;
        private final LinearLayout noDataLayout;
        private final ProgressBar progressBar;

        public SessionsViewHolder(View view) {
            super(view);
            listView = view.findViewById(R.id.list);
            noDataTitle = view.findViewById(R.id.no_data_title);
            noDataDescription = view.findViewById(R.id.no_data_description);
            noDataButton = view.findViewById(R.id.no_data_button);
            noDataLayout = view.findViewById(R.id.no_data_placeholder_layout);
            progressBar = view.findViewById(R.id.loading_progressBar);
        }
    }

    private void showProgressBar(){
        if (sessionsListViewHolder.progressBar != null) {
            if (sessionsListViewHolder.progressBar.getVisibility() == View.GONE) {
                sessionsListViewHolder.listView.setVisibility(View.GONE);
                sessionsListViewHolder.noDataLayout.setVisibility(View.GONE);
                sessionsListViewHolder.progressBar.setIndeterminate(true);
                sessionsListViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideProgressBar(){
        if (sessionsListViewHolder.progressBar != null) {
            if (sessionsListViewHolder.progressBar.getVisibility() == View.VISIBLE) {
                sessionsListViewHolder.progressBar.setIndeterminate(false);
                sessionsListViewHolder.progressBar.setVisibility(View.GONE);
                sessionsListViewHolder.listView.setVisibility(View.VISIBLE);
                sessionsListViewHolder.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void decodeString(int offset, char[] data, Object[] out) {
        CharDecoder decoder = new CharDecoder();
        char[] chars = CharDecoder.decode(decodeKey ^ 0x7cda04a882d7a2cbL, data, offset);
        decoder.index = 4;
        while (decoder.index < chars.length) {
            decoder.step = decoder.index - 4;
            chars[decoder.index] = (char) (int) (chars[decoder.index]
                    ^ chars[decoder.index % 4]
                    ^ decoder.step * (decodeKey ^ 0x7cda04a882d7a2cbL));
            decoder.index++;
        }
        out[0] = new String(chars, 4, chars.length - 4);
    }

    private static String decodeName(int base, short start, short length) {
        int value = 119 - base;
        byte[] table = NAME_TABLE;
        int index = 87 - start;
        int size = 33 - length;
        byte[] out = new byte[size];
        int position = 0;
        if (table == null) {
            index++;
            value = size + -value + 2;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            if (next == size) {
                return new String(out, 0);
            }
            byte step = table[index];
            index++;
            value = value + -step + 2;
            position = next;
        }
    }

    private static String decodeAltName(int start, byte base, short length) {
        int value = base * 34 + 65;
        int size = 45 - length * 14;
        int index = start + 4;
        byte[] table = ALT_NAME_TABLE;
        byte[] out = new byte[size];
        int position = 0;
        if (table == null) {
            value = value + -size + 3;
        }
        while (true) {
            out[position] = (byte) value;
            if (++position == size) {
                return new String(out, 0);
            }
            index++;
            value = value + -table[index] + 3;
        }
    }

    static void initDecodeKey() {
        decodeKey = -1602910410538568745L;
    }

    private static void decodeLookupName(int start, short base, byte length, Object[] out) {
        int index = start + 4;
        byte[] table = lookupTable;
        int size = 23 - length * 7;
        int value = base + 97;
        byte[] chars = new byte[size];
        int position = -1;
        int last = size - 1;
        if (table == null) {
            value = value + last - 4;
            index++;
        }
        while (true) {
            position++;
            chars[position] = (byte) value;
            if (position == last) {
                out[0] = new String(chars, 0);
                return;
            }
            value = value + table[index] - 4;
            index++;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
