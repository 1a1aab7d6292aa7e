package com.nd.sdp.android.ndpayment.inf.impl;

import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * A payment with the wallet's points (e-money), made by the wallet server itself.
 */
public abstract class BasePayCoin {

    /**
     * The order the results are reported for.
     */
    protected String mstrOrderId = "";

    public void setOrderId(String orderId) {
        mstrOrderId = orderId;
    }

    public abstract void payCert(MapScriptable<String, Object> paramMap);
}
