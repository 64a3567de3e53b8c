/*
 * Groups inspector configuration builders under a color-picker type without adding members.
 */
package app;

public interface ColorPickerMarker extends InspectorConfiguration.Builder {
}
