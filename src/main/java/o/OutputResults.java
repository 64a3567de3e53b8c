/*
 * Concrete androidx.camera.video.OutputResults that holds one non-null output Uri, with toString,
 * equals and hashCode all based on that URI.
 */
package o;


import android.net.Uri;

public final class OutputResults extends androidx.camera.video.OutputResults {
    private final Uri outputUri;

    public OutputResults(Uri uri) {
        // Rejecting null here lets equals, hashCode and toString dereference outputUri without
        // checks.
        if (uri != null) {
            this.outputUri = uri;
            return;
        }
        throw new NullPointerException("Null outputUri");
    }

    @Override // androidx.camera.video.OutputResults
    public final Uri getOutputUri() {
        return this.outputUri;
    }

    @Override
    public final String toString() {
        return "OutputResults{outputUri=" + this.outputUri + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal to any androidx.camera.video.OutputResults with an equal URI, not only to this class.
        if (obj instanceof androidx.camera.video.OutputResults) {
            return this.outputUri.equals(((androidx.camera.video.OutputResults) obj).getOutputUri());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the URI's hash XORed with 1000003, so two results with equal URIs get equal
        // hashes, as equals requires.
        return this.outputUri.hashCode() ^ 1000003;
    }
}
