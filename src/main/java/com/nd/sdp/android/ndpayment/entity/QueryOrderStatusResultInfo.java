package com.nd.sdp.android.ndpayment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The wallet's answer about an order's payment (no caller reads it yet).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryOrderStatusResultInfo {
}
