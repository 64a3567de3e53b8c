/*
 * Receives the outcome of a Glide resource load, either a resource with its DataSource or a
 * GlideException, and supplies a lock object.
 */
package app;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ResourceReadyCallback {
    void onResourceReady(Resource<?> p0, DataSource p1);

    Object getLock();

    void onLoadFailed(GlideException p0);
}
