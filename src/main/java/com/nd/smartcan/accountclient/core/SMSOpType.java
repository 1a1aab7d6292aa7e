/*
 * Purposes of an SMS verification code. Each constant carries the integer op_type sent to the
 * server, and getValue, not the ordinal, gives that number.
 */
package com.nd.smartcan.accountclient.core;

/**
 * 短信验证码的用途，值为服务端的 op_type。
 */
public enum SMSOpType {
    REGISTER(0), RESET_PASSWORD(1), LOGIN(2), UPDATE_MOBILE(3);

    private final int mValue;

    SMSOpType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
