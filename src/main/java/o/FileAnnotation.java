package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.a9;
import com.pspdfkit.internal.c1;
import com.pspdfkit.internal.q1;

public class FileAnnotation extends Annotation {
    private c1 annotationResource;

    @Override
    public final boolean isFileBased() {
        return true;
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.FILE;
    }

    @Override
    public final boolean isResizable() {
        return false;
    }

    public final AnnotationResource getAnnotationResource() {
        a9 resource;
        synchronized (this) {
            c1 holder = this.annotationResource;
            resource = holder != null ? holder.i() : null;
        }
        return resource;
    }

    public FileAnnotation(q1 annotationData, boolean z, String str) {
        super(annotationData, z);
        if (str != null) {
            this.annotationResource = new c1(this, str);
            this.annotation.setAnnotationResource(this.annotationResource);
        }
    }

    @Override
    public final void onBoundingBoxChanged(RectF rectF, RectF rectF2) {
    }
}
