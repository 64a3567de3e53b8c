package app;

import android.net.Uri;
import android.media.MediaScannerConnection;

/** Callbacks of media scans started by the app. */
final class ScanCallbacks {
    private ScanCallbacks() {
    }

    /** Ends a scan: the scanned file is in the media store; nothing waits on it. */
    static final class CompletionListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
    }
}
