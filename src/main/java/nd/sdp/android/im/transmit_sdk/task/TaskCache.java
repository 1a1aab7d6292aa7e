/*
 * Process-wide map from task id to running task, filled by UploadTask.submit and cleared when the
 * task ends or is stopped; the concurrent map lets the io thread and callers use it at the same
 * time.
 */
package nd.sdp.android.im.transmit_sdk.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nd.sdp.android.im.transmit_sdk.task.interfaces.data.ITransmitTaskInfo;
import nd.sdp.android.im.transmit_sdk.task.interfaces.task.IAsyncTask;

/**
 * 进行中的任务，按任务id
 */
public final class TaskCache {
    private static final Map<String, IAsyncTask<ITransmitTaskInfo>> sTasks =
            new ConcurrentHashMap<String, IAsyncTask<ITransmitTaskInfo>>();

    private TaskCache() {
    }

    static void put(String taskId, IAsyncTask<ITransmitTaskInfo> task) {
        sTasks.put(taskId, task);
    }

    static void remove(String taskId) {
        sTasks.remove(taskId);
    }

    public static IAsyncTask<ITransmitTaskInfo> get(String taskId) {
        // Checked first because a ConcurrentHashMap rejects a null key.
        return taskId == null ? null : sTasks.get(taskId);
    }
}
