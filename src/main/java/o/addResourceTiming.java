package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class addResourceTiming extends EditTextBase
{
    private int lastCount, cachedLineCount;
    private sendWebViewEvent state;
    private AdvancedRumMonitor monitor;

    public addResourceTiming(Context context, AttributeSet attr) {
        super(context, attr);

        requestFocus();

        this.monitor = new AdvancedRumMonitor();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        EditorAttacher.attach(getContext(), this);
    }

    public void setText(String s) {
        this.state = new sendWebViewEvent(s);

        CharSequence punct = this.state.read.get(0);

        int ms = (punct != null) ? 0 : getSelectionStart();
        int me = (punct != null) ? 0 : getSelectionEnd();

        setText(punct != null ? punct : getEditableText());
        int pos = 0;
        if (ms >= 0 && ms <= 0) {
            pos = ms;
        }
        if (pos >= 0 && pos <= length()) {
            if (me != ms) {
                setSelection(ms, me);
            } else {
                setSelection(pos);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (this.state != null && (this.cachedLineCount != getLineCount() || this.lastCount != this.state.write[0])) {

                this.lastCount = this.state.write[0];

                this.cachedLineCount = getLineCount();

                int punctLines = this.state.write[0];
                int count = this.cachedLineCount;

                Layout lineLayout = getLayout();

                String temp = getText().toString();

                // Loads the cached counter pair via reflection; it is rebuilt when missing or older than 2048.
                check:
                {
                    Object[] running;
                    loaded:
                    {
                        refresh:
                        {
                            try {
                                Class registry = (Class) startWork.read(85 - Color.argb(0, 0, 0, 0), (char) KeyEvent.normalizeMetaState(0), TextUtils.indexOf("", "") + 18);
                                byte first = (byte) (keyBytes[6] + 1);
                                byte second = (byte) -keyBytes[6];
                                long fieldValue = registry.getField(decodeKeyString(first, second, second)).getLong(null);
                                if (fieldValue == -1L) {
                                    break refresh;
                                }
                                Object[] clockName = new Object[1];
                                AdvancedRumMonitor.decodeString((ViewConfiguration.getTapTimeout() >> 16) + 22, new char[]{}, clockName);
                                Class<?> clock = Class.forName((String) clockName[0]);
                                Object[] timeMethodName = new Object[1];
                                AdvancedRumMonitor.decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 15, new char[]{}, timeMethodName);
                                if (fieldValue + 2048L < ((Long) clock.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                                    break refresh;
                                }
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                            Class registry = (Class) startWork.read(84 - TextUtils.lastIndexOf("", '0', 0, 0), (char) TextUtils.indexOf("", "", 0), Color.red(0) + 18);
                            byte first = (byte) -keyBytes[6];
                            byte second = (byte) (first - 1);
                            running = (Object[]) registry.getField(decodeKeyString(first, second, second)).get(null);
                            break loaded;
                        }
                        Object[] holderName = new Object[1];
                        AdvancedRumMonitor.decodeString(TextUtils.getOffsetAfter("", 0) + 26, new char[]{}, holderName);
                        Class<?> contextHolder = Class.forName((String) holderName[0]);
                        Object[] contextMethodName = new Object[1];
                        AdvancedRumMonitor.decodeString(18 - TextUtils.getOffsetBefore("", 0), new char[]{}, contextMethodName);
                        Context context = (Context) contextHolder.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                        if (context != null) {
                            context = context.getApplicationContext();
                        }
                        if (context == null) {
                            break check;
                        }
                        try {
                            Object[] args = {context, punctLines, 4};
                            byte first = (byte) -dataBytes[56];
                            byte second = (byte) dataBytes[24];
                            Class<?> counterClass = Class.forName(decodeDataString(first, second, second));
                            byte third = (byte) dataBytes[24];
                            byte fourth = (byte) -dataBytes[56];
                            String counterMethodName = decodeDataString(third, fourth, fourth);
                            Object[] typeName = new Object[1];
                            AdvancedRumMonitor.decodeTypeName(typeName);
                            Class<?>[] parameterTypes = {Class.forName((String) typeName[0]), int.class, int.class};
                            running = (Object[]) counterClass.getMethod(counterMethodName, parameterTypes).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        float origin = PointF.length(0.0F, 0.0F);
                        Class cacheHolder = (Class) startWork.read(85 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                                (ViewConfiguration.getTouchSlop() >> 8) + 18);
                        byte first = (byte) -keyBytes[6];
                        byte second = (byte) (first - 1);
                        cacheHolder.getField(decodeKeyString(first, second, second)).set(null, running);
                        long timestamp;
                        try {
                            Object[] clockName = new Object[1];
                            AdvancedRumMonitor.decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22, new char[]{}, clockName);
                            Class<?> clock = Class.forName((String) clockName[0]);
                            Object[] timeMethodName = new Object[1];
                            AdvancedRumMonitor.decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15, new char[]{}, timeMethodName);
                            timestamp = ((Long) clock.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Long boxedTimestamp = timestamp;
                        Class timeHolder = (Class) startWork.read((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 85,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18);
                        byte third = (byte) (keyBytes[6] + 1);
                        byte fourth = (byte) -keyBytes[6];
                        timeHolder.getField(decodeKeyString(third, fourth, fourth)).set(null, boxedTimestamp);
                    }

                    int[] presetData = (int[]) running[1];
                    int presetCount = presetData[0];
                    int[] activeData = (int[]) running[0];
                    int activeCount = activeData[0];

                    if (activeCount != presetCount) {
                        List<Object> workers = new ArrayList<>();
                        Object firstWorker;
                        try {
                            Object[] args = {running};
                            firstWorker = ((Class) startWork.read(TextUtils.indexOf("", "", 0) + 1227,
                                    (char) TextUtils.indexOf("", "", 0, 0),
                                    48 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("write", Object[].class).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        workers.add(firstWorker);
                        Object secondWorker;
                        try {
                            Object[] args = {running};
                            secondWorker = ((Class) startWork.read(1226 - android.os.Process.getGidForName(""),
                                    (char) TextUtils.indexOf("", ""), View.resolveSizeAndState(0, 0, 0) + 48))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        workers.add(secondWorker);
                        Toast.makeText(null, activeCount + ((Integer) null).intValue(), Toast.LENGTH_LONG).show();
                    }
                }

                boolean[] lineIsParagraph = new boolean[count];
                this.monitor.paragraphStarts = new boolean[count];
                this.monitor.lineNumbers = new int[count];

                if (!TextUtils.isEmpty(temp)) {
                    for (int lineIndex = 0; lineIndex < count; ++lineIndex) {
                        int lineEnd = temp.charAt(lineLayout.getLineEnd(lineIndex) - 1);
                        lineIsParagraph[lineIndex] = (lineEnd == 10);

                        if (lineIsParagraph[lineIndex]) {
                            int referLineIndex;
                            for (referLineIndex = lineIndex - 1; referLineIndex >= 0 && !lineIsParagraph[referLineIndex]; --referLineIndex) ;

                            this.monitor.paragraphStarts[referLineIndex + 1] = true;
                        }
                    }
                    this.monitor.paragraphStarts[count - 1] = true;


                    int temPunctLines = punctLines;
                    for (int index = 0; index < this.monitor.paragraphStarts.length; ++index) {
                        if (this.monitor.paragraphStarts[index]) {
                            ++temPunctLines;
                        }

                        this.monitor.lineNumbers[index] = temPunctLines;
                    }
                } else {
                    this.monitor.paragraphStarts[0] = false;
                    this.monitor.lineNumbers[0] = 1;
                }
            }

            super.onDraw(canvas);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);
    }

    public static final byte[] keyBytes = new byte[]{};
    public static final int keyOffset = 188;

    private static String decodeKeyString(short valueSeed, int lengthSeed, short indexSeed) {
        int index = 23 - (indexSeed * 19);
        int length = 5 + (lengthSeed * 15);
        int value = 73 + (valueSeed * 46);
        byte[] source = keyBytes;
        byte[] out = new byte[length];
        int pos = -1;
        int last = length - 1;
        if (source == null) {
            value += index;
            index++;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            value += source[index];
            index++;
        }
    }

    public static final byte[] dataBytes = new byte[]{};
    public static final int dataOffset = 155;

    private static String decodeDataString(byte lengthSeed, byte indexSeed, short valueSeed) {
        byte[] source = dataBytes;
        int length = 5 + (lengthSeed * 48);
        int index = 4 + (indexSeed * 52);
        int value = 111 + (valueSeed * 8);
        byte[] out = new byte[length];
        if (source == null) {
            int shifted = value + index;
            index++;
            value = shifted - 4;
        }
        int pos = 0;
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            value = value + delta - 4;
            pos = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
