/*
 * A Binder interface for reading a body across processes: read fills a caller-supplied byte buffer
 * and returns an int, and isCompleted reports a flag. Stub is the receiving side: onTransact
 * decodes each transaction code, calls the local implementation and writes the results into the
 * reply Parcel. Proxy2 is the calling side, packing arguments into a Parcel, calling transact and
 * unpacking the reply. Both sides must use the same DESCRIPTOR token and the same order of writes
 * and reads for each transaction, or the values are misread.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParcelableBodyHandler extends IInterface{
    public int read(byte[] buffer) throws RemoteException;

    public boolean isCompleted() throws RemoteException;

    public static abstract class Stub extends Binder implements ParcelableBodyHandler{
        /**
         * Written as the interface token by the proxy and checked by enforceInterface on the
         * receiving side.
         */
        public static final java.lang.String DESCRIPTOR = "anetwork.channel.aidl.ParcelableBodyHandler";
        public static final int TRANSACTION_read = 1;
        public static final int TRANSACTION_isCompleted = 2;

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. An object in the same process is returned directly and skips Parcel
         * marshaling; any other binder is wrapped in a Proxy2.
         */
        public static ParcelableBodyHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface == null || !(iInterface instanceof ParcelableBodyHandler)) {
                return new Proxy2(obj);
            } else {
                return (ParcelableBodyHandler) iInterface;
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface query with the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_read: {
                    data.enforceInterface(DESCRIPTOR);
                    // The buffer is rebuilt from the Parcel and filled by the implementation. The
                    // result int is written before the array because the proxy reads them in that
                    // order.
                    byte[] _arg0 = data.createByteArray();
                    int _result = this.read(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg0);
                    return true;
                }
                case TRANSACTION_isCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isCompleted();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            // Unknown codes are left to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy2 implements ParcelableBodyHandler {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int read(byte[] buffer) throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(buffer);
                    this.remote.transact(Stub.TRANSACTION_read, _data, _reply, 0);
                    // Rethrows an exception reported by the remote side before any result is read.
                    _reply.readException();
                    result = _reply.readInt();
                    // Copies the returned bytes into the caller's own array, so the caller sees
                    // the data in place.
                    _reply.readByteArray(buffer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean isCompleted() throws RemoteException {
                boolean result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_isCompleted, _data, _reply, 0);
                    _reply.readException();
                    // The boolean travels as an int, and any non-zero value means true.
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }
        }
    }
}
