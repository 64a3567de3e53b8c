package common;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prirero.android.intents.ResetAppLockIntent;
import com.prirero.android.lock.app.set.SetLockFragment;
import com.prirero.android.lock.app.show.ShowLockFragment;
import com.prirero.android.lock.data.LockCommand;
import com.prirero.android.lock.data.LockProperties;

import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import app.App;
import app.AppDependencies;
import o.AppLockResetCode;
import o.LockController;
import o.LockStateCallbacks;
import o.LockUserData;
import o.ResetCode;

public class AppLockManager implements LockStateCallbacks.LockDismissedListener {
    private static short[] encodedShorts;
    public static final byte[] encodedBytes = {};
    public static final int decodeSeed;
    private static int stateA;
    private static int stateB;
    private static int counter;
    private static int counterB;
    private static int keyA;
    private static int keyB;
    private static byte[] encodedData;
    private static int keyC;
    private LockProperties properties;
    private LockStateCallbacks.LockDismissedListener listener;
    private App application = App.instance;
    private static boolean lockDismissed;

    static {
        decodeSeed = 21;
        stateA = 0;
        stateB = 1;
        counter = 0;
        counterB = 1;
        keyA = -1324466924;
        keyB = 1088845783;
        encodedData = new byte[]{};
        keyC = 569027143;
    }

    AppLockManager(byte b) {
        this();
    }

    static LockProperties storeProperties(AppLockManager manager, LockProperties properties) {
        int step = counter + 77;
        counterB = step % 128;
        int parity = step % 2;
        manager.properties = properties;
        int current;
        try {
            current = counter;
        } catch (Exception e) {
            throw e;
        }
        int next = current + 5;
        int nextMod = next % 128;
        int branch;
        try {
            counterB = nextMod;
            branch = next % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 0) {
            try {
                ((AppLockManager) null).superHashCode();
                return properties;
            } catch (Throwable e) {
                throw e;
            }
        }
        return properties;
    }

    private AppLockManager() {}

    public static AppLockManager getInstance() {
        int step = counterB + 69;
        counter = step % 128;
        int parity = step % 2;
        AppLockManager instance = Holder.INSTANCE;
        int next = counterB + 51;
        counter = next % 128;
        if ((next % 2 != 0 ? 14 : 52) != 14) {
            return instance;
        }
        try {
            ((AppLockManager) null).superHashCode();
            return instance;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void showForCommand(LockCommand command, FragmentManager manager) {
        if (manager == null) {
            throw new RuntimeException("FragmentManager is NULL!");
        }
        int step = counter + 27;
        counterB = step % 128;
        int parity = step % 2;
        if (isAppLockPreferenceSet()) {
            return;
        }
        int ordinal = command.ordinal();
        int isSetCommand;
        switch (ordinal) {
            case 0:
                isSetCommand = 1;
                break;
            default:
                isSetCommand = 0;
                break;
        }
        if (isSetCommand != 1) {
            int isShowCommand;
            switch (ordinal) {
                case 1:
                    isShowCommand = 84;
                    break;
                default:
                    isShowCommand = 24;
                    break;
            }
            if (isShowCommand != 24) {
                int next = counter + 103;
                counterB = next % 128;
                int nextParity = next % 2;
                showFragment(manager, ShowLockFragment.newInstance());
                return;
            }
        } else {
            SetLockFragment fragment;
            try {
                fragment = SetLockFragment.newInstance();
            } catch (Exception e) {
                throw e;
            }
            try {
                showFragment(manager, fragment);
            } catch (Exception e) {
                throw e;
            }
        }
        int last = counter + 11;
        counterB = last % 128;
        int lastParity = last % 2;
    }

    private boolean isAppLockPreferenceSet() {
        int step = counter + 55;
        counterB = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        int seed = -14 - View.combineMeasuredStates(0, 0);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1864067250;
        byte xorKey = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        short addKey = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23);
        int salt = -1628233000 - TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        // The preference key is stored encoded
        decodeInto(seed, offset, xorKey, addKey, salt, result);
        boolean preferenceSet = preferences.getBoolean(((String) result[0]).intern(), false);
        int next = counterB + 27;
        counter = next % 128;
        if ((next % 2 != 0 ? 42 : 56) != 56) {
            try {
                ((AppLockManager) null).superHashCode();
                return preferenceSet;
            } catch (Throwable e) {
                throw e;
            }
        }
        return preferenceSet;
    }

    public final void ensureProperties() {
        int step = counterB + 87;
        counter = step % 128;
        int parity = step % 2;
        if (properties == null) {
            AppLockManager manager = this;
            LockController.PropertiesCallback callback = new LockController.PropertiesCallback() {
                @Override
                public final void onProperties(LockProperties properties) {
                    AppLockManager.storeProperties(manager, properties);
                }
            };
            try {
                setHandle(callback);
            } catch (Exception e) {
                throw e;
            }
        }
        int next = counterB + 97;
        counter = next % 128;
        int nextParity = next % 2;
    }

    public final LockProperties requireProperties() {
        int step = counterB + 63;
        counter = step % 128;
        int parity = step % 2;
        int one = 1;
        int zero = 0;
        check: {
            LockProperties current;
            if (parity != 0) {
                current = properties;
                int missing;
                try {
                    int quotient = 23 / 0;
                    missing = current != null ? 0 : one;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing != 0) {
                    break check;
                }
            } else {
                current = properties;
                if ((current == null ? 1 : zero) == 1) {
                    break check;
                }
            }
            int next = counterB + 5;
            counter = next % 128;
            if (next % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return current;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return current;
        }
        throw new RuntimeException("AppLock properties are NULL, did you init AppLockManager ?");
    }

    public static void setHandle(LockController.PropertiesCallback callback) {
        int step = counterB + 117;
        counter = step % 128;
        if ((step % 2 != 0 ? 93 : 85) != 85) {
            AppDependencies.lockController().loadProperties(callback);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            AppDependencies.lockController().loadProperties(callback);
        }
    }

    private static void showFragment(FragmentManager manager, DialogFragment fragment) {
        if ((!isLockFragmentShown(manager) ? 59 : 10) == 59) {
            int current;
            try {
                current = counterB;
            } catch (Exception e) {
                throw e;
            }
            int step = current + 121;
            counter = step % 128;
            if ((step % 2 != 0 ? 57 : 44) != 44) {
                try {
                    fragment.show(manager, "app_lock_fragment");
                    new Handler(Looper.getMainLooper()).post(() -> o.DeviceUtilsKt.hideKeyboardFromFocus(fragment.getActivity()));
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int quotient = 24 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                fragment.show(manager, "app_lock_fragment");
                new Handler(Looper.getMainLooper()).post(() -> o.DeviceUtilsKt.hideKeyboardFromFocus(fragment.getActivity()));
            }
            int next = counterB + 117;
            counter = next % 128;
            int nextParity = next % 2;
        }
        int last = counter + 45;
        counterB = last % 128;
        int lastParity = last % 2;
    }

    public final boolean hasProperties() {
        try {
            int step = counterB + 83;
            counter = step % 128;
            Exception failure;
            if (step % 2 != 0) {
                LockProperties current;
                try {
                    current = properties;
                } catch (Exception e1) {
                    failure = e1;
                    throw failure;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (current == null) {
                    return false;
                }
            } else {
                LockProperties current;
                try {
                    current = properties;
                } catch (Exception e1) {
                    throw e1;
                }
                if (current == null) {
                    return false;
                }
            }
            if (!isAppLockPreferenceSet()) {
                try {
                    int next = counter + 125;
                    counterB = next % 128;
                    int nextParity = next % 2;
                } catch (Exception e1) {
                    failure = e1;
                    throw failure;
                }
                if ((properties.isLockEnabled() ? 59 : 53) != 53) {
                    int next = counter + 81;
                    counterB = next % 128;
                    int nextParity = next % 2;
                    return true;
                }
            }
            return false;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static boolean hasSessionDuration() {
        int parity;
        try {
            int step = counterB + 123;
            counter = step % 128;
            parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        boolean present = false;
        if (parity != 0) {
            LockUserData duration = AppDependencies.lockController().getUserData();
            int found;
            try {
                int length = ((Object[]) null).length;
                found = duration != null ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (found != 0) {
                present = true;
            }
        } else if ((AppDependencies.lockController().getUserData() != null ? 0 : 1) != 1) {
            present = true;
        }
        int next = counterB + 119;
        counter = next % 128;
        int nextParity = next % 2;
        return present;
    }

    private static boolean isLockFragmentShown(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag("app_lock_fragment");
        boolean shown = false;
        if ((fragment != null ? 1 : 0) == 1) {
            int step = counterB + 45;
            counter = step % 128;
            int parity = step % 2;
            shown = true;
        }
        int next = counter + 65;
        counterB = next % 128;
        int nextParity = next % 2;
        return shown;
    }

    public final void resetPassword(ResetAppLockIntent intent, FragmentManager manager) {
        if ((manager != null ? 22 : 39) != 22) {
            throw new RuntimeException("FragmentManager is NULL!");
        }
        TranslationHelper translations;
        ResetCode resetCode;
        try {
            translations = TranslationHelper.getInstance();
            AppLockResetCode.Holder.getInstance();
            resetCode = AppLockResetCode.read();
        } catch (Exception e) {
            throw e;
        }
        int zero = 0;
        int missing;
        if (resetCode == null) {
            int step = counterB + 97;
            counter = step % 128;
            int parity = step % 2;
            missing = 1;
        } else {
            missing = 0;
        }
        if (missing == 0) {
            int step = counterB + 97;
            counter = step % 128;
            int parity = step % 2;
            AppLockResetCode.Holder.getInstance();
            ResetCode storedCode = AppLockResetCode.read();
            // The stored code must belong to the current event and match the code from the intent
            if ((!storedCode.eventId.equals(AppDependencies.INSTANCE.getSpanEventMapper().isEventSet() ? AppDependencies.INSTANCE.getSpanEventMapper().event.getEid() : "")
                    ? 1 : zero) != 0 || !storedCode.code.equals(intent.token)) {
                Toast.makeText(application, translations.get("app_lock.forgot_password.code_expired"), 1)
                        .show();
                return;
            }
            AppLockResetCode.Holder.getInstance();
            AppDependencies.preferences("appLockPreferences").edit()
                    .putString("resetAppCode", "").apply();
            dismissAndReplace(manager);
            return;
        }
        Toast.makeText(application, translations.get("app_lock.forgot_password.code_expired"), 1).show();
    }

    public final void setListener(LockStateCallbacks.LockDismissedListener listener) {
        int step = counter + 79;
        counterB = step % 128;
        int parity = step % 2;
        this.listener = listener;
        int next = counter + 53;
        counterB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static void dismissAndReplace(FragmentManager manager) {
        int step = counterB + 83;
        counter = step % 128;
        int parity = step % 2;
        int zero = 0;
        dismiss: {
            Fragment fragment;
            if ((parity != 0 ? 0 : 1) != 0) {
                fragment = manager.findFragmentByTag("app_lock_fragment");
                if ((fragment != null ? 23 : 40) != 23) {
                    break dismiss;
                }
            } else {
                fragment = manager.findFragmentByTag("app_lock_fragment");
                int found;
                try {
                    ((AppLockManager) null).superHashCode();
                    found = fragment != null ? 1 : zero;
                } catch (Throwable e) {
                    throw e;
                }
                if (found != 1) {
                    break dismiss;
                }
            }
            ((DialogFragment) fragment).dismiss();
            int next = counterB + 27;
            counter = next % 128;
            int nextParity = next % 2;
        }
        // Opens a fresh set-lock screen in the activity container
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(2130772000, 2130772003, 2130772003, 2130772001);
        transaction.setTransition(4097);
        transaction.replace(com.honda.hondaevents.R.id.activity_container, SetLockFragment.newInstance(), "app_lock_fragment");
        transaction.commit();
    }

    public static boolean isLockDismissed() {
        return lockDismissed;
    }

    public final void onSetLockDismissed() {
        lockDismissed = true;
        int branch;
        try {
            int step = counterB + 39;
            counter = step % 128;
            branch = step % 2 != 0 ? 37 : 94;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 94) {
            notifyDismissed();
            try {
                ((AppLockManager) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            notifyDismissed();
        }
        int next = counter + 95;
        counterB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void notifyDismissed() {
        int step = counterB + 31;
        counter = step % 128;
        int parity = step % 2;
        LockStateCallbacks.LockDismissedListener current;
        int missing;
        try {
            current = this.listener;
            missing = current != null ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (missing == 0) {
            int next = counter + 69;
            counterB = next % 128;
            int branch = next % 2 == 0 ? 61 : 68;
            try {
                if (branch != 61) {
                    current.onSetLockDismissed();
                    this.listener = null;
                    return;
                }
                current.onSetLockDismissed();
                this.listener = null;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an encoded string and stores it in out[0]
    private static void decodeInto(int seed, int offset, byte xorKey, short addKey, int salt, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = AppLockManager.keyC;
            byte methodKeyA;
            byte methodKeyB;
            byte methodKeyC;
            int length;
            int lookupFlag;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = seed;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Class loaded = (Class) ReflectionCache.loadClass((packedPosition < 0L ? -1
                        : packedPosition == 0L ? 0 : 1) + 342, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        28 - ExpandableListView.getPackedPositionGroup(0L));
                methodKeyA = (byte) 0;
                methodKeyB = (byte) methodKeyA;
                methodKeyC = (byte) methodKeyB;
                length = (Integer) loaded.getMethod(decodeString(methodKeyA, methodKeyB, methodKeyC), int.class, int.class).invoke(null, args);
                lookupFlag = length == -1 ? 53 : 20;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useBytes;
            if (lookupFlag != 53) {
                useBytes = 0;
            } else {
                useBytes = 1;
            }
            Exception failure;
            decode: {
                if (useBytes != 0) {
                    byte[] data = encodedData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        int index = 0;
                        while (true) {
                            if ((index < dataLength ? 87 : 53) != 87) {
                                data = decoded;
                                break;
                            }
                            int step = stateA + 23;
                            stateB = step % 128;
                            if (step % 2 == 0) {
                                byte value = data[index];
                                byte converted;
                                try {
                                    Object[] args = {(int) value};
                                    converted = (Byte) ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 17,
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            AndroidCharacter.getMirror('0') - 24)).getMethod("", int.class)
                                            .invoke(null, args);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                decoded[index] = converted;
                                index *= 0;
                                continue;
                            }
                            byte value = data[index];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                converted = (Byte) ((Class) ReflectionCache.loadClass(17 - View.resolveSize(0, 0),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 25)).getMethod("", int.class)
                                        .invoke(null, args);
                            } catch (Throwable e1) {
                                try {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                } catch (Exception e2) {
                                    failure = e2;
                                    break decode;
                                }
                            }
                            try {
                                decoded[index] = converted;
                                index++;
                            } catch (Exception e1) {
                                failure = e1;
                                break decode;
                            }
                        }
                    }
                    if ((data != null ? 0 : 1) != 0) {
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (keyA ^ 0xe3f7f16f21eaaa5bL)] ^ 0xe3f7f16f21eaaa5bL)
                                + (int) (AppLockManager.keyC ^ 0xe3f7f16f21eaaa5bL));
                    } else {
                        int step = stateB + 43;
                        stateA = step % 128;
                        int value;
                        if (step % 2 != 0) {
                            byte[] source = encodedData;
                            int keyValue = keyA;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyValue;
                                args[0] = offset;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int classId = 342 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                index = (Integer) ((Class) ReflectionCache.loadClass(classId, classKey,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 28))
                                        .getMethod(decodeString(methodKeyA, methodKeyB, methodKeyC), int.class, int.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            value = (byte) (int) (source[index] % -2019880448239687077L)
                                    << (int) (AppLockManager.keyC % -2019880448239687077L);
                        } else {
                            byte[] source = encodedData;
                            int keyValue = keyA;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyValue;
                                args[0] = offset;
                                index = (Integer) ((Class) ReflectionCache.loadClass(Color.blue(0) + 341,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0), 28 - View.MeasureSpec.getSize(0)))
                                        .getMethod(decodeString(methodKeyA, methodKeyB, methodKeyC), int.class, int.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            value = (byte) (int) (source[index] ^ 0xe3f7f16f21eaaa5bL)
                                    + (int) (AppLockManager.keyC ^ 0xe3f7f16f21eaaa5bL);
                        }
                        length = (byte) value;
                    }
                }
                if (length > 0) {
                    int start = offset + length - 2 + (int) (keyA ^ 0xe3f7f16f21eaaa5bL);
                    int extra;
                    if (useBytes != 0) {
                        int step = stateA + 113;
                        stateB = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int keyValue = keyB;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyValue;
                        args[1] = salt;
                        args[0] = state;
                        Class loaded = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 272, (char) Color.alpha(0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24);
                        byte nameKeyA = (byte) (decodeSeed & 3);
                        byte nameKeyB = (byte) (nameKeyA - 1);
                        appended = loaded.getMethod(decodeString(nameKeyA, nameKeyB, (byte) nameKeyB), Object.class, int.class, int.class, Object.class)
                                .invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] data = encodedData;
                    if ((data != null ? 82 : 73) == 82) {
                        int step = stateB + 37;
                        stateA = step % 128;
                        int parity = step % 2;
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int index = 0; index < dataLength; index++) {
                            int loopStep = stateB + 97;
                            stateA = loopStep % 128;
                            int loopParity = loopStep % 2;
                            decoded[index] = (byte) (int) (data[index] ^ 0xe3f7f16f21eaaa5bL);
                        }
                        int endStep = stateB + 11;
                        stateA = endStep % 128;
                        int endParity = endStep % 2;
                        data = decoded;
                    }
                    int readBytes;
                    if ((data != null ? 0 : 1) == 0) {
                        int step = stateA + 61;
                        stateB = step % 128;
                        if ((step % 2 == 0 ? 40 : 87) != 40) {
                            readBytes = 1;
                        } else {
                            readBytes = 0;
                        }
                    } else {
                        readBytes = 0;
                    }
                    try {
                        state.count = 1;
                    } catch (Exception e1) {
                        throw e1;
                    }
                    while (state.count < length) {
                        if (readBytes != 0) {
                            byte value = (byte) (int) (encodedData[state.index--]
                                    ^ 0xe3f7f16f21eaaa5bL);
                            state.current = (char) (state.previous + ((byte) (value + addKey) ^ xorKey));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--]
                                    ^ 0xe3f7f16f21eaaa5bL);
                            state.current = (char) (state.previous + ((short) (value + addKey) ^ xorKey));
                        }
                        try {
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        } catch (Exception e1) {
                            failure = e1;
                            break decode;
                        }
                    }
                }
                out[0] = builder.toString();
                int current;
                try {
                    current = stateA;
                } catch (Exception e1) {
                    failure = e1;
                    break decode;
                }
                int step = current + 61;
                int stepMod = step % 128;
                try {
                    stateB = stepMod;
                    if (step % 2 != 0) {
                        return;
                    }
                } catch (Exception e1) {
                    failure = e1;
                    break decode;
                }
                try {
                    ((AppLockManager) null).superHashCode();
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflection method name from encodedBytes
    private static String decodeString(byte base, short length, short position) {
        int value = base + 104;
        byte[] source = encodedBytes;
        int size = length * 4 + 1;
        int index = 3 - position * 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int cursor;
        if (source == null) {
            value += index;
            cursor = 0;
        } else {
            cursor = 0;
        }
        while (true) {
            result[cursor] = (byte) value;
            index++;
            if (cursor == last) {
                return new String(result, 0);
            }
            cursor++;
            value = source[index] + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class Holder {
        private static final AppLockManager INSTANCE = new AppLockManager((byte) 0);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
