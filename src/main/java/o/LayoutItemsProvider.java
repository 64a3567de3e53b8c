/*
 * Picks one of AnnotationEditingItems' shared lists by layout number and returns that same list
 * object, not a copy.
 */
package o;

import android.content.Context;

import java.util.List;

public final class LayoutItemsProvider extends LayoutItemLimiter {


    public LayoutItemsProvider(Context context) {
        super(context);
    }

    @Override
    public final List<ToolbarItemEntry> itemsForLayout(int layout, int placement) {
        // Layouts 7 and 8 both get layout7. Any other unmatched value, including values below 4,
        // gets the eleven-entry layout9.
        switch (layout) {
            case 4:
                return AnnotationEditingItems.layout4;
            case 5:
                return AnnotationEditingItems.layout5;
            case 6:
                return AnnotationEditingItems.layout6;
            case 7:
            case 8:
                return AnnotationEditingItems.layout7;
            default:
                return AnnotationEditingItems.layout9;
        }
    }

}
