package com.nd.sdp.android.ndpayment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user's balance of a point (e-money) channel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryPointBalanceResult {

    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
