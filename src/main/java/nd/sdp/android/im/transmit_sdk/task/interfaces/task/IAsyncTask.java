package nd.sdp.android.im.transmit_sdk.task.interfaces.task;

/**
 * 后台执行的任务；T 为任务信息
 */
public interface IAsyncTask<T> {
    /**
     * @return 任务id
     */
    String submit();

    void stop();
}
