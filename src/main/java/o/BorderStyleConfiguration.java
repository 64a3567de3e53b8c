/*
 * Exposes a list of border style presets and which one is the default.
 */
package o;

import java.util.List;

public interface BorderStyleConfiguration extends PropertyConfiguration {
    List<BorderStylePreset> getBorderStylePresets();

    BorderStylePreset getDefaultBorderStylePreset();

}
