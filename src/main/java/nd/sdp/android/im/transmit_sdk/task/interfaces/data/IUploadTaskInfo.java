/*
 * Adds the Dentry returned by the content service.
 */
package nd.sdp.android.im.transmit_sdk.task.interfaces.data;

import com.nd.smartcan.content.base.bean.Dentry;

/**
 * 上传任务的进度与状态；成功后给出内容服务的目录项
 */
public interface IUploadTaskInfo extends ITransmitTaskInfo {
    Dentry getData();
}
