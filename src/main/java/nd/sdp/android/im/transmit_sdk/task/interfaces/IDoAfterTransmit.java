/*
 * Hook that receives the transfer result, such as the uploaded Dentry.
 */
package nd.sdp.android.im.transmit_sdk.task.interfaces;

/**
 * 传输成功后、任务完成前要做的事；抛出异常则任务失败
 */
public interface IDoAfterTransmit<T> {
    void doAfterTransmit(T data) throws Exception;
}
