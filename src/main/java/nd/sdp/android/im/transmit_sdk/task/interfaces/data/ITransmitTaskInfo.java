/*
 * Read-only view of a task's id, status, error, byte counts and speed.
 */
package nd.sdp.android.im.transmit_sdk.task.interfaces.data;

import nd.sdp.android.im.transmit_sdk.common.enumConst.TransmitStatus;

/**
 * 传输任务的进度与状态
 */
public interface ITransmitTaskInfo {
    String getTaskId();

    TransmitStatus getTransmitStatus();

    Throwable getError();

    long getProgress();

    long getTotal();

    long getSpeed();
}
