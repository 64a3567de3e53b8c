/*
 * Stand-in for CameraX's preview transformation (camera-view's PreviewTransformation, not served),
 * under the tree's name o.ViewTransformer: fits a preview view into a layout of the given size and
 * layout direction.
 */
package o;

import android.util.Size;
import android.view.View;

public interface ViewTransformer {
    void transform(Size layoutSize, int layoutDirection, View preview);
}
