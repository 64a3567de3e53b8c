/*
 * Carries three calls across Binder: registering an invalidation callback, unregistering it, and
 * broadcasting invalidated names. Proxy writes each call into a Parcel under a transaction code
 * and a descriptor token. Stub.onTransact reads the same fields in the same order and dispatches
 * to the abstract methods. Codes 1 and 2 wait for a reply, and code 3 is sent one-way.
 */
package o;

import androidx.room.IMultiInstanceInvalidationCallback;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the multi-instance invalidation service.
 */
public interface IMultiInstanceInvalidationService extends IInterface {
    int registerCallback(IMultiInstanceInvalidationCallback callback, String string)
        throws RemoteException;

    void unregisterCallback(IMultiInstanceInvalidationCallback callback, int id) throws RemoteException;

    void broadcastInvalidation(int id, String[] strings) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationService {
        /**
         * The calling side, which marshals each call to the remote binder and keeps no state
         * besides that binder.
         */
        static final class Proxy implements IMultiInstanceInvalidationService {
            /**
             * Local implementation that takes a call when transact returns false; while it is
             * null, the reply is read instead.
             */
            private static IMultiInstanceInvalidationService sDefaultImpl;

            private IBinder remote;

            Proxy(IBinder obj) {
                this.remote = obj;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int registerCallback(IMultiInstanceInvalidationCallback callback, String string) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor that Stub checks with enforceInterface,
                    // or the receiving side rejects the call.
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    IBinder iBinder = null;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    data.writeString(string);
                    // Only a false transact result with sDefaultImpl set delegates locally;
                    // otherwise readException rethrows any remote exception before the returned id
                    // is read.
                    if (this.remote.transact(1, data, reply, 0) || sDefaultImpl == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return sDefaultImpl.registerCallback(callback, string);
                } finally {
                    // Both parcels go back to the pool on every path, including exceptions and the
                    // delegated call.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void unregisterCallback(IMultiInstanceInvalidationCallback callback, int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    IBinder iBinder = null;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    data.writeInt(id);
                    if (this.remote.transact(2, data, reply, 0) || sDefaultImpl == null) {
                        reply.readException();
                    } else {
                        sDefaultImpl.unregisterCallback(callback, id);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void broadcastInvalidation(int id, String[] strings) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeInt(id);
                    data.writeStringArray(strings);
                    // Flag 1 makes this a one-way call with no reply parcel, so remote exceptions
                    // are not seen here and only data needs recycling.
                    if (!this.remote.transact(3, data, null, 1) && sDefaultImpl != null) {
                        sDefaultImpl.broadcastInvalidation(id, strings);
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface can return it
            // to a caller in the same process.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The reads below mirror the Proxy's writes in order: a binder then a string for code
            // 1, a binder then an int for code 2, and an int then a string array for code 3.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        // Other unknown codes go to Binder; this one is answered with the
                        // descriptor string and no interface check.
                        if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                        return true;
                    }
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    broadcastInvalidation(data.readInt(), data.createStringArray());
                    return true;
                }
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                unregisterCallback(IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                // unregisterCallback returns nothing, so the reply carries only the no-exception
                // marker that Proxy's readException consumes.
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            int result = registerCallback(IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
