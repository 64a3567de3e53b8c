/*
 * Holds an hd built from this object and the two constructor arguments. It serializes get calls on
 * this instance while lookup.a resolves the URL.
 */
package o;

import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;
import com.pspdfkit.internal.hd;

public final class TrackingHostsLookup {

    public final hd lookup;

    TrackingHostsLookup(SecurityConfig context,
                        NativeServerDocumentLayer documentViewManager) {
        this.lookup = new hd(this, context, documentViewManager);
    }

    public AsyncResult<RemoteDocument> get(String url) {
        synchronized (this) {
            return lookup.a(url);
        }
    }
}
