/*
 * Stand-in for PSPDFKit's internal side of an annotation (the decompiled copies' field internal; unnamed in the tree) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.internal.q1;
import com.pspdfkit.internal.rk;

import java.util.ArrayList;
import java.util.List;

public class AnnotationInternal {
    private final q1 properties;
    private List<rk> quadrilaterals;

    public AnnotationInternal(q1 properties) {
        this.properties = properties;
    }

    public q1 getProperties() {
        return properties;
    }

    /** Whether Instant comments hang on the annotation: PSPDFKit Instant is not served, so never. */
    public boolean hasInstantComments() {
        return false;
    }

    /** Readies the annotation's state for use as a copy: its properties are already its own. */
    public void prepareForCopy() {
    }

    /** The annotation's quadrilaterals (markup rectangles), or null when none were set. */
    public List<rk> getQuadrilaterals() {
        return quadrilaterals;
    }

    public void setQuadrilaterals(List<rk> quads) {
        quadrilaterals = new ArrayList<>(quads);
    }

    private com.pspdfkit.internal.y1 annotationResource;

    /** The file, sound or image the annotation carries, or null. */
    public com.pspdfkit.internal.y1 getAnnotationResource() {
        return annotationResource;
    }

    public void setAnnotationResource(com.pspdfkit.internal.y1 resource) {
        annotationResource = resource;
    }

    private final java.util.Map<String, String> additionalData = new java.util.HashMap<>();

    /** A value the annotation keeps beside its properties, or null. */
    public String getAdditionalData(String key) {
        return additionalData.get(key);
    }

    public void setAdditionalData(String key, String value, boolean notify) {
        additionalData.put(key, value);
    }

    /** Sets the points (property 103) without writing them to the document. */
    public void setPointsWithoutCoreSync(java.util.List<android.graphics.PointF> points) {
        properties.a(103, points);
    }

    /** Writes the properties to the document's annotation: without a PSPDFKit engine there is none to write to. */
    public void synchronizeToNativeObjectIfAttached() {
    }

    public void synchronizeToNativeObjectIfAttached(boolean updateBounds, boolean notify) {
    }

    private android.graphics.RectF contentSize;

    /** The size of the annotation's content (a stamp's image), or null when none was set. */
    public android.graphics.RectF getContentSize(android.graphics.RectF out) {
        if (contentSize == null) {
            return null;
        }
        android.graphics.RectF result = out != null ? out : new android.graphics.RectF();
        result.set(contentSize);
        return result;
    }

    public void setContentSize(android.graphics.RectF contentSize, boolean notify) {
        this.contentSize = new android.graphics.RectF(contentSize);
    }

    public void setRotation(int rotation) {
    }

    /** Fits the bounds to the content at the rotation: the annotation's box takes the content's size, scaled. */
    public void adjustBoundsForRotation(float scale) {
        android.graphics.RectF box = properties.a(9, android.graphics.RectF.class);
        if (box != null && contentSize != null) {
            box.right = box.left + Math.abs(contentSize.width()) * scale;
            box.bottom = box.top - Math.abs(contentSize.height()) * scale;
        }
    }
}
