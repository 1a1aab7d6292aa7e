package com.nd.sdp.android.ndpayment.entity;

/**
 * EventBus event: the payment screens close (the payment could not start).
 */
public class ClosePaymentEvent {
}
