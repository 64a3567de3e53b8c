/*
 * Stand-in for PSPDFKit's contract of an annotation that hears its bounds change (named o.BoundsChangeListener in
 * the tree, defined nowhere) (PSPDFKit SDK, not served here): the member o.StampAnnotation implements.
 */
package o;

import android.graphics.RectF;

public interface BoundsChangeListener {
    void onBoundingBoxChanged(RectF oldBounds, RectF newBounds);
}
