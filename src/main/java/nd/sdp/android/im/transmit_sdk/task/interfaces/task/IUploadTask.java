/*
 * An upload task whose state changes are published through a BehaviorSubject, so a new subscriber
 * also gets the latest state.
 */
package nd.sdp.android.im.transmit_sdk.task.interfaces.task;

import nd.sdp.android.im.transmit_sdk.task.interfaces.data.ITransmitTaskInfo;
import nd.sdp.android.im.transmit_sdk.task.interfaces.data.IUploadTaskInfo;

import rx.subjects.BehaviorSubject;

/**
 * 上传任务：getBean 给出任务信息的变化
 */
public interface IUploadTask extends IAsyncTask<ITransmitTaskInfo> {
    BehaviorSubject<IUploadTaskInfo> getBean();
}
