/*
 * Binder IPC interface that carries a single onResult(Bundle) call between processes. Stub is
 * subclassed on the receiving side: onTransact checks the interface token, rebuilds the Bundle and
 * calls onResult. asInterface returns the local Stub when the binder is in the same process.
 * Otherwise it wraps the binder in Proxy2, which writes the token, a null flag and the Bundle,
 * makes a blocking transact and rethrows remote failures.
 */
package com.tencent.wns.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {

    void onResult(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements RemoteCallback {
        private static final String DESCRIPTOR = "com.tencent.wns.ipc.IRemoteCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface
            // returns it directly for same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a RemoteCallback interface,
         * generating a proxy if needed.
         */
        public static RemoteCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof RemoteCallback))) {
                return ((RemoteCallback) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    // A leading 0 marks a null Bundle, and any other value means a parceled Bundle
                    // follows, matching what Proxy2.onResult writes.
                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onResult(_arg0);
                    // Lets the caller's readException see that no exception occurred.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy2 and onTransact must use this same code.
         */
        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        private static class Proxy2 implements RemoteCallback {

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onResult(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((bundle != null)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking call that waits for the reply.
                    remote.transact(TRANSACTION_onResult, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    // onResult here declares no checked exception, so rethrow passes the
                    // RemoteException through unchecked.
                    throw Proxy2.<RuntimeException>rethrow(e);
                } finally {
                    // Both pooled parcels are returned even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            // rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast is erased at runtime, so the original exception is thrown unchanged.
                throw (T) thrown;
            }
        }
    }
}
