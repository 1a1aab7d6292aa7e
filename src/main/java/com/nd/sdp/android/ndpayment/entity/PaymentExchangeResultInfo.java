/*
 * Jackson bean for one converted price: the currency as text and real_price as a double. Both are
 * bound through getter and setter names, and unknown keys are ignored.
 */
package com.nd.sdp.android.ndpayment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A price converted into another currency.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentExchangeResultInfo {

    private String currency;
    /**
     * Primitive, so a missing price reads as 0.0. As a double it carries binary rounding; 0.1, for
     * example, is not stored exactly.
     */
    private double real_price;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getReal_price() {
        return real_price;
    }

    public void setReal_price(double real_price) {
        this.real_price = real_price;
    }
}
