/*
 * Bound service exposing three Binder transactions, each checked against DESCRIPTOR.
 * GET_CURRENT_USER answers at once with the serialized current user. REFRESH_TOKEN and
 * UPDATE_SERVER_TIME read an IUcCallback binder, run the UCManager call on the network executor,
 * and report the outcome through that callback. UcServiceClient writes the same descriptor and
 * codes, so the two must change together.
 */
package com.nd.smartcan.accountclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.logger.Logger;

/**
 * 主进程的 UC 服务：其他进程经 UcServiceClient 取当前用户、刷新令牌、更新服务端时间。
 */
public class UcService extends Service {

    static final String DESCRIPTOR = "com.nd.smartcan.accountclient.service.UcService";
    static final int GET_CURRENT_USER = IBinder.FIRST_CALL_TRANSACTION;
    static final int REFRESH_TOKEN = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int UPDATE_SERVER_TIME = IBinder.FIRST_CALL_TRANSACTION + 2;

    private final Binder mBinder = new Binder() {
        @Override
        protected boolean onTransact(final int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == GET_CURRENT_USER) {
                data.enforceInterface(DESCRIPTOR);
                // writeSerializable requires the user object to be Serializable; a null current
                // user is written as null and read back as null by the client.
                reply.writeSerializable(UCManager.getInstance().getCurrentUser());
                return true;
            } else if (code == REFRESH_TOKEN || code == UPDATE_SERVER_TIME) {
                data.enforceInterface(DESCRIPTOR);
                final IUcCallback callback = IUcCallback.Stub.asInterface(data.readStrongBinder());
                // The transaction returns true at once; the network call runs later on the
                // executor, and its outcome reaches the caller only through callback.
                ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A false result from refreshToken or updateServerTime maps to
                            // onError, a true one to onSuccess.
                            boolean ok = code == REFRESH_TOKEN ? UCManager.getInstance().refreshToken()
                                    : UCManager.getInstance().updateServerTime();
                            if (ok) {
                                callback.onSuccess();
                            } else {
                                callback.onError();
                            }
                        } catch (Exception e) {
                            // Any exception, including a RemoteException thrown by onSuccess
                            // itself, ends here and triggers onError; a failing onError is only
                            // logged.
                            Logger.w("UcService", "transaction " + code + ": " + e.getMessage());
                            try {
                                callback.onError();
                            } catch (RemoteException remote) {
                                Logger.w("UcService", remote.getMessage());
                            }
                        }
                    }
                });
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
