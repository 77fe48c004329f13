/*
 * Defines a binder interface with five calls and the Stub/Proxy2 pair that carries them between
 * processes. A caller holding an IBinder uses Stub.asInterface, which gives the local object in
 * the same process or a Proxy2 otherwise. Each Proxy2 method writes its arguments into a Parcel
 * and sends them under one of the codes b to f, and Stub.onTransact on the receiving side reads
 * them back in the same order and calls the matching method. Both sides must agree on every code
 * and on the order of every value written.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;

public interface ParcelableNetworkListener extends IInterface {

    void a(DefaultProgressEvent defaultProgressEvent) throws RemoteException;

    byte q() throws RemoteException;

    void a(DefaultFinishEvent defaultFinishEvent) throws RemoteException;

    boolean a(int i, ParcelableHeader parcelableHeader) throws RemoteException;

    void a(ab callback) throws RemoteException;

    /**
     * Implementations extend Stub; the constructor registers this object under DESCRIPTOR, which
     * is how asInterface finds it locally.
     */
    public static abstract class Stub extends Binder implements ParcelableNetworkListener {
        /**
         * Every Proxy2 call writes this string as the interface token, and onTransact checks it
         * with enforceInterface, so both sides must use the same value.
         */
        public static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableNetworkListener";
        /**
         * b through f are the transaction codes 1 to 5, must equal the case labels in onTransact,
         * and each Proxy2 method sends one of them.
         */
        public static final int b = 1;
        public static final int c = 2;
        public static final int d = 3;
        public static final int e = 4;
        public static final int f = 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ParcelableNetworkListener asInterface(IBinder iBinder) {
            // A null binder gives null, not a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local interface registered under the same descriptor but not of this type is also
            // wrapped in a proxy, not cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ParcelableNetworkListener)) {
                return new Proxy2(iBinder);
            }
            return (ParcelableNetworkListener) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            DefaultProgressEvent defaultProgressEvent = null;
            ParcelableHeader parcelableHeader = null;
            DefaultFinishEvent defaultFinishEvent = null;
            // Each case except the descriptor query first checks the token, and enforceInterface
            // throws SecurityException on a mismatch.
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // A leading 0 means the sender passed null, so the event stays null; any other
                    // value means a parcelled event follows.
                    if (data.readInt() != 0) {
                        defaultProgressEvent = DefaultProgressEvent.CREATOR.createFromParcel(data);
                    }
                    a(defaultProgressEvent);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        defaultFinishEvent = DefaultFinishEvent.CREATOR.createFromParcel(data);
                    }
                    a(defaultFinishEvent);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // The plain int is read before the presence flag because Proxy2 writes i
                    // first.
                    int value = data.readInt();
                    if (data.readInt() != 0) {
                        parcelableHeader = ParcelableHeader.c.createFromParcel(data);
                    }
                    boolean handled = a(value, parcelableHeader);
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false.
                    reply.writeInt(handled ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the binder Proxy2 wrote with writeStrongBinder, which is null when the
                    // caller passed a null callback.
                    a(ab.a.a(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    byte status = q();
                    reply.writeNoException();
                    reply.writeByte(status);
                    return true;
                // This code is answered with the descriptor alone, with no token check and no call
                // into the implementation.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Any other code goes to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements ParcelableNetworkListener {
            /**
             * Every call is sent through this binder, and asBinder returns it, not this proxy.
             */
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            public IBinder asBinder() {
                return remote;
            }

            public void a(DefaultProgressEvent defaultProgressEvent) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (defaultProgressEvent != null) {
                        data.writeInt(1);
                        defaultProgressEvent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking call that waits for the reply, so
                    // readException can rethrow an exception the other side wrote.
                    this.remote.transact(Stub.b, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public byte q() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(Stub.f, data, reply, 0);
                    reply.readException();
                    // Read after readException, matching onTransact, which writes writeNoException
                    // before writeByte.
                    byte readByte = reply.readByte();
                    return readByte;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void a(DefaultFinishEvent defaultFinishEvent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (defaultFinishEvent != null) {
                        data.writeInt(1);
                        defaultFinishEvent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(Stub.c, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean a(int i, ParcelableHeader parcelableHeader) throws RemoteException {
                // result starts true and turns false only when the reply int is 0, so any nonzero
                // int counts as true.
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (parcelableHeader != null) {
                        data.writeInt(1);
                        parcelableHeader.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(Stub.d, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void a(ab callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(Stub.e, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
