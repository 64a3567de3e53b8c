/*
 * Consumer that takes a content uri, looks up the file path stored for it and asks the media
 * scanner to scan that file.
 */
package app;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.util.Consumer;

public final class MediaScanNotifier implements Consumer<Object> {
    public final Context context;
    public final ContentOwner view;

    public MediaScanNotifier(ContentOwner view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        ContentOwner owner = this.view;
        Context context = this.context;
        Uri uri = (Uri) obj;
        // Uri.EMPTY skips the lookup, and with it the scan.
        if (!uri.equals(Uri.EMPTY)) {
            // Look up the file path behind the content uri.
            String path = ContentQueries.queryColumn(owner.contentSource.get(), uri, "_data");
            if (path != null) {
                // A null mime type array is passed along with the one path.
                MediaScannerConnection.scanFile(context, new String[]{path}, null, new ScanCallbacks.CompletionListener());
            }
        }
    }
}
