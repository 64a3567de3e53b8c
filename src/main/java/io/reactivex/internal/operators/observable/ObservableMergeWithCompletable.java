package io.reactivex.internal.operators.observable;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import o.AbstractObservableWithUpstream;
import o.CompletableObserver;
import o.CompletableSource;
import o.Disposable;
import o.HalfSerializer;
import o.IndexHolder;
import o.Observer;
import o.ReflectionHelper;

public final class ObservableMergeWithCompletable<T> extends AbstractObservableWithUpstream<T, T> {
    private CompletableSource other;

    public ObservableMergeWithCompletable(Observable<T> source, CompletableSource other) {
        super(source);
        this.other = other;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        MergeWithObserver<T> parent = new MergeWithObserver<>(observer);
        observer.onSubscribe(parent);
        this.source.subscribe(parent);
        this.other.subscribe(parent.otherObserver);
    }

    static final class MergeWithObserver<T> extends AtomicInteger implements Observer<T>, Disposable {
        private static final long serialVersionUID = -4592979584110982903L;
        public static final byte[] nameBytes = {};
        public static final int nameKey = 46;
        public static final byte[] fieldNameBytes = {};
        public static final int fieldNameKey = 23;
        private static byte[] reflectionBytes = {};
        public static final int reflectionKey = 223;
        private static char[] encodedChars = {};
        volatile boolean mainDone;
        final Observer<? super T> downstream;
        final AtomicReference<Disposable> mainDisposable = new AtomicReference<>();
        final OtherObserver otherObserver = new OtherObserver(this);
        volatile boolean otherDone;
        final AtomicThrowable errors = new AtomicThrowable();

        static final class OtherObserver extends AtomicReference<Disposable> implements CompletableObserver {
            private static final long serialVersionUID = -2935427570954647017L;
            private MergeWithObserver<?> parent;

            OtherObserver(MergeWithObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public final void onSubscribe(Disposable d) {
                DisposableHelper.AudioAttributesCompatParcelizer(this, d);
            }

            @Override
            public final void onError(Throwable e) {
                MergeWithObserver<?> mainObserver = this.parent;
                DisposableHelper.dispose(mainObserver.mainDisposable);
                HalfSerializer.onError(mainObserver.downstream, e, mainObserver, mainObserver.errors);
            }

            @Override
            public final void onComplete() {
                MergeWithObserver<?> mainObserver = this.parent;
                mainObserver.otherDone = true;
                if (mainObserver.mainDone) {
                    Observer actual = mainObserver.downstream;
                    AtomicThrowable atomicThrowable = mainObserver.errors;
                    if (mainObserver.getAndIncrement() == 0) {
                        Throwable ex = ExceptionHelper.terminate(atomicThrowable);
                        if (ex != null) {
                            actual.onError(ex);
                        } else {
                            actual.onComplete();
                        }
                    }
                }
            }
        }

        MergeWithObserver(Observer<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            DisposableHelper.AudioAttributesCompatParcelizer(this.mainDisposable, d);
        }

        @Override
        public final void onNext(T t) {
            HalfSerializer.onNext(this.downstream, t, this, this.errors);
        }

        @Override
        public final void onError(Throwable e) {
            DisposableHelper.dispose(this.mainDisposable);
            HalfSerializer.onError(this.downstream, e, this, this.errors);
        }

        @Override
        public final void onComplete() {
            this.mainDone = true;
            if (this.otherDone) {
                Observer<? super T> actual = this.downstream;
                AtomicThrowable atomicThrowable = this.errors;
                if (getAndIncrement() == 0) {
                    Throwable ex = ExceptionHelper.terminate(atomicThrowable);
                    if (ex != null) {
                        actual.onError(ex);
                    } else {
                        actual.onComplete();
                    }
                }
            }
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(this.mainDisposable.get());
        }

        @Override
        public final void dispose() {
            try {
                Object[] checksums;
                // Reads the cached values via reflection; they are recomputed when the cached
                // timestamp is missing or outdated.
                stored: {
                    refresh: {
                        try {
                            Class holder = (Class) ReflectionHelper.lookup(85 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (AndroidCharacter.getMirror('0') - 48),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18);
                            byte start = (byte) (fieldNameBytes[6] - 1);
                            byte seed = (byte) start;
                            long cachedTime = holder.getField(decodeFieldName(start, seed, (byte) seed)).getLong(null);
                            if (cachedTime == -1L) {
                                break refresh;
                            }
                            int[] classParams = {};
                            byte[] classBits = {};
                            Object[] className = new Object[1];
                            decodeCharsInto(classParams, false, classBits, className);
                            Class<?> decodedClass = Class.forName((String) className[0]);
                            int[] methodParams = {};
                            byte[] methodBits = {};
                            Object[] methodName = new Object[1];
                            decodeCharsInto(methodParams, true, methodBits, methodName);
                            if (cachedTime + 2017L < ((Long) decodedClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class holder = (Class) ReflectionHelper.lookup((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 84,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18);
                        byte start = (byte) fieldNameBytes[6];
                        byte seed = (byte) start;
                        checksums = (Object[]) holder.getField(decodeFieldName(start, seed, (byte) seed)).get(null);
                        break stored;
                    }
                    int[] contextClassParams = {};
                    byte[] contextClassBits = {};
                    Object[] contextClassName = new Object[1];
                    decodeCharsInto(contextClassParams, false, contextClassBits, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int[] contextMethodParams = {};
                    byte[] contextMethodBits = {};
                    Object[] contextMethodName = new Object[1];
                    decodeCharsInto(contextMethodParams, true, contextMethodBits, contextMethodName);
                    Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        DisposableHelper.dispose(mainDisposable);
                        DisposableHelper.dispose(otherObserver);
                        return;
                    }
                    int objectValue;
                    try {
                        Object[] valueArgs = {this};
                        byte valueClassLength = (byte) reflectionBytes[9];
                        byte valueClassSeed = (byte) reflectionBytes[25];
                        Object[] valueClassName = new Object[1];
                        decodeReflectionName(valueClassLength, (byte) (valueClassLength | 0x24), valueClassSeed, valueClassName);
                        Class<?> valueClass = Class.forName((String) valueClassName[0]);
                        byte valueMethodLength = (byte) reflectionBytes[9];
                        byte valueMethodStart = (byte) -reflectionBytes[35];
                        byte valueMethodSeed = (byte) reflectionBytes[9];
                        Object[] valueMethodName = new Object[1];
                        decodeReflectionName(valueMethodLength, valueMethodStart, valueMethodSeed, valueMethodName);
                        objectValue = ((Integer) valueClass.getMethod((String) valueMethodName[0], Object.class).invoke(null, valueArgs)).intValue();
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
                        checkArgs[1] = objectValue;
                        checkArgs[0] = context;
                        byte checkClassLength = (byte) -nameBytes[14];
                        Class<?> checkClass = Class.forName(decodeName(checkClassLength, (byte) (checkClassLength - 1), (byte) nameBytes[2]));
                        String checkMethod = decodeName((byte) (nameBytes[14] + 1), (byte) -nameBytes[14], (byte) nameBytes[14]);
                        Class[] parameterTypes = new Class[3];
                        byte typeLength = (byte) reflectionBytes[25];
                        byte typeSeed = (byte) -reflectionBytes[32];
                        Object[] typeName = new Object[1];
                        decodeReflectionName(typeLength, (byte) typeLength, typeSeed, typeName);
                        parameterTypes[0] = Class.forName((String) typeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        checksums = (Object[]) checkClass.getMethod(checkMethod, parameterTypes).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int holderId = TextUtils.indexOf("", '0') + 86;
                    char holderKey = (char) Color.argb(0, 0, 0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class holder = (Class) ReflectionHelper.lookup(holderId, holderKey,
                            19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    byte start = (byte) fieldNameBytes[6];
                    byte seed = (byte) start;
                    holder.getField(decodeFieldName(start, seed, (byte) seed)).set(null, checksums);
                    long now;
                    try {
                        int[] timeClassParams = {};
                        byte[] timeClassBits = {};
                        Object[] timeClassName = new Object[1];
                        decodeCharsInto(timeClassParams, false, timeClassBits, timeClassName);
                        Class<?> timeClass = Class.forName((String) timeClassName[0]);
                        int[] timeMethodParams = {};
                        byte[] timeMethodBits = {};
                        Object[] timeMethodName = new Object[1];
                        decodeCharsInto(timeMethodParams, true, timeMethodBits, timeMethodName);
                        now = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    int timeHolderId = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 85;
                    char timeHolderKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class timeHolder = (Class) ReflectionHelper.lookup(timeHolderId, timeHolderKey,
                            19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    byte timeStart = (byte) (fieldNameBytes[6] - 1);
                    byte timeSeed = (byte) timeStart;
                    timeHolder.getField(decodeFieldName(timeStart, timeSeed, (byte) timeSeed)).set(null, timestamp);
                }
                int expected = ((int[]) checksums[1])[0];
                int actual = ((int[]) checksums[0])[0];
                // A mismatch ends in a deliberate crash.
                if (actual != expected) {
                    List list = new ArrayList<>();
                    Object first;
                    try {
                        Object[] args = {checksums};
                        first = ((Class) ReflectionHelper.lookup(1227 - (android.os.Process.myPid() >> 22),
                                (char) Color.argb(0, 0, 0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 48))
                                .getMethod("write", Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(first);
                    Object second;
                    try {
                        Object[] args = {checksums};
                        int holderId = 1227 - Color.red(0);
                        char holderKey = (char) (-1 - MotionEvent.axisFromString(""));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        second = ((Class) ReflectionHelper.lookup(holderId, holderKey,
                                49 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(second);
                    Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
                }
                DisposableHelper.dispose(mainDisposable);
                DisposableHelper.dispose(otherObserver);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Decodes a string from encodedChars into out[0].
        private static void decodeCharsInto(int[] params, boolean reverse, byte[] bits, Object[] out) {
            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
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
            System.arraycopy(source, offset, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                holder.index = 0;
                char previous = '\0';
                while (holder.index < length) {
                    if (bits[holder.index] == 1) {
                        decoded[holder.index] = (char) ((chars[holder.index] << 1) + 1 - previous);
                    } else {
                        decoded[holder.index] = (char) ((chars[holder.index] << 1) - previous);
                    }
                    previous = decoded[holder.index];
                    holder.index++;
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
                holder.index = 0;
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1];
                    holder.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                holder.index = 0;
                while (holder.index < length) {
                    chars[holder.index] = (char) (chars[holder.index] - shift);
                    holder.index++;
                }
            }
            out[0] = new String(chars);
        }

        // Decodes a field name from fieldNameBytes.
        private static String decodeFieldName(short start, int lengthFactor, short seed) {
            byte[] data = fieldNameBytes;
            int length = 20 - lengthFactor * 15;
            int value = seed * 46 + 73;
            int position = start * 19 + 4;
            byte[] result = new byte[length];
            int index;
            if (data == null) {
                int previous = position;
                position++;
                value = previous + -length;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                int next = index + 1;
                result[index] = (byte) value;
                if (next == length) {
                    return new String(result, 0);
                }
                byte delta = data[position];
                position++;
                value += -delta;
                index = next;
            }
        }

        // Decodes a name from nameBytes.
        private static String decodeName(byte lengthFactor, short seed, short start) {
            byte[] data = nameBytes;
            int length = lengthFactor * 20 + 28;
            int value = 97 - seed * 15;
            int position = start + 4;
            byte[] result = new byte[length];
            int last = length - 1;
            int index;
            if (data == null) {
                index = 0;
                value = last + value;
            } else {
                index = 0;
            }
            while (true) {
                result[index] = (byte) value;
                int next = index + 1;
                position++;
                if (index == last) {
                    return new String(result, 0);
                }
                byte delta = data[position];
                index = next;
                value += delta;
            }
        }

        // Decodes a name from reflectionBytes into out[0].
        private static void decodeReflectionName(byte lengthFactor, byte start, byte seed, Object[] out) {
            int position = start + 4;
            int length = 23 - lengthFactor * 7;
            int value = 106 - seed;
            byte[] data = reflectionBytes;
            byte[] result = new byte[length];
            int index = -1;
            int last = length - 1;
            if (data == null) {
                value = position++ + -value - 4;
            }
            while (true) {
                index++;
                result[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = data[position];
                position++;
                value = value + -delta - 4;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
