/*
 * Hand-written Binder interface for a success or error callback that can cross processes. Stub is
 * the receiving side: it registers itself under DESCRIPTOR and dispatches the two transaction
 * codes to onSuccess or onError. asInterface gives the sending side, returning the Stub itself
 * within one process, or otherwise a proxy that sends one-way transactions. Both sides must use
 * the same descriptor and codes.
 */
package com.nd.smartcan.accountclient.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * UC 服务进程完成操作后的回调（可跨进程）。
 */
public interface IUcCallback extends IInterface {

    void onSuccess() throws RemoteException;

    void onError() throws RemoteException;

    abstract class Stub extends Binder implements IUcCallback {

        private static final String DESCRIPTOR = "com.nd.smartcan.accountclient.service.IUcCallback";
        /**
         * Codes start at FIRST_CALL_TRANSACTION, the lowest user code Binder allows, and
         * onTransact matches against these same constants.
         */
        static final int TRANSACTION_ON_SUCCESS = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_ON_ERROR = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object when the binder stays in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return 回调 binder 的调用者：本进程为原对象，其他进程为代理
         */
        public static IUcCallback asInterface(final IBinder binder) {
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A local match means no marshalling: calls go straight to the Stub on the caller's
            // thread.
            if (local instanceof IUcCallback) {
                return (IUcCallback) local;
            }
            return new IUcCallback() {
                @Override
                public void onSuccess() throws RemoteException {
                    call(TRANSACTION_ON_SUCCESS);
                }

                @Override
                public void onError() throws RemoteException {
                    call(TRANSACTION_ON_ERROR);
                }

                private void call(int code) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        // FLAG_ONEWAY with a null reply means transact returns without waiting, so
                        // the caller does not learn whether the callback ran.
                        binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        // Recycled in finally so the parcel returns to the pool even when transact
                        // throws.
                        data.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_ON_SUCCESS || code == TRANSACTION_ON_ERROR) {
                // enforceInterface throws SecurityException when the token differs, so a parcel
                // written for another interface never reaches onSuccess or onError.
                data.enforceInterface(DESCRIPTOR);
                if (code == TRANSACTION_ON_SUCCESS) {
                    onSuccess();
                } else {
                    onError();
                }
                return true;
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
