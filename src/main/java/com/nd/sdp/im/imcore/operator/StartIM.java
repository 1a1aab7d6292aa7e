/*
 * Starts the IM connection for the logged-in user. doAction returns without doing anything when
 * there is no current user or no MAC token. Otherwise it builds three objects and passes them to
 * startIM: the server address from the host-info callback, the client description from package,
 * device and network data, and the credentials from the user's MAC token. The build methods run in
 * argument order: server, client, then auth.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.im.imcore.callback.IGetHostInfoCallback;
import com.nd.sdp.im.imcore.services.CoreCallbackServiceImpl;
import com.nd.sdp.im.transportlayer.Utils.TransportNetWorkUtils;
import com.nd.sdp.im.transportlayer.aidl.instream.login.AuthInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.ClientInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.IMServerInfo;
import com.nd.sdp.im.transportlayer.enumConst.IMNetwokType;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 开始im
 */
public class StartIM extends BaseCoreAction{

    public StartIM(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {

        CurrentUser currentUser = UCManager.getInstance().getCurrentUser();
        // This guard is needed because buildAuthInfo reads the MAC token several times, and a
        // missing token would throw NullPointerException there.
        if(null==currentUser ||(null==currentUser.getMacToken())){
            return;
        }

        try {
            mCoreLayerOperator.startIM(buildServerInfo(),buildClientInfo(),buildAuthInfo(currentUser));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private IMServerInfo buildServerInfo(){
        // The cast assumes the callback service is CoreCallbackServiceImpl; host and port come
        // from whatever host-info callback it holds.
        IGetHostInfoCallback callback = ((CoreCallbackServiceImpl)(IMCore.instance.getCallbackService())).getHostInfoCallback();
        IMServerInfo serverInfo = new IMServerInfo(callback.getHost(),callback.getPort());
        return serverInfo;
    }

    /**
     * Builds credentials from the user's uid, access token and login time, plus the token's
     * current time as getTime() and its MAC key; the final true is passed as is.
     */
    private AuthInfo buildAuthInfo(CurrentUser currentUser){
        AuthInfo authInfo = new AuthInfo(currentUser.getUser().getUid(),currentUser.getMacToken().getAccessToken(),
                currentUser.getLoginTime(),currentUser.getMacToken().getCurrentTime().getTime(),currentUser.getMacToken().getMacKey(),true);
        return authInfo;
    }

    private ClientInfo buildClientInfo(){
        // Package info is looked up for the application context from AppFactory, while the network
        // type below uses mContext.
        PackageInfo packagInfo = getPackageInfo2(AppFactory.instance().getApplicationContext());
        String version = packagInfo.versionName;
        String model = null;
        // TextUtils.isEmpty covers both null and empty, so either one falls back to the literal
        // "android".
        if (!TextUtils.isEmpty(Build.MODEL)) {
            model = Build.MODEL;
        } else {
            model = "android";
        }
        IMNetwokType type = TransportNetWorkUtils.getCurrentNetworkType(mContext);
        String network = "";
        // A null type and UNKNOWN both take UNKNOWN's description. Both branches assign a
        // getDesc() result, replacing the initial empty string.
        if(null!=type&&(type!= IMNetwokType.UNKNOWN)){
            network= type.getDesc();
        }else{
            network=IMNetwokType.UNKNOWN.getDesc();
        }
        ClientInfo clientInfo = new ClientInfo(version,model,network);
        return clientInfo;
    }

    /**
     * Returns null when the lookup throws any exception, after printing its stack trace.
     */
    private static PackageInfo getPackageInfo2(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
