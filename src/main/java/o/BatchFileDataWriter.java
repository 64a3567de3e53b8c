package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.honda.hondaevents.R;
import com.pspdfkit.internal.l6;
import com.pspdfkit.internal.ye;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class BatchFileDataWriter extends ContextualToolbar<DocumentEditingController> implements DocumentEditingController.PageSelectionListener {
    private static final int[] TOOLBAR_ATTRS = ToolbarStyleables.DocumentEditingToolbar.attrs;
    private static final int DEFAULT_STYLE_ATTR = 2130969542;
    public DocumentEditingController controller;
    private int undoIconRes;
    private int duplicateIconRes;
    private int doneIconRes;
    private int activatedIconColor;
    private int exportIconRes;
    private int iconColor;
    private int deleteIconRes;
    private int moreIconRes;
    private int importIconRes;
    private int redoIconRes;
    private int rotateIconRes;

    private void init(Context context) {
        setId(R.id.pspdf__document_editing_toolbar);
        TypedArray read = context.getTheme().obtainStyledAttributes(null, TOOLBAR_ATTRS, DEFAULT_STYLE_ATTR, 0);
        this.iconColor = read.getColor(3, getDefaultIconColor());
        this.activatedIconColor = read.getColor(4, getDefaultActivatedIconColor());
        this.undoIconRes = read.getResourceId(10, R.drawable.pspdf__ic_undo);
        this.redoIconRes = read.getResourceId(7, R.drawable.pspdf__ic_redo);
        this.rotateIconRes = read.getResourceId(9, R.drawable.pspdf__ic_rotate_page);
        this.deleteIconRes = read.getResourceId(8, R.drawable.pspdf__ic_delete);
        this.exportIconRes = read.getResourceId(2, R.drawable.pspdf__ic_export_pages);
        this.importIconRes = read.getResourceId(5, R.drawable.pspdf__ic_import_document);
        this.duplicateIconRes = read.getResourceId(1, R.drawable.pspdf__ic_duplicate_page);
        this.moreIconRes = read.getResourceId(6, R.drawable.pspdf__ic_more_horizontal);
        this.doneIconRes = read.getResourceId(0, R.drawable.pspdf__ic_done);
        read.recycle();
        this.closeItem.setIconColor(this.iconColor);
        this.closeItem.setIcon(ye.a(context, R.drawable.pspdf__ic_arrow_back));
        applyIconColor(this.iconColor);
        setDraggable(true);
        ToolbarCoordinatorLayout.LayoutParams.Position position = l6.a(getContext(), 540) ? ToolbarCoordinatorLayout.LayoutParams.Position.LEFT : ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
        setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(ToolbarPreferences.get(getContext()).restorePosition(this, position), EnumSet.allOf(ToolbarCoordinatorLayout.LayoutParams.Position.class)));
        setUseBackButtonForCloseWhenHorizontal(false);
        setMenuItemGroupingRule(new ToolbarItemLimiter(context));
        setMenuItems(createMenuItems());
    }

    private List<ContextualToolbarMenuItem> createMenuItems() {
        try {
            // Integrity check: compares two values obtained through reflection and crashes on a mismatch.
            integrityCheck: {
                Object[] checkValues;
                loadValues: {
                    useCache: {
                        try {
                            Class holder = (Class) ReflectionClasses.load(77 - View.combineMeasuredStates(0, 0),
                                    (char) KeyEvent.keyCodeFromString(""), View.resolveSizeAndState(0, 0, 0) + 8);
                            byte seed = (byte) encodedBytes[32];
                            long lastCheck = holder.getField(decodeName(seed, (byte) seed, (byte) -encodedBytes[25])).getLong(null);
                            if (lastCheck == -1L) {
                                break useCache;
                            }
                            int classLength = MotionEvent.axisFromString("") + 23;
                            char[] encryptedClass = {};
                            Object[] decodedClass = new Object[1];
                            decryptString(classLength, encryptedClass, decodedClass);
                            Class<?> clockClass = Class.forName((String) decodedClass[0]);
                            int methodLength = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char[] encryptedMethod = {};
                            Object[] decodedMethod = new Object[1];
                            decryptString(methodLength, encryptedMethod, decodedMethod);
                            if (lastCheck + 1945L < ((Long) clockClass.getDeclaredMethod((String) decodedMethod[0]).invoke(null)).longValue()) {
                                break useCache;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class holder = (Class) ReflectionClasses.load(77 - ExpandableListView.getPackedPositionType(0L),
                                (char) Color.blue(0), (ViewConfiguration.getPressedStateDuration() >> 16) + 8);
                        byte[] source = encodedBytes;
                        byte seed = (byte) -source[25];
                        checkValues = (Object[]) holder.getField(decodeName(seed, (byte) seed, (byte) source[32])).get(null);
                        break loadValues;
                    }
                    int classLength = View.MeasureSpec.getSize(0) + 26;
                    char[] encryptedClass = {};
                    Object[] decodedClass = new Object[1];
                    decryptString(classLength, encryptedClass, decodedClass);
                    Class<?> appClass = Class.forName((String) decodedClass[0]);
                    int methodLength = 18 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char[] encryptedMethod = {};
                    Object[] decodedMethod = new Object[1];
                    decryptString(methodLength, encryptedMethod, decodedMethod);
                    Context appContext = (Context) appClass.getMethod((String) decodedMethod[0]).invoke(null, (Object[]) null);
                    if (appContext != null) {
                        appContext = appContext.getApplicationContext();
                    }
                    if (appContext == null) {
                        break integrityCheck;
                    }
                    int checkValue;
                    try {
                        Object[] arguments = {this};
                        byte first = (byte) (decodeTable[5] - 1);
                        byte second = (byte) decodeTable[5];
                        Object[] decodedName = new Object[1];
                        decodeBytes(first, second, (byte) (second - 1), decodedName);
                        Class<?> checkerClass = Class.forName((String) decodedName[0]);
                        byte third = (byte) (decodeTable[5] - 1);
                        byte fourth = (byte) decodeTable[5];
                        Object[] decodedMethodName = new Object[1];
                        decodeBytes(third, (byte) third, fourth, decodedMethodName);
                        checkValue = (Integer) checkerClass.getMethod((String) decodedMethodName[0], Object.class).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = checkValue;
                        arguments[0] = appContext;
                        int holderIndex = TextUtils.indexOf("", '0', 0) + 78;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class holder = (Class) ReflectionClasses.load(holderIndex,
                                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                                KeyEvent.getDeadChar(0, 0) + 8);
                        byte seed = (byte) -encodedBytes[25];
                        checkValues = (Object[]) holder.getMethod(decodeName(seed, (byte) seed, (byte) encodedBytes[32]), Context.class, int.class)
                                .invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class holder = (Class) ReflectionClasses.load(78
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1),
                            8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    byte[] source = encodedBytes;
                    byte seed = (byte) -source[25];
                    holder.getField(decodeName(seed, (byte) seed, (byte) source[32])).set(null, checkValues);
                    long now;
                    try {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int clockClassLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 23;
                        char[] encryptedClock = {};
                        Object[] decodedClock = new Object[1];
                        decryptString(clockClassLength, encryptedClock, decodedClock);
                        Class<?> clockClass = Class.forName((String) decodedClock[0]);
                        int clockMethodLength = -16777201 - Color.rgb(0, 0, 0);
                        char[] encryptedClockMethod = {};
                        Object[] decodedClockMethod = new Object[1];
                        decryptString(clockMethodLength, encryptedClockMethod, decodedClockMethod);
                        now = ((Long) clockClass.getDeclaredMethod((String) decodedClockMethod[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Class timeHolder = (Class) ReflectionClasses.load((groupPosition < 0L ? -1
                            : groupPosition == 0L ? 0 : 1) + 77, (char) Gravity.getAbsoluteGravity(0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8);
                    byte[] timeSource = encodedBytes;
                    byte timeSeed = (byte) timeSource[32];
                    timeHolder.getField(decodeName(timeSeed, (byte) timeSeed, (byte) -timeSource[25])).set(null, timestamp);
                }
                int expected = ((int[]) checkValues[1])[0];
                int actual = ((int[]) checkValues[0])[0];
                if (actual != expected) {
                    new ChecksumMismatch(actual, expected, 4);
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                }
            }
            Context context = getContext();
            ArrayList<ContextualToolbarMenuItem> arrayList = new ArrayList<>();
            Drawable rotateIcon = ye.a(context, this.rotateIconRes);
            String rotateTitle = ye.a(context, 2132017725, null);
            int color = this.iconColor;
            int activatedColor = this.activatedIconColor;
            ContextualToolbarMenuItem.Position position = ContextualToolbarMenuItem.Position.START;
            arrayList.add(ContextualToolbarMenuItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_item_rotate_pages, rotateIcon, rotateTitle, color, activatedColor, position, false));
            arrayList.add(ContextualToolbarMenuItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_item_duplicate_pages, ye.a(context, this.duplicateIconRes), ye.a(context, 2132017579, null), this.iconColor, this.activatedIconColor, position, false));
            arrayList.add(ContextualToolbarMenuItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_item_remove_pages, ye.a(context, this.deleteIconRes), ye.a(context, 2132017522, null), this.iconColor, this.activatedIconColor, position, false));
            arrayList.add(ContextualToolbarMenuItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_item_done, ye.a(context, this.doneIconRes), ye.a(context, 2132017727, null), this.iconColor, this.activatedIconColor, ContextualToolbarMenuItem.Position.END, false));
            ContextualToolbarMenuItem undoItem = ContextualToolbarMenuItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_item_undo, ye.a(context, this.undoIconRes), ye.a(context, 2132017788, null), this.iconColor, this.activatedIconColor, position, false);
            undoItem.setEnabled(this.controller != null && this.controller.isUndoEnabled());
            arrayList.add(undoItem);
            ContextualToolbarMenuItem redoItem = ContextualToolbarMenuItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_item_redo, ye.a(context, this.redoIconRes), ye.a(context, 2132017714, null), this.iconColor, this.activatedIconColor, position, false);
            redoItem.setEnabled((this.controller == null || !this.controller.isRedoEnabled()) ? false : true);
            arrayList.add(redoItem);
            ContextualToolbarMenuItem moreItem = ContextualToolbarMenuItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_group_more, ye.a(context, this.moreIconRes), ye.a(context, 2132017638, null), this.iconColor, this.activatedIconColor, position, false);
            arrayList.add(ContextualToolbarMenuItem.RemoteActionCompatParcelizer(R.id.pspdf__document_editing_toolbar_group_more, position, false, new ArrayList(), moreItem));
            arrayList.add(ContextualToolbarMenuItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_item_export_pages, ye.a(context, this.exportIconRes), ye.a(context, 2132017608, null), this.iconColor, this.activatedIconColor, position, false));
            arrayList.add(ContextualToolbarMenuItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_item_import_document, ye.a(context, this.importIconRes), ye.a(context, 2132017623, null), this.iconColor, this.activatedIconColor, position, false));
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean isControllerAttached() {
        return this.controller != null;
    }

    @Override
    protected final void onItemClicked(ContextualToolbarMenuItem contextualToolbarMenuItem) {
        if (this.controller != null) {
            int id = contextualToolbarMenuItem.getId();
            if (contextualToolbarMenuItem == this.closeItem) {
                this.controller.exitActiveMode();
            } else if (id == R.id.pspdf__document_editing_toolbar_item_remove_pages) {
                this.controller.removeSelectedPages();
            } else if (id == R.id.pspdf__document_editing_toolbar_item_undo) {
                this.controller.undo();
            } else if (id == R.id.pspdf__document_editing_toolbar_item_redo) {
                this.controller.redo();
            } else if (id == R.id.pspdf__document_editing_toolbar_item_export_pages) {
                this.controller.exportSelectedPages(getContext());
            } else if (id == R.id.pspdf__document_editing_toolbar_item_import_document) {
                this.controller.importDocument(getContext());
            } else if (id == R.id.pspdf__document_editing_toolbar_item_done) {
                this.controller.performSaving(getContext(), contextualToolbarMenuItem);
            } else if (id == R.id.pspdf__document_editing_toolbar_item_rotate_pages) {
                this.controller.rotateSelectedPages();
            } else if (id == R.id.pspdf__document_editing_toolbar_item_duplicate_pages) {
                this.controller.duplicateSelectedPages();
            }
            updateMenuItemStates();
        }
    }

    public final void updateMenuItemStates() {
        if (this.controller == null) {
            return;
        }
        boolean z = !this.controller.getSelectedPages().isEmpty();
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_duplicate_pages, z);
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_rotate_pages, z);
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_export_pages, z);
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_remove_pages, z);
        setItemVisibility(R.id.pspdf__document_editing_toolbar_item_export_pages, this.controller.isExportEnabled() ? 0 : 8);
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_undo, this.controller.isUndoEnabled());
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_redo, this.controller.isRedoEnabled());
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_done, this.controller.isUndoEnabled() && !this.controller.isDocumentEmpty());
    }

    @Override
    public void onDocumentEditingPageSelectionChanged(DocumentEditingController editingController) {
        updateMenuItemStates();
    }

    public BatchFileDataWriter(Context context) {
        super(context);
        init(context);
    }

    public BatchFileDataWriter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BatchFileDataWriter(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public static final byte[] encodedBytes = new byte[]{};
    public static final int encodedLength = 204;
    private static byte[] decodeTable = {};
    public static final int CHECK_SEED = 110;
    private static char keyPart1;
    private static char keyPart3;
    private static char keyPart2;
    private static char keyPart0;

    static {
        initKeys();
    }

    // Decrypts pairs of characters with a 16-round block cipher and stores the first length characters.
    private static void decryptString(int length, char[] encrypted, Object[] result) {
        DecodeState state = new DecodeState();
        char[] decrypted = new char[encrypted.length];
        state.index = 0;
        char[] block = new char[2];
        while (state.index < encrypted.length) {
            block[0] = encrypted[state.index];
            block[1] = encrypted[state.index + 1];
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                block[1] -= block[0] + sum ^ (block[0] << 4) + (char) (int) (keyPart0 ^ 0x1059d5a76eef6d95L)
                        ^ (block[0] >>> 5) + (char) (int) (keyPart1 ^ 0x1059d5a76eef6d95L);
                block[0] -= block[1] + sum
                        ^ (block[1] << 4) + (char) (int) (keyPart2 ^ 0x1059d5a76eef6d95L)
                        ^ (block[1] >>> 5) + (char) (int) (keyPart3 ^ 0x1059d5a76eef6d95L);
                sum -= 40503;
            }
            decrypted[state.index] = block[0];
            decrypted[state.index + 1] = block[1];
            state.index += 2;
        }
        result[0] = new String(decrypted, 0, length);
    }

    // Rebuilds a name from the running differences stored in encodedBytes.
    private static String decodeName(int lengthSeed, byte startSeed, byte offsetSeed) {
        int index = 8 - offsetSeed * 4;
        byte[] source = encodedBytes;
        int length = lengthSeed * 26 + 5;
        int start = 119 - startSeed * 54;
        byte[] decoded = new byte[length];
        int value = length - 1;
        decode: {
            int lastIndex;
            int step;
            int position;
            if (source == null) {
                lastIndex = value;
                step = index;
                position = 0;
            } else {
                int current = 0;
                decoded[current] = (byte) start;
                position = current + 1;
                if (current == value) {
                    break decode;
                }
                step = source[index];
                lastIndex = value;
                value = start;
            }
            while (true) {
                index++;
                int current = position;
                value = value + -step + 2;
                decoded[current] = (byte) value;
                position = current + 1;
                if (current == lastIndex) {
                    break;
                }
                step = source[index];
            }
        }
        return new String(decoded, 0);
    }

    // Rebuilds a name from the running differences stored in decodeTable.
    private static void decodeBytes(int lengthSeed, byte indexSeed, short valueSeed, Object[] result) {
        int value = 106 - valueSeed;
        int index = indexSeed * 15 + 4;
        byte[] table = BatchFileDataWriter.decodeTable;
        int length = lengthSeed * 3 + 16;
        byte[] decoded = new byte[length];
        int position = -1;
        int lastIndex = length - 1;
        if (table == null) {
            int next = index;
            next++;
            value = index - value + 2;
            index = next;
        }
        while (true) {
            position++;
            decoded[position] = (byte) value;
            if (position == lastIndex) {
                result[0] = new String(decoded, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = value - delta + 2;
        }
    }

    static void initKeys() {
        keyPart3 = '\ube07';
        keyPart1 = '\u7197';
        keyPart2 = '\u54fc';
        keyPart0 = '\u84e7';
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
