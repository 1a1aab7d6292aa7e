/*
 * Jackson bean for the wallet's voucher answer: either data holding the voucher, or errorCode and
 * msg. Unknown keys are ignored, and it is Serializable so it can go in an Intent extra.
 */
package com.nd.sdp.android.ndpayment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The wallet's answer to a voucher request: the voucher, or an error code and message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CashPayParam implements Serializable {

    /**
     * doPay treats a null value here, or empty PayParams, as failure and shows msg instead, or the
     * stock failure text when msg is empty.
     */
    private CashPayparamDetail data;
    private String errorCode;
    private String msg;

    public CashPayparamDetail getData() {
        return data;
    }

    public void setData(CashPayparamDetail data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
