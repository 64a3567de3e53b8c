package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParseException extends IInterface {

    public abstract static class Stub extends Binder implements ParseException {
        static final class Proxy implements ParseException {
            private static ParseException sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                super();
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void invalidateTables(String[] tables) throws RemoteException {
                Parcel sbytes = Parcel.obtain();
                try {
                    sbytes.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    sbytes.writeStringArray(tables);
                    if (!this.mRemote.transact(1, sbytes, null, 1) && sDefaultImpl != null) {
                        sDefaultImpl.invalidateTables(tables);
                    }
                }
                finally {
                    sbytes.recycle();
                }
            }
        }

        public Stub() {
            super();
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public static ParseException asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface local = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (local != null && local instanceof ParseException) {
                return (ParseException)local;
            }

            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel src, Parcel dest, int length) throws RemoteException {
            if(code != 1) {
                if(code != 1598968902) {
                    return super.onTransact(code, src, dest, length);
                }

                dest.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }

            src.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            this.invalidateTables(src.createStringArray());
            return true;
        }
    }

    void invalidateTables(String[] tables) throws RemoteException;
}
