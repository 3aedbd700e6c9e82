/*
 * Defines a binder interface for status updates and callback registration, with a stub and proxy
 * pair. In-process callers get the stub itself; remote callers get a Proxy that writes the
 * interface token and arguments into a Parcel. onTransact reads them back in the same order and
 * dispatches by transaction code.
 */
package com.dorbebex.updater.upsdk.n;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void onStatusChanged(int i, String str) throws RemoteException;

    void registerCallback(RemoteCallback remoteCallback) throws RemoteException;

    public static abstract class RemoteCallbackStub extends Binder implements RemoteCallback {
        private static final String DESCRIPTOR = "com.hihonor.updater.iface.UpdateCallback";
        /**
         * Codes must agree on both sides: the proxy sends 1 for registerCallback and 2 for
         * onStatusChanged, and onTransact switches on the same numbers.
         */
        static final int TRANSACTION_onStatusChanged = 2;
        static final int TRANSACTION_registerCallback = 1;

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder. It returns the local object when the binder was attached
         * in this process under the same descriptor. Otherwise it returns a Proxy that marshals
         * each call.
         */
        public static RemoteCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof RemoteCallback) {
                return (RemoteCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public RemoteCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is the interface descriptor query
            if (i != 1598968902) {
                if (i != 1) {
                    if (i != 2) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    // enforceInterface checks the token the proxy wrote first; the arguments are
                    // then read in the order written, the int before the string.
                    parcel.enforceInterface(DESCRIPTOR);
                    onStatusChanged(parcel.readInt(), parcel.readString());
                } else {
                    parcel.enforceInterface(DESCRIPTOR);
                    // The received binder goes through asInterface, so the implementation gets a
                    // local object, a Proxy, or null if the caller sent none.
                    registerCallback(asInterface(parcel.readStrongBinder()));
                }
                // An empty reply with no exception marks success, which the proxy's readException
                // accepts.
                parcel2.writeNoException();
                return true;
            }
            parcel2.writeString(DESCRIPTOR);
            return true;
        }

        public static class Proxy implements RemoteCallback {
            private IBinder mRemote;
            public static RemoteCallback sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return RemoteCallbackStub.DESCRIPTOR;
            }

            @Override
            public void registerCallback(RemoteCallback remoteCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(RemoteCallbackStub.DESCRIPTOR);
                    IBinder iBinder = null;
                    if (remoteCallback != null) {
                        iBinder = remoteCallback.asBinder();
                    }
                    obtain.writeStrongBinder(iBinder);
                    // When the remote side does not handle the code, transact returns false. The
                    // call then goes to the default implementation, but only if one is set. In
                    // every other case readException rethrows whatever exception the remote side
                    // wrote.
                    if (this.mRemote.transact(1, obtain, obtain2, 0) || RemoteCallbackStub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        RemoteCallbackStub.getDefaultImpl().registerCallback(remoteCallback);
                    }
                } finally {
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void onStatusChanged(int i, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(RemoteCallbackStub.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeString(str);
                    if (this.mRemote.transact(2, obtain, obtain2, 0) || RemoteCallbackStub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        RemoteCallbackStub.getDefaultImpl().onStatusChanged(i, str);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Only one default may ever be stored. Once one is set, every later call throws. Before
         * that, a null argument returns false and stores nothing.
         */
        public static boolean setDefaultImpl(RemoteCallback remoteCallback) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (remoteCallback == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = remoteCallback;
                return true;
            }
        }

        public static RemoteCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public class DefaultCallback implements RemoteCallback {
        @Override
        public void registerCallback(RemoteCallback remoteCallback) throws RemoteException {
        }

        @Override
        public void onStatusChanged(int i, String str) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
