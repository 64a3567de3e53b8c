/*
 * Extends inspector configuration with fill color choices and a custom-picker switch.
 */
package app;

import java.util.List;

public interface ColorPickerOptions extends InspectorConfiguration {
    boolean customColorPickerEnabled();

    List<Integer> getAvailableFillColors();

    int getDefaultFillColor();
}
