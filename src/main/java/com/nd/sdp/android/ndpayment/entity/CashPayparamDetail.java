/*
 * Voucher bean mapped from wallet JSON whose capitalised keys, such as PayParams and OrderNo, are
 * bound by @JsonProperty; unknown keys are ignored. Every field, amount and expiry included, is
 * kept as a string. Plain getters and setters expose them with no checks, so any value the JSON
 * holds passes through unchanged.
 */
package com.nd.sdp.android.ndpayment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A pay voucher: what the pay SDK needs to pay an order through a channel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CashPayparamDetail implements Serializable {

    /**
     * The parameter string handed to the pay SDK as is. doPay refuses to start the payment when it
     * is null or empty.
     */
    @JsonProperty("PayParams")
    private String payParams;
    @JsonProperty("PublicKey")
    private String publicKey;
    /**
     * doPay passes channel and payParams to Pay.pay and stores orderNo as the order of the payment
     * under way.
     */
    @JsonProperty("Channel")
    private String channel;
    @JsonProperty("OrderNo")
    private String orderNo;
    /**
     * Kept as text, so no rounding happens here; any arithmetic needs a parse first.
     */
    @JsonProperty("Amount")
    private String amount;
    @JsonProperty("ClientIp")
    private String clientIp;
    @JsonProperty("Subject")
    private String subject;
    @JsonProperty("Body")
    private String body;
    @JsonProperty("TimeExpire")
    private String timeExpire;
    @JsonProperty("Remark")
    private String remark;
    /**
     * Sign and PublicKey are only carried; nothing in this class checks them.
     */
    @JsonProperty("Sign")
    private String sign;

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    public void setTimeExpire(String timeExpire) {
        this.timeExpire = timeExpire;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
