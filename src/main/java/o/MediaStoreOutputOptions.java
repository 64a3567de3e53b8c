/*
 * Wraps an Options value and forwards the file size limit, equality and hashing to it, so two
 * wrappers are equal exactly when their options are equal. toString shows the inner text under the
 * public name. Options supplies the content values, resolver and target URI.
 */
package o;

import androidx.camera.video.OutputOptions;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public final class MediaStoreOutputOptions extends OutputOptions {
    /**
     * Must be set before any method here is called, since each one dereferences it.
     */
    public Options options;

    @Override
    public final long getFileSizeLimit() {
        return this.options.getFileSizeLimit();
    }

    @Override
    public final String toString() {
        String optionsString = this.options.toString();
        // Show the inner options under the public class name
        return optionsString.replaceFirst("MediaStoreOutputOptionsInternal", "MediaStoreOutputOptions");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MediaStoreOutputOptions)) {
            return false;
        } else {
            MediaStoreOutputOptions that = (MediaStoreOutputOptions) o;
            return this.options.equals(that.options);
        }
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode();
    }

    static {
        new ContentValues();
    }

    /**
     * Its constructor is package-private, so subclasses can only be declared in this package.
     */
    public abstract static class Options {
        Options() {
        }

        abstract long getFileSizeLimit();

        public abstract ContentValues getContentValues();

        public abstract ContentResolver getContentResolver();

        public abstract Uri getUri();
    }
}
