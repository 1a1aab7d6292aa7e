/*
 * Collects the settings for one upload and passes itself to the UploadTask constructor, which
 * copies the service name, local and remote paths, token source, after-upload hook and public
 * flag. Each setter returns the builder for chaining, and the service name is fixed at creation
 * through create.
 */
package nd.sdp.android.im.transmit_sdk.task;

import com.nd.smartcan.content.base.authorize.IGetToken;
import com.nd.smartcan.content.base.bean.Dentry;

import nd.sdp.android.im.transmit_sdk.task.interfaces.IDoAfterTransmit;
import nd.sdp.android.im.transmit_sdk.task.interfaces.builder.IUploadTaskBuilder;
import nd.sdp.android.im.transmit_sdk.task.interfaces.task.IUploadTask;

/**
 * 上传任务的设置
 */
public class UploadTaskBuilder implements IUploadTaskBuilder {
    /**
     * Package-visible fields so UploadTask can read them directly in its constructor.
     */
    final String mServiceName;
    String mLocalPath;
    String mRemotePath;
    String mMd5;
    IGetToken mGetToken;
    IDoAfterTransmit<Dentry> mDoAfter;
    boolean mPublic;
    String mGroup;

    private UploadTaskBuilder(String serviceName) {
        mServiceName = serviceName;
    }

    public static UploadTaskBuilder create(String serviceName) {
        return new UploadTaskBuilder(serviceName);
    }

    public UploadTaskBuilder doAfterUpload(IDoAfterTransmit<Dentry> doAfter) {
        mDoAfter = doAfter;
        return this;
    }

    /**
     * 上传的文件公开可读
     */
    public UploadTaskBuilder setPublic() {
        // Sent to the upload as 1 when set and 0 otherwise; nothing clears it once set.
        mPublic = true;
        return this;
    }

    @Override
    public IUploadTaskBuilder fromPath(String localPath) {
        mLocalPath = localPath;
        return this;
    }

    @Override
    public IUploadTaskBuilder toPath(String remotePath) {
        mRemotePath = remotePath;
        return this;
    }

    @Override
    public IUploadTaskBuilder quickTransmitBy(String md5) {
        mMd5 = md5;
        return this;
    }

    @Override
    public IUploadTaskBuilder getTokenBy(IGetToken getToken) {
        mGetToken = getToken;
        return this;
    }

    @Override
    public IUploadTaskBuilder groupBy(String group) {
        mGroup = group;
        return this;
    }

    @Override
    public IUploadTask build() {
        // Each call makes a new task with its own id, and later setter calls do not change tasks
        // already built.
        return new UploadTask(this);
    }
}
