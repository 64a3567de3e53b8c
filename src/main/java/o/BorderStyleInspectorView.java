/*
 * Builds a border style picker on the inspector base class a, turning each available preset into
 * an item with an ne preview drawable. The initially selected item is resolved before the
 * superclass is constructed. onItemPicked forwards a picked preset to the optional listener.
 */
package o;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.ne;
import com.pspdfkit.internal.pk;
import com.pspdfkit.internal.views.inspector.views.a;

import java.util.ArrayList;
import java.util.List;

/**
 * View representing a border style picker.
 */
public class BorderStyleInspectorView extends a {

    /**
     * Listener for border style changes.
     */
    public interface OnBorderStylePickedListener {
        /**
         * Called when the border style has been picked in the view.
         *
         * @param borderStyleInspectorView Border style picker view.
         * @param borderStyle              Newly picked border style.
         */
        void onBorderStylePicked(@NonNull BorderStyleInspectorView borderStyleInspectorView,
                                 @NonNull BorderStylePreset borderStyle);
    }

    /**
     * Null when no listener was passed; onItemPicked checks for that before calling.
     */
    private OnBorderStylePickedListener listener;

    public BorderStyleInspectorView(@NonNull Context context, @Nullable String title,
                                    @NonNull List<BorderStylePreset> availableBorderStyles, @NonNull BorderStylePreset selectedBorderStyle,
                                    @Nullable OnBorderStylePickedListener listener) {
        // Both helpers are static because they run as constructor arguments, before the superclass
        // exists and before the listener field is set.
        super(context, title, createItems(context, availableBorderStyles),
                findSelectedItem(availableBorderStyles, selectedBorderStyle));
        this.listener = listener;
    }

    /**
     * Chooses the list entry to mark as selected: first an equal preset, then one with the same
     * style and width, else the first entry; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private static BorderStylePreset findSelectedItem(@NonNull List<BorderStylePreset> availableBorderStyles,
                                                @NonNull BorderStylePreset selectedBorderStyle) {
        for (BorderStylePreset toTest : availableBorderStyles) {
            if (selectedBorderStyle.equals(toTest)) {
                return toTest;
            }
        }

        for (BorderStylePreset toTest : availableBorderStyles) {
            if (selectedBorderStyle.style == toTest.style &&
                    selectedBorderStyle.width == toTest.width) {
                return toTest;
            }
        }

        return availableBorderStyles.get(0);
    }

    private static List<a.b<BorderStylePreset>> createItems(@NonNull Context context,
                                                      @NonNull List<BorderStylePreset> availableBorderStyles) {
        List<a.b<BorderStylePreset>> items = new ArrayList<>();

        pk skin = pk.a(context);
        // One density-independent pixel converted to screen pixels and truncated by the cast, e.g.
        // density 2.75 gives 2.
        int thickness = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        // One skin color is shared by every preview drawable.
        int color = skin.a();
        for (BorderStylePreset borderStyle : availableBorderStyles) {
            ne drawable =
                    new ne(context, color, thickness, borderStyle, LineEndType.NONE,
                            LineEndType.NONE);
            // Each item pairs its preview with the preset itself, which onItemPicked later casts
            // back.
            items.add(new a.b<>(drawable, borderStyle));
        }

        return items;
    }

    @Override
    public void onItemPicked(@NonNull Object item) {
        // Items are built from BorderStylePreset values only, so this cast holds. The listener may be
        // null.
        BorderStylePreset borderStyle = (BorderStylePreset) item;
        if (listener != null) {
            listener.onBorderStylePicked(this, borderStyle);
        }
    }
}
