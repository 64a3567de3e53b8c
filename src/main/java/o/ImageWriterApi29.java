/*
 * Creates an ImageWriter with a chosen format by calling the three-argument
 * ImageWriter.newInstance directly.
 */
package o;

import android.media.ImageWriter;
import android.view.Surface;

final class ImageWriterApi29 {
    static ImageWriter create(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
