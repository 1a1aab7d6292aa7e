package com.nd.sdp.android.ndpayment.entity;

import com.nd.smartcan.commons.util.security.MD5;

/**
 * A point (e-money) payment of an order by a user, signed with the wallet's dynamic key.
 */
public class PointRequestParam {

    private String uid;
    private String point_name;
    private String order_id;
    private String sign;

    public PointRequestParam(String uid, String point_name, String order_id) {
        this.uid = uid;
        this.point_name = point_name;
        this.order_id = order_id;
    }

    public String getUid() {
        return uid;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Signs the payment: the MD5 of the fields and the key.
     *
     * @return the sign, also kept in the sign field
     */
    public String getSign(String key) {
        sign = MD5.getMD5("order_id=" + order_id + "&point_name=" + point_name + "&uid=" + uid + "&key=" + key);
        return sign;
    }

    public String getSign() {
        return sign;
    }
}
