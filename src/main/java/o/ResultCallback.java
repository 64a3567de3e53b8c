/*
 * Callback that receives either a GlideException or a resource of type R; both methods return a
 * boolean.
 */
package o;

import com.bumptech.glide.load.engine.GlideException;

public interface ResultCallback<R> {
    boolean onException(GlideException glideException);

    boolean onResourceReady(R r);
}
