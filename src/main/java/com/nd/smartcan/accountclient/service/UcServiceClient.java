/*
 * Client side of UcService for processes other than the main one. bindToService starts an
 * asynchronous bind whose connection stores the service binder in the shared static sService.
 * getCurrentUser, refreshToken and updateServerTime read that field and send transactions with
 * UcService's descriptor and codes. Until onServiceConnected runs, or after a disconnect or
 * unbind, sService is null: getCurrentUser then returns null and the callback methods report
 * onError. Callers keep the returned ServiceToken for unbindFromService.
 */
package com.nd.smartcan.accountclient.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.commons.util.logger.Logger;

/**
 * 非主进程使用的 UC 服务客户端：绑定主进程的 UcService。
 */
public final class UcServiceClient {

    private static final String TAG = "UcServiceClient";
    /**
     * volatile so a binder stored by the connection on the main thread is seen by caller threads;
     * every token shares this one field.
     */
    private static volatile IBinder sService;

    private UcServiceClient() {
    }

    /**
     * 绑定的凭据，用来解除绑定
     */
    public static final class ServiceToken {
        final Context context;
        final ServiceConnection connection;

        ServiceToken(Context context, ServiceConnection connection) {
            this.context = context;
            this.connection = connection;
        }
    }

    public static ServiceToken bindToService(Context context) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                sService = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                sService = null;
            }
        };
        // bindService is asynchronous, so sService is still null right after this returns.
        context.bindService(new Intent(context, UcService.class), connection, Context.BIND_AUTO_CREATE);
        return new ServiceToken(context, connection);
    }

    public static void unbindFromService(ServiceToken token) {
        token.context.unbindService(token.connection);
        // Cleared even if other tokens are still bound, since they all share sService.
        sService = null;
    }

    /**
     * @return 主进程的当前用户，未连接或失败时为 null
     */
    public static CurrentUser getCurrentUser() {
        // Copied into a local so a concurrent disconnect cannot null it between the check and
        // transact.
        IBinder service = sService;
        if (service == null) {
            return null;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(UcService.DESCRIPTOR);
            // Flags 0 makes this a blocking call that waits for the main process to fill reply.
            service.transact(UcService.GET_CURRENT_USER, data, reply, 0);
            // A RemoteException or a failed cast lands in the catch and gives null.
            return (CurrentUser) reply.readSerializable();
        } catch (Exception e) {
            Logger.w(TAG, "getCurrentUser: " + e.getMessage());
            return null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public static void refreshToken(IUcCallback callback) {
        call(UcService.REFRESH_TOKEN, callback);
    }

    public static void updateServerTime(IUcCallback callback) {
        call(UcService.UPDATE_SERVER_TIME, callback);
    }

    private static void call(int code, IUcCallback callback) {
        IBinder service = sService;
        Parcel data = Parcel.obtain();
        try {
            // With no service the callback gets onError at once and nothing is sent; finally still
            // recycles data.
            if (service == null) {
                callback.onError();
                return;
            }
            data.writeInterfaceToken(UcService.DESCRIPTOR);
            data.writeStrongBinder(callback.asBinder());
            // One-way: this returns before UcService does the work, and the outcome arrives later
            // on callback.
            service.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (Exception e) {
            Logger.w(TAG, "transaction " + code + ": " + e.getMessage());
            // The service check prevents a second onError when the first one, in the no-service
            // branch, is what threw.
            if (service != null) {
                try {
                    callback.onError();
                } catch (Exception ignored) {
                    Logger.w(TAG, "onError " + code + ": " + ignored.getMessage());
                }
            }
        } finally {
            data.recycle();
        }
    }
}
