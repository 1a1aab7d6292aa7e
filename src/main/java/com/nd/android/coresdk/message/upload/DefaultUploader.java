/*
 * Uploads one file for a conversation through the transmit SDK and relays the task's start,
 * progress, success and failure to registered listeners. upload validates its input on the
 * caller's thread. It then moves to an io thread to resolve the conversation's entity group id,
 * fetching and saving it when missing, and builds the remote path. startUpload submits the task
 * and maps its status stream to listener calls. The listener list is shared by every upload on the
 * same instance, and success or failure notifications remove each listener, so listeners must
 * register again for a later upload.
 */
package com.nd.android.coresdk.message.upload;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.environmentConfig.TransmitConfig;
import com.nd.android.coresdk.common.transmit.enumConst.TransmitFileType;
import com.nd.android.coresdk.common.transmit.request.normal.GetTokenImpl;
import com.nd.android.coresdk.common.transmit.request.normal.RegisterConversationFile;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.db.ConversationDbOperator;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.exception.IMCoreException;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.TransmitBody;
import com.nd.android.coresdk.message.file.FileInfo;
import com.nd.android.coresdk.message.file.interfaces.IFile;
import com.nd.android.coresdk.p2PEntityGroup.P2PEntityGroup;
import com.nd.android.coresdk.p2PEntityGroup.P2PEntityGroupCom;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.base.authorize.IGetToken;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.core.restful.ResourceException;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nd.sdp.android.im.transmit_sdk.TransmitManager;
import nd.sdp.android.im.transmit_sdk.common.enumConst.TransmitStatus;
import nd.sdp.android.im.transmit_sdk.task.interfaces.IDoAfterTransmit;
import nd.sdp.android.im.transmit_sdk.task.interfaces.builder.IUploadTaskBuilder;
import nd.sdp.android.im.transmit_sdk.task.interfaces.data.IUploadTaskInfo;
import nd.sdp.android.im.transmit_sdk.task.interfaces.task.IUploadTask;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 默认上传器
 */
public class DefaultUploader implements IUploader<Dentry, String>, Serializable {
    /**
     * Used as the lookup key for the conversation and group, as the token key, and as the task's
     * group key.
     */
    private String conversationId;
    /**
     * Copy-on-write lets the notify loops remove listeners while iterating. Each loop walks a
     * snapshot taken when it began, so every listener present at that moment still gets the event.
     */
    private final List<IUploadListener<Dentry, String>> listeners = new CopyOnWriteArrayList<>();

    /**
     * 创建默认上传器
     * @param conversationId 会话ID
     */
    public DefaultUploader(String conversationId){
        this.conversationId = conversationId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns at once, because the group lookup and the upload run on Schedulers.io(). A null file
     * throws. A missing conversation, or a file with neither md5 nor path, is reported through
     * notifyFail instead, which also clears the listeners.
     */
    @Override
    public void upload(final IFile file){
        if(file == null) {
            throw new IllegalArgumentException("file can't be null when create a default upload");
        }
        final IMConversationImpl conversation = (IMConversationImpl) Instance.get(ConversationManager.class).getConversation(conversationId);

        if(conversation == null){
            notifyFail(file, new IMCoreException("conversation is null when upload:" + conversationId));
            return;
        }

        String md5 = file.getMd5();
        String path = file.getPath();
        // Either value is enough: the path is passed as the upload source and the md5 is passed to
        // quickTransmitBy.
        if(TextUtils.isEmpty(path) && TextUtils.isEmpty(md5)) {
            notifyFail(file, new IMCoreException("can't upload a file has neither md5 nor local path"));
            return;
        }

        RxJavaUtils.safeSubscribe(Observable.create(new Observable.OnSubscribe<Object>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try{
                    String serviceName = getServiceName();
                    String entityGroupId = conversation.getEntityGroupId();
                    // With no stored group id, one is fetched by conversation id, and a null
                    // record or a gid of 0 fails the upload. The id is stored on the conversation
                    // and in its database row, so later uploads skip this request and
                    // getRemotePath can read it.
                    if(TextUtils.isEmpty(entityGroupId)){
                        P2PEntityGroup p2PEntityGroup = P2PEntityGroupCom.getP2PEntityGroupByConversation(conversationId);
                        if(p2PEntityGroup == null || p2PEntityGroup.getGid() == 0){
                            notifyFail(file, new IMCoreException("get entity group info failed:" + conversationId));
                            return;
                        }
                        entityGroupId = p2PEntityGroup.getGid() + "";
                        conversation.setEntityGroupId(entityGroupId);
                        ConversationDbOperator.saveOrUpdateConversation(conversation);
                    }

                    //如果传入的文件是一个包装类  我们需要将其转化为一个实际文件上传到服务器
                    IFile actualFile = file;
                    // The remote path is still built from the wrapper, while startUpload,
                    // including its listener callbacks, works with the actual file.
                    if(file instanceof TransmitBody){
                        actualFile = ((TransmitBody) file).getActualUploadFile();
                    }
                    String remotePath = getRemotePath(file, conversation);
                    startUpload(actualFile, serviceName, remotePath);
                } catch (ResourceException e){
                    e.printStackTrace();
                    notifyFail(file, e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()));
    }

    /**
     * Example: service name "svc", group id "123", type name "image" and file name "a.jpg" give
     * "svc/123/image/a.jpg".
     */
    @NonNull
    protected String getRemotePath(IFile file, IMConversationImpl conversation) {
        TransmitFileType transmitFileType = file.getFileType();
        return getServiceName() + "/" + conversation.getEntityGroupId() + "/" + transmitFileType.getName() + "/" + file.getName();
    }

    /**
     * Overridable hook whose result is used both as the task builder's service and as the first
     * path segment.
     */
    protected String getServiceName(){
        return TransmitConfig.getServiceName();
    }

    /**
     * Hook for the step the task runs after uploading; the default builds a
     * RegisterConversationFile from the conversation id and the FileInfo made in startUpload.
     */
    @NonNull
    protected IDoAfterTransmit<Dentry> getDoAfterTransmit(FileInfo fileInfo) {
        return new RegisterConversationFile(conversationId, fileInfo);
    }

    @NonNull
    protected IGetToken getToken(IFile file) {
        TransmitFileType transmitFileType = file.getFileType();
        return new GetTokenImpl(conversationId, transmitFileType.getType());
    }

    /**
     * Builds a public upload task from the file's path to remotePath, notifies start with the id
     * returned by submit, then follows the task bean's statuses. Exceptions thrown while building
     * the step, submitting or subscribing are reported as failures.
     */
    private void startUpload(final IFile file, String serviceName, String remotePath) {
        TransmitFileType transmitFileType = file.getFileType();
        String name = file.getName();

        FileInfo fileInfo = new FileInfo();
        fileInfo.setType(transmitFileType.getType());
        fileInfo.setName(name);

        // fromPath and quickTransmitBy receive the path and md5 as they are, so either one may be
        // empty here, but not both, as upload checked.
        IUploadTask uploadTask = ((IUploadTaskBuilder) TransmitManager.taskBuilder(serviceName).forUpload()
                .doAfterUpload(getDoAfterTransmit(fileInfo)).setPublic())
                .fromPath(file.getPath())
                .toPath(remotePath)
                .quickTransmitBy(file.getMd5())
                .getTokenBy(getToken(file))
                .groupBy(conversationId).build();

        try {
            notifyStart(file, uploadTask.submit());

            // takeUntil lets every status through up to and including the first SUCCESS or FAIL
            // status, then stops listening to the task bean.
            uploadTask.getBean().asObservable()
                    .takeUntil(new Func1<IUploadTaskInfo, Boolean>() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public Boolean call(IUploadTaskInfo info) {
                            TransmitStatus status = info.getTransmitStatus();
                            return status == TransmitStatus.SUCCESS || status == TransmitStatus.FAIL;
                        }
                    }).subscribe(
                    new Action1<IUploadTaskInfo>() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void call(IUploadTaskInfo info) {
                            TransmitStatus status = info.getTransmitStatus();
                            // SUCCESS and FAIL end the stream through takeUntil, so this handler
                            // delivers at most one of them per task, and any other status counts
                            // as progress.
                            switch (status){
                                case SUCCESS:
                                    notifySuccess(file, info);
                                    break;
                                case FAIL:
                                    notifyFail(file, info.getError());
                                    break;
                                default:
                                    notifyProgress(file, info);
                                    break;
                            }
                        }
                    },
                    new Action1<Throwable>() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void call(Throwable throwable) {
                            notifyFail(file, throwable);
                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
            notifyFail(file, e);
        }
    }

    @Override
    public void registerUploadListener(IUploadListener<Dentry, String> listener) {
        // Null and already-registered listeners are ignored, so each listener hears an event once.
        if(listener != null && !listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    @Override
    public void removeUploadListener(IUploadListener<Dentry, String> listener) {
        if(listener != null){
            listeners.remove(listener);
        }
    }

    private void notifyStart(IFile file, String taskId){
        for(IUploadListener<Dentry, String> listener : listeners){
            listener.onStart(file, taskId);
        }
    }

    private void notifySuccess(IFile file, IUploadTaskInfo info){
        // Each listener is removed before its onSuccess call, so a listener that registers again
        // inside onSuccess stays registered.
        for(IUploadListener listener : listeners){
            removeUploadListener(listener);
            listener.onSuccess(file, info.getData());
        }
    }

    private void notifyProgress(IFile file, IUploadTaskInfo info){
        for(IUploadListener<Dentry, String> listener : listeners){
            listener.onProgress(file, info.getProgress(), info.getTotal(), info.getSpeed());
        }
    }

    private void notifyFail(IFile file, Throwable throwable){
        // Here removal follows onFail, so registering again from inside onFail is undone right
        // away.
        for(IUploadListener<Dentry, String> listener : listeners){
            listener.onFail(file, throwable);
            removeUploadListener(listener);
        }
    }
}
