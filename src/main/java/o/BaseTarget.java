/*
 * Abstract LoadTarget that keeps the TargetRequest given to setRequest and hands it back from
 * getRequest. Every other callback has an empty body, so subclasses override only the ones they
 * need; the no-argument RemoteActionCompatParcelizer is final and cannot be overridden.
 */
package o;

import android.graphics.drawable.Drawable;

@Deprecated
public abstract class BaseTarget<Z> implements LoadTarget<Z> {
    private TargetRequest request;

    @Override // o.LoadTarget
    public void setRequest(TargetRequest request) {
        this.request = request;
    }

    @Override // o.LoadTarget
    public TargetRequest getRequest() {
        return this.request;
    }

    @Override // o.LoadTarget
    public final void RemoteActionCompatParcelizer() {
    }

    @Override // o.LoadTarget
    public void MediaBrowserCompat$CustomActionResultReceiver() {
    }

    @Override // o.LoadTarget
    public void IconCompatParcelizer(Drawable drawable) {
    }

    @Override // o.LoadTarget
    public void write() {
    }

    @Override // o.LoadTarget
    public void RemoteActionCompatParcelizer(Drawable drawable) {
    }

    @Override // o.LoadTarget
    public void read(Drawable drawable) {
    }
}
