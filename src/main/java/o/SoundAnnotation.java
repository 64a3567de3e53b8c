/*
 * Sound annotation of type SOUND: it refuses rotation and resizing and ignores bounding-box
 * changes. New annotations get a page, a copied box and the Speaker icon. Ones built on a native
 * instance attach an audio resource only when a URI or AudioSource is given. setAudioSource swaps
 * or removes the resource under the object's lock, and getAudioData reads bytes from whatever
 * resource is attached.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;
import com.pspdfkit.internal.z;
import com.pspdfkit.utils.PdfLog;

import java.io.IOException;

public class SoundAnnotation extends Annotation {
    public z audioResource;

    @Override
    public final AnnotationType getType() {
        return AnnotationType.SOUND;
    }

    @Override
    public final boolean canRotate() {
        return false;
    }

    @Override
    public final boolean isResizable() {
        return false;
    }

    @Override
    public final void onBoundingBoxChanged(RectF oldBoundingBox, RectF newBoundingBox) {
    }

    public SoundAnnotation(int pageIndex, RectF newBoundingBox) {
        super(pageIndex);
        ik.a(newBoundingBox, "boundingBox");
        ik.a(newBoundingBox, "newBoundingBox");
        // Passing a copy keeps later changes to the caller's RectF out of the annotation.
        this.properties.a(9, new RectF(newBoundingBox));
        ik.a("Speaker", "Speaker", "Annotation icon name must not be null.");
        this.properties.a(4000, "Speaker");
    }

    public SoundAnnotation(q1 nativeInstance, boolean owner, String uri) {
        super(nativeInstance, owner);
        if (uri != null) {
            this.audioResource = new z(this, uri);
            this.annotation.setAnnotationResource(this.audioResource);
        }
    }

    public SoundAnnotation(q1 nativeInstance, AudioSource audioSource) {
        // This constructor always passes true for owner.
        super(nativeInstance, true);
        if (audioSource != null) {
            this.audioResource = new z(this, audioSource);
            this.annotation.setAnnotationResource(this.audioResource);
        }
    }

    public final void setAudioSource(AudioSource audioSource) {
        synchronized (this) {
            if (audioSource == null) {
                this.audioResource = null;
                this.annotation.setAnnotationResource(null);
            } else {
                this.audioResource = new z(this, audioSource);
                this.annotation.setAnnotationResource(this.audioResource);
                // Only a source with a URI updates the contents; a source without one leaves the
                // earlier contents in place.
                if (audioSource.uri != null) {
                    setContents(audioSource.uri);
                }
            }
        }
    }

    public final byte[] getAudioData() {
        byte[] data = null;
        // Returns null when no resource is attached, when its j() check fails, or when reading
        // throws; the IOException is logged, not rethrown.
        if (this.audioResource != null && this.audioResource.j()) {
            try {
                data = this.audioResource.i();
            } catch (IOException e) {
                PdfLog.e("PSPDFKit.Annotations", e, "Can't retrieve audio data.");
            }
        }
        return data;
    }
}
