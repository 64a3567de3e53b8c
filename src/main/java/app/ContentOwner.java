package app;

import android.content.ContentResolver;

import java.util.function.Supplier;

/**
 * The holder of saved media: where MediaScanNotifier gets the content resolver that knows a saved
 * item's file.
 */
public final class ContentOwner {
    public final Supplier<ContentResolver> contentSource;

    public ContentOwner(Supplier<ContentResolver> contentSource) {
        this.contentSource = contentSource;
    }
}
