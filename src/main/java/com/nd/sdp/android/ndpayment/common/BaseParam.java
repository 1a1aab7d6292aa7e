package com.nd.sdp.android.ndpayment.common;

import com.nd.smartcan.frame.dao.GlobalHttpConfig;

/**
 * Parameters of the wallet requests.
 */
public final class BaseParam {

    private BaseParam() {
    }

    /**
     * Gives ${name} in the request urls its value, for every request from now on.
     */
    public static void putGlobal(String name, String value) {
        GlobalHttpConfig.bindArgument(name, value);
    }
}
