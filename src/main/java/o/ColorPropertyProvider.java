/*
 * Adds color settings to a property provider: default color, available palette, and custom-picker
 * toggle.
 */
package o;

import java.util.List;

public interface ColorPropertyProvider extends PropertyProvider {

    public interface Builder<T> extends PropertyProvider.Builder<T> {
        T setDefaultColor(int color);
    }

    boolean customColorPickerEnabled();

    List<Integer> getAvailableColors();

    int getDefaultColor();
}
