package app;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CollectObservable<T, U> extends UpstreamObservable<T, U> {
    private Callable<? extends U> supplier;
    private BiConsumer<? super U, ? super T> combiner;

    public CollectObservable(ObservableSource<T> source, Callable<? extends U> supplier, BiConsumer<? super U, ? super T> combiner) {
        super(source);
        this.supplier = supplier;
        this.combiner = combiner;
    }

    @Override
    public final void subscribeActual(Observer<? super U> observer) {
        try {
            Object[] checkValues;
            loaded: {
                // Reuse the stored values unless the stored stamp is unset or too old.
                refresh: {
                    try {
                        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class stampClass = (Class) ClassResolver.resolve(77
                                - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1),
                                (char) (android.os.Process.getGidForName("") + 1), 8 - TextUtils.indexOf("", "", 0, 0));
                        byte stampKey = (byte) -keyBytes[10];
                        long storedValue = stampClass.getField(decryptString(stampKey, (byte) (stampKey & 0xd), (byte) keyBytes[17])).getLong(null);
                        if (storedValue == -1L) {
                            break refresh;
                        }
                        int classNameLength = Color.blue(0) + 22;
                        char[] classNameChars = {};
                        byte classNameOffset = (byte) (KeyEvent.getDeadChar(0, 0) + 23);
                        Object[] className = new Object[1];
                        decodeChars(classNameLength, classNameChars, classNameOffset, className);
                        Class<?> valueClass = Class.forName((String) className[0]);
                        int methodNameLength = 15 - Gravity.getAbsoluteGravity(0, 0);
                        char[] methodNameChars = {};
                        byte methodNameOffset = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 2);
                        Object[] methodName = new Object[1];
                        decodeChars(methodNameLength, methodNameChars, methodNameOffset, methodName);
                        if (storedValue + 1892L < ((Long) valueClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception ex) {
                        throw new RuntimeException();
                    }
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int cacheIndex = 78 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                    char cacheKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class cacheClass = (Class) ClassResolver.resolve(cacheIndex, cacheKey,
                            8 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                    byte[] keys = keyBytes;
                    checkValues = (Object[]) cacheClass.getField(decryptString((byte) (keys[12] + 1), (byte) keys[17], (byte) keys[10])).get(null);
                    break loaded;
                }
                int instanceValue;
                try {
                    Object[] instanceArgs = {this};
                    byte classKey = (byte) (altKeyBytes[5] + 1);
                    byte classCount = (byte) classKey;
                    Object[] className = new Object[1];
                    decodeBytes(classKey, classCount, (byte) classCount, className);
                    Class<?> instanceClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) -altKeyBytes[5];
                    byte methodCount = (byte) methodKey;
                    Object[] methodName = new Object[1];
                    decodeBytes(methodKey, methodCount, (byte) (methodCount - 1), methodName);
                    instanceValue = (Integer) instanceClass.getMethod((String) methodName[0], Object.class).invoke(null, instanceArgs);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                try {
                    Object[] valueArgs = {instanceValue};
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int resolverIndex = 78 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                    char resolverKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long realtime = SystemClock.elapsedRealtime();
                    checkValues = (Object[]) ((Class) ClassResolver.resolve(resolverIndex, resolverKey,
                            (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 7))
                            .getMethod(decryptString((byte) keyBytes[23], (byte) -keyBytes[29], (byte) keyBytes[10]), int.class)
                            .invoke(null, valueArgs);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int cacheIndex = 78 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char cacheKey = (char) TextUtils.indexOf("", "");
                long uptime = SystemClock.uptimeMillis();
                Class cacheClass = (Class) ClassResolver.resolve(cacheIndex, cacheKey, 9 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                byte[] keys = keyBytes;
                cacheClass.getField(decryptString((byte) (keys[12] + 1), (byte) keys[17], (byte) keys[10])).set(null, checkValues);
                long currentValue;
                try {
                    float complexValue = TypedValue.complexToFloat(0);
                    int classNameLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 22;
                    char[] classNameChars = {};
                    byte classNameOffset = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 24);
                    Object[] className = new Object[1];
                    decodeChars(classNameLength, classNameChars, classNameOffset, className);
                    Class<?> valueClass = Class.forName((String) className[0]);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int methodNameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 15;
                    char[] methodNameChars = {};
                    byte methodNameOffset = (byte) (TextUtils.getCapsMode("", 0, 0) + 2);
                    Object[] methodName = new Object[1];
                    decodeChars(methodNameLength, methodNameChars, methodNameOffset, methodName);
                    currentValue = ((Long) valueClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception ex) {
                    throw new RuntimeException();
                }
                Long boxedValue = currentValue;
                Class stampClass = (Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0, 0) + 77,
                        (char) TextUtils.getOffsetAfter("", 0), 8 - (ViewConfiguration.getTapTimeout() >> 16));
                byte[] stampKeys = keyBytes;
                byte stampKey = (byte) -stampKeys[10];
                stampClass.getField(decryptString(stampKey, (byte) (stampKey & 0xd), (byte) stampKeys[17])).set(null, boxedValue);
            }
            int expected = ((int[]) checkValues[1])[0];
            int actual = ((int[]) checkValues[0])[0];
            // A mismatch ends in a deliberate crash.
            if (actual != expected) {
                new ArrayList<>().add((String) checkValues[2]);
                int[] values = new int[actual];
                int last = actual - 1;
                values[last] = 1;
                Toast.makeText(null, values[actual * last % 2 - 1], 1).show();
            }
            U initialValue;
            try {
                initialValue = ObjectHelper.requireNonNull(supplier.call(), "The initialSupplier returned a null value");
            } catch (Throwable ex) {
                EmptyDisposable.error(ex, observer);
                return;
            }

            source.subscribe(new ResultObserver<T, U>(observer, initialValue, combiner));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static final class ResultObserver<T, U> implements Observer<T>, Disposable {
        private BiConsumer<? super U, ? super T> combiner;

        private U value;

        private Observer<? super U> downstream;

        ResultObserver(Observer<? super U> downstream, U initialValue, BiConsumer<? super U, ? super T> combiner) {
            this.downstream = downstream;
            this.combiner = combiner;
            this.value = initialValue;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            try {
                combiner.accept(value, t);
            } catch (Throwable e) {
                upstream.dispose();
                onError(e);
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }

            done = true;
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }

            done = true;
            downstream.onNext(value);
            downstream.onComplete();
        }

        private Disposable upstream;

        private boolean done;
    }

    /** Keys */
    public static final byte[] keyBytes = {};
    public static final int keyLength = 138;
    private static byte[]  altKeyBytes = {};

    public static final int altKeyOffset = 43;
    private static char[] charTable = {};

    private static char charKey = '\u693b';

    /**
     * Decodes keyStart characters of carr with the pair cipher over charTable
     * and stores the result in strings[0].
     */
    private static void decodeChars (int keyStart, char[] carr, byte keyOffset, Object [] strings) {

        CipherState cdta = new CipherState();

        char[] ctbl = charTable;
        if ( ctbl != null ) {
            int l = ctbl.length;
            char[] ctemp = new char[l];
            for (int i=0; i<l; i++) {
                ctemp[i] = (char)(ctbl[i] ^ 0x1A2E507D04F0693EL);
            }
            ctbl =  ctemp;
        }
        char ckey = (char)(charKey ^ 0x1A2E507D04F0693EL);
        char[] buffer = new char[keyStart];

        int len = buffer.length;
        int cctr = 0;

        // An odd trailing character is only shifted
        if ( len % 2 != 0 ) {
            buffer[len-1] = (char)(carr[len-1] - keyOffset);
            len--;
        }
        if ( len > 1 ) {

            cctr = 0;
            while ( cctr < len ) {

                cdta.first  = carr[cctr];
                cdta.second  = carr[cctr+1];

                if ( cdta.first == cdta.second ) {
                    buffer[cctr]   = (char)(cdta.first - keyOffset);
                    buffer[cctr+1] = (char)(cdta.second - keyOffset);
                } else {
                    cdta.firstRow = cdta.first / ckey;
                    cdta.firstColumn = cdta.first % ckey;
                    cdta.secondRow = cdta.second / ckey;
                    cdta.secondColumn = cdta.second % ckey;
                    if ( cdta.firstColumn == cdta.secondColumn ) {
                        cdta.firstRow = (cdta.firstRow+ckey-1)%ckey;
                        cdta.secondRow = (cdta.secondRow+ckey-1)%ckey;
                        buffer[cctr]   = ctbl[(cdta.firstRow*ckey)+cdta.firstColumn];
                        buffer[cctr+1] = ctbl[(cdta.secondRow*ckey)+cdta.secondColumn];

                    } else if ( cdta.firstRow == cdta.secondRow ) {
                        cdta.firstColumn = (cdta.firstColumn+ckey-1)%ckey;
                        cdta.secondColumn = (cdta.secondColumn+ckey-1)%ckey;
                        buffer[cctr]   = ctbl[(cdta.firstRow*ckey)+cdta.firstColumn];
                        buffer[cctr+1] = ctbl[(cdta.secondRow*ckey)+cdta.secondColumn];
                    } else {
                        buffer[cctr]   = ctbl[(cdta.firstRow*ckey)+cdta.secondColumn];
                        buffer[cctr+1] = ctbl[(cdta.secondRow*ckey)+cdta.firstColumn];
                    }
                }
                cctr+=2;

            }
        }

        cctr = 0;
        while ( cctr < buffer.length ) {

            buffer[cctr] = (char)(buffer[cctr++] ^ 0X359A);

        }
        strings[0]= new String(buffer);

    }

    // Builds a string from a running sum over keyBytes
    private static String decryptString(short initKey, byte ascii, short base)
    {
        byte[] keys = keyBytes;
        int count = 33 - (ascii);
        int xid = 73 - base * 8;
        int keyOffsetC = initKey + 4;
        byte[] arrB = new byte[count];
        int j = count - 1;
        int i;
        if ( keys == null ) {
            i = 0;
            xid = keyOffsetC + xid + 2;
        } else {
            i = 0;
        }
        while (true) {
            keyOffsetC++;
            arrB[i] = (byte) xid;
            int next = i + 1;
            if (i == j) {
                return new String(arrB,0);
            }
            byte key = keys[keyOffsetC];
            i = next;
            xid = xid + key + 2;
        }
    }

    // Builds a string from a running sum over altKeyBytes
    private static void decodeBytes(byte initKey, short count, short len, Object [] strings)
    {
        int l = 16 - (len * 3);
        int xid = 106 - count;
        int keyOffsetC = 19 - (initKey*15);
        byte[] keys = altKeyBytes;
        byte[] arrB = new byte[l];
        decoded: {
            int i;
            int key;
            if ( keys == null ) {
                i = 0;
                key = keyOffsetC;
            } else {
                int pos = 0;
                i = pos + 1;
                arrB[pos] = (byte) xid;
                if (i == l) {
                    break decoded;
                }
                key = keys[keyOffsetC];
            }
            while (true) {
                keyOffsetC++;
                xid = xid + key + 2;
                int pos = i;
                i = pos + 1;
                arrB[pos] = (byte) xid;
                if (i == l) {
                    break;
                }
                key = keys[keyOffsetC];
            }
        }

        strings[0] = new String(arrB,0);

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
