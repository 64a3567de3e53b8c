/*
 * Declares whether a view may be resized horizontally and vertically.
 */
package o;

public interface ResizableOptions extends ViewOptions {
    boolean isHorizontalResizingEnabled();

    boolean isVerticalResizingEnabled();
}
