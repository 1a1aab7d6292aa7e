/*
 * A plain holder for a red envelope's status, amount and percent, filled through its setters. All
 * three stay strings, so any numeric use needs parsing by the caller.
 */
package com.nd.module_birthdaywishes.model;

/**
 * 红包详情：状态（EXPIRED、FINISHED 等）、金额与领取比例。
 */
public class BirthdayRedEnvelopeDetail {

    private String status;
    private String amount;
    private String percent;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
