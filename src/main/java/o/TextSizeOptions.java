/*
 * Supplies a view's default, minimum and maximum text sizes.
 */
package o;

public interface TextSizeOptions extends ViewOptions {
    float getDefaultTextSize();

    float getMinTextSize();

    float getMaxTextSize();
}
