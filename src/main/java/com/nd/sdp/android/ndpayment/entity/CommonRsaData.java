package com.nd.sdp.android.ndpayment.entity;

/**
 * A request body sent encrypted: the Base64 text of the RSA cipher.
 */
public class CommonRsaData {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
