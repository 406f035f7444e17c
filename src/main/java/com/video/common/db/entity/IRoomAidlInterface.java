/*
 * Defines a Binder IPC contract with two calls, one returning a list of HistoryVideoEntity and one
 * a list of FavoriteEntity, each sent across processes as a typed Parcelable list. Stub is the
 * receiving side: it registers itself under DESCRIPTOR, and onTransact checks the interface token,
 * runs the local method and writes the list back. Proxy is the calling side: it writes the token,
 * sends the numbered transaction and reads the reply, falling back to a process-wide default
 * implementation when the transaction is not handled.
 */
package com.video.common.db.entity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IRoomAidlInterface extends IInterface {
    String DESCRIPTOR = "com.video.common.db.entity.IRoomAidlInterface";

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IRoomAidlInterface {
        /**
         * Codes are FIRST_CALL_TRANSACTION (1) plus an offset, giving 1 for getHistorys and 2 for
         * getFavorites; the Proxy sends these as literal 1 and 2, so changing either side alone
         * breaks dispatch.
         */
        public static final int TRANSACTION_getFavorites = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_getHistorys = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static class Proxy implements IRoomAidlInterface {
            /**
             * Static fallback shared by every Proxy, used when transact returns false; it is
             * filled once through Stub.setDefaultImpl.
             */
            public static IRoomAidlInterface sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public List<HistoryVideoEntity> getHistorys() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the call was not handled; only then, and only if
                    // a default implementation exists, is the call delegated locally, otherwise
                    // the reply is read.
                    if (this.mRemote.transact(1, _data, _reply, 0) || getDefaultImpl() == null) {
                        // Must run before the list is read: it rethrows an exception the remote
                        // side reported, matching writeNoException in onTransact.
                        _reply.readException();
                        List<HistoryVideoEntity> _result = _reply.createTypedArrayList(HistoryVideoEntity.CREATOR);
                        return _result;
                    }
                    List<HistoryVideoEntity> list = getDefaultImpl().getHistorys();
                    return list;
                } finally {
                    // Parcels come from a pool, so both are returned in finally on every path,
                    // including the default-implementation path and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<FavoriteEntity> getFavorites() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(2, _data, _reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                        List<FavoriteEntity> _result = _reply.createTypedArrayList(FavoriteEntity.CREATOR);
                        return _result;
                    }
                    List<FavoriteEntity> list = getDefaultImpl().getFavorites();
                    return list;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRoomAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the Stub itself when the binder lives in this process, so calls skip
            // marshalling; otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IRoomAidlInterface)) {
                return new Proxy(obj);
            }
            return (IRoomAidlInterface) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_getHistorys /*1*/:
                        // Throws SecurityException before the local method runs if the Parcel's
                        // token does not match DESCRIPTOR.
                        data.enforceInterface(DESCRIPTOR);
                        List<HistoryVideoEntity> _result = getHistorys();
                        reply.writeNoException();
                        reply.writeTypedList(_result);
                        return true;
                    case TRANSACTION_getFavorites /*2*/:
                        data.enforceInterface(DESCRIPTOR);
                        List<FavoriteEntity> _result2 = getFavorites();
                        reply.writeNoException();
                        reply.writeTypedList(_result2);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Once an implementation is stored, any further call throws IllegalStateException, even
         * with null; a null argument while the slot is empty returns false and stores nothing.
         */
        public static boolean setDefaultImpl(IRoomAidlInterface impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IRoomAidlInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    class Default implements IRoomAidlInterface {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public List<FavoriteEntity> getFavorites() throws RemoteException {
            return null;
        }

        @Override
        public List<HistoryVideoEntity> getHistorys() throws RemoteException {
            return null;
        }
    }

    List<FavoriteEntity> getFavorites() throws RemoteException;

    List<HistoryVideoEntity> getHistorys() throws RemoteException;
}
