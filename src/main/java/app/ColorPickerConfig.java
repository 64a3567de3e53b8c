package app;

/**
 * Joins the style, color-picker, appearance, border, size, layer and default line-end builders
 * into one type.
 */
public interface ColorPickerConfig extends StyleConfiguration.Builder, ColorPickerMarker, AppearanceBuilder, BorderConfiguration.Builder, SizeConfiguration.Builder, LayerBuilder, LineEndsProvider.DefaultLineEndsSetter {
}
