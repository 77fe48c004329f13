/*
 * Defines a Binder IPC contract for a connection. Callers get an AidlConnection through
 * ConnectionStub.asInterface, which returns the local object in the same process or wraps a remote
 * IBinder in ConnectionProxy. Each proxy method writes the descriptor token, sends its fixed
 * transaction code, rethrows any remote exception through readException and then reads the result.
 * On the receiving side, onTransact checks the token, calls the matching abstract method and
 * writes the result in the same layout. Codes and parcel layout on both sides must stay in step,
 * since nothing else ties a proxy call to its handler.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.statist.StatisticData;

import java.util.Map;

public interface AidlConnection extends IInterface {
    abstract class ConnectionStub extends Binder implements AidlConnection {
        /**
         * Must equal the literal token each proxy method writes, because enforceInterface on the
         * stub side checks incoming calls against it.
         */
        public static final String DESCRIPTOR = "anetwork.channel.aidl.Connection";
        /**
         * The proxy passes these codes as literal numbers 1 to 6 and onTransact switches on
         * literals too, so renumbering a constant alone changes neither side.
         */
        public static final int TRANSACTION_cancel = 6;
        public static final int TRANSACTION_getDescription = 3;
        public static final int TRANSACTION_getHeaders = 4;
        public static final int TRANSACTION_getInputStream = 1;
        public static final int TRANSACTION_getStatisticData = 5;
        public static final int TRANSACTION_getStatusCode = 2;

        public static class ConnectionProxy implements AidlConnection {
            /**
             * Every proxy call is sent through this binder, and asBinder hands it back so the
             * proxy can be passed on to other processes.
             */
            public IBinder mRemote;

            public ConnectionProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public ParcelableCallback getInputStream() throws RemoteException {
                // Stays null until the reply is decoded.
                ParcelableCallback parcelableCallback = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.Connection");
                    // Flag 0 makes this a blocking two-way call that returns only after the stub
                    // has filled _reply.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Must run before reading any result: if the remote method threw, the
                    // exception is rethrown here instead of its header being read as data.
                    _reply.readException();
                    // The stub writes the callback's binder, or a null binder when getInputStream
                    // returned null; ParcelableCallback's own Stub turns it back into an
                    // interface.
                    parcelableCallback = ParcelableCallback.Stub.asInterface(_reply.readStrongBinder());
                    return parcelableCallback;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getStatusCode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.Connection");
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDescription() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.Connection");
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Map getHeaders() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.Connection");
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    // Rebuilds the map written by writeMap in case 4, loading value classes
                    // through this class's loader.
                    Map _result = _reply.readHashMap(getClass().getClassLoader());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public StatisticData getStatisticData() throws RemoteException {
                StatisticData statisticData = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.Connection");
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    // Reads the presence flag the stub writes before the object: 1 means a
                    // serialized StatisticData follows, 0 means the remote returned null, so null
                    // is returned here.
                    if (_reply.readInt() == 1) {
                        statisticData = (StatisticData) _reply.readSerializable();
                    }
                    StatisticData _result = statisticData;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.Connection");
                    // No result is read for cancel; the reply carries only the exception header.
                    this.mRemote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Registers this object under DESCRIPTOR so queryLocalInterface in asInterface can find it
         * when the caller is in the same process.
         */
        public ConnectionStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null binder gives null; a same-process stub is cast and called directly with no
         * parceling; any other binder is wrapped in a new ConnectionProxy.
         */
        public static AidlConnection asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof AidlConnection)) {
                return new ConnectionProxy(obj);
            }
            return (AidlConnection) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Each case rejects data whose token differs from DESCRIPTOR before running
                    // the method.
                    data.enforceInterface(DESCRIPTOR);
                    ParcelableCallback _result = getInputStream();
                    reply.writeNoException();
                    // A null callback is sent as a null binder instead of failing on asBinder.
                    IBinder iBinder = null;
                    if (_result != null) {
                        iBinder = _result.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    int _result2 = getStatusCode();
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    String _result3 = getDescription();
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    Map _result4 = getHeaders();
                    reply.writeNoException();
                    reply.writeMap(_result4);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    StatisticData _result5 = getStatisticData();
                    reply.writeNoException();
                    // Writes the 1 or 0 presence flag the proxy checks, so a null StatisticData
                    // crosses as just the 0.
                    if (_result5 != null) {
                        reply.writeInt(1);
                        reply.writeSerializable(_result5);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    cancel();
                    reply.writeNoException();
                    return true;
                // Answers the Binder interface-descriptor query by writing DESCRIPTOR, with no
                // token check.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes outside this set fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void cancel() throws RemoteException;

    String getDescription() throws RemoteException;

    Map getHeaders() throws RemoteException;

    ParcelableCallback getInputStream() throws RemoteException;

    StatisticData getStatisticData() throws RemoteException;

    int getStatusCode() throws RemoteException;
}
