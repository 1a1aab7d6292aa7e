/*
 * Lifecycle states of a transfer task, from queued to its final result.
 */
package nd.sdp.android.im.transmit_sdk.common.enumConst;

/**
 * 传输任务的状态
 */
public enum TransmitStatus {
    WAITING,
    TRANSMITTING,
    SUCCESS,
    FAIL,
    STOP
}
