/*
 * Jackson bean holding the wallet's dynamic key as a single string. Unknown keys are ignored, and
 * a missing key leaves the field null.
 */
package com.nd.sdp.android.ndpayment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The wallet's dynamic key (arrives encrypted).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetDynamicKeyResultInfo {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
