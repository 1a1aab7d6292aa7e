/*
 * Result holder for two counters, received and sent surprises, each defaulting to 0 when unset.
 */
package com.nd.module_birthdaywishes.model;

/**
 * 惊喜统计：收到与送出的数量。
 */
public class ResultGetSurpriseStats {

    private int received;
    private int sent;

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }
}
