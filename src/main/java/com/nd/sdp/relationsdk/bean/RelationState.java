/*
 * Gives each relation state a fixed int: REQUEST 0, ACCEPT 1, REJECT 2.
 */
package com.nd.sdp.relationsdk.bean;

/**
 * 关系状态：请求中、已接受、已拒绝。
 */
public enum RelationState {
    REQUEST(0), ACCEPT(1), REJECT(2);

    private final int value;

    RelationState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
