/*
 * Holds one award made by the current user: the currency kind as a string and the amount. Jackson
 * fills the fields and unknown keys are dropped.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 当前用户对一条微博的打赏：币种（emoney、flower）与数量。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MyAward implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a free string; nothing in this class checks that it is one of the named kinds.
     */
    private String currency;
    /**
     * Is zero when the JSON omits it, since the field is a primitive int.
     */
    private int amount;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
