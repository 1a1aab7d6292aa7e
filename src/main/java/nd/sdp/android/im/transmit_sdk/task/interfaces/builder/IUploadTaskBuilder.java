/*
 * Fluent settings for an upload: source path, target path, token source, md5 for quick transfer
 * and a group, turned into an IUploadTask by build.
 */
package nd.sdp.android.im.transmit_sdk.task.interfaces.builder;

import com.nd.smartcan.content.base.authorize.IGetToken;

import nd.sdp.android.im.transmit_sdk.task.interfaces.task.IUploadTask;

/**
 * 上传任务的设置
 */
public interface IUploadTaskBuilder {
    IUploadTaskBuilder fromPath(String localPath);

    /**
     * @param remotePath 内容服务上的路径
     */
    IUploadTaskBuilder toPath(String remotePath);

    /**
     * 内容服务已有同 md5 的文件时不再传输
     */
    IUploadTaskBuilder quickTransmitBy(String md5);

    IUploadTaskBuilder getTokenBy(IGetToken getToken);

    /**
     * 任务所属的组（如会话id），可按组查询
     */
    IUploadTaskBuilder groupBy(String group);

    IUploadTask build();
}
