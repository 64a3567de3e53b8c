/*
 * Supplies a MediaFormat and may fail with InvalidConfigException; DEFAULT_VALUE is -1.
 */
package o;

import android.media.MediaFormat;

import androidx.camera.video.internal.encoder.InvalidConfigException;

public interface FormatProvider {
    int DEFAULT_VALUE = getDefaultValue();

    static int getDefaultValue() {
        return -1;
    }

    MediaFormat getMediaFormat() throws InvalidConfigException;
}
