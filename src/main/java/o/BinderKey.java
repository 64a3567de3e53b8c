/*
 * Wraps an IBinder as a window key; equality and hashing delegate to the binder, so keys holding
 * equal binders match.
 */
package o;

import android.os.IBinder;

class BinderKey implements WindowKeys.Key {

    private final IBinder binder;

    BinderKey(IBinder ibinder) {
        binder = ibinder;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof BinderKey) && ((BinderKey) obj).binder.equals(binder);
    }

    @Override
    public int hashCode() {
        return binder.hashCode();
    }
}
