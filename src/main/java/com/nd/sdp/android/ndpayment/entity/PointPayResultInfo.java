/*
 * Jackson bean with a single boolean, result, read through isResult. Unknown keys are ignored, and
 * a missing result reads as false.
 */
package com.nd.sdp.android.ndpayment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Whether a point payment was made.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PointPayResultInfo {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
