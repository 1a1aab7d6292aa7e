package com.nd.sdp.android.ndpayment.common;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

/**
 * Where the wallet requests go: ${_wallet_host}, ${_wallet_orgName}, ${_wallet_appname}.
 */
public final class URLConstants {

    /**
     * The wallet service. The configuration names none, so it is the placeholder host that the
     * server setting (maf.server.host) points at this machine.
     */
    public static final String WALLET_HOST = "https://wallet.example";

    private static final String UC_COMPONENT = "com.nd.sdp.uc_component";

    private URLConstants() {
    }

    /**
     * The wallet host, the organisation of the app's accounts (the UC component's org) and the
     * app (its appid).
     */
    public static void setServiceUrl(Context context) {
        BaseParam.putGlobal("_wallet_host", WALLET_HOST);
        IConfigBean uc = AppFactory.instance().getConfigManager() == null ? null
                : AppFactory.instance().getConfigManager().getComponentConfigBean(UC_COMPONENT);
        BaseParam.putGlobal("_wallet_orgName", uc == null ? "" : uc.getProperty("org", ""));
        BaseParam.putGlobal("_wallet_appname", AppFactory.instance().getEnvironment("appid"));
    }
}
