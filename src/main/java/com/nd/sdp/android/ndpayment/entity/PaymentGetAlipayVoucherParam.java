package com.nd.sdp.android.ndpayment.entity;

import com.nd.smartcan.commons.util.security.MD5;

/**
 * Body of a voucher request: the order and the channel to pay it through, signed.
 */
public class PaymentGetAlipayVoucherParam {

    private String payment_channel;
    private String order_id;
    private String public_key;
    private String wallet_sign;
    private String sign;

    public String getPayment_channel() {
        return payment_channel;
    }

    public void setPayment_channel(String payment_channel) {
        this.payment_channel = payment_channel;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public String getWallet_sign() {
        return wallet_sign;
    }

    public void setWallet_sign(String wallet_sign) {
        this.wallet_sign = wallet_sign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * @return the MD5 of the other fields, in name order (name=value joined with &)
     */
    public String calSign() {
        return MD5.getMD5("order_id=" + order_id + "&payment_channel=" + payment_channel
                + "&public_key=" + public_key + "&wallet_sign=" + wallet_sign);
    }
}
