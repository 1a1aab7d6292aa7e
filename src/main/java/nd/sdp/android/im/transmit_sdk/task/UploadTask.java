/*
 * Runs one upload on an io-scheduler thread and reports each state change through a
 * BehaviorSubject, so late subscribers still get the latest state. submit registers the task in
 * TaskCache and starts run. run checks the local file, asks the token source for an upload token,
 * uploads with that token as the session, parses the reply into a Dentry and calls the
 * after-upload hook before reporting SUCCESS; any failure ends in FAIL. stop and finish share the
 * task's lock, so nothing is published after STOP.
 */
package nd.sdp.android.im.transmit_sdk.task;

import com.nd.sdp.im.common.utils.rx.RxJavaUtils;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.authorize.IGetToken;
import com.nd.smartcan.content.base.authorize.TokenInfo;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.content.obj.CSClient;

import java.io.File;
import java.util.UUID;

import nd.sdp.android.im.transmit_sdk.common.enumConst.TransmitStatus;
import nd.sdp.android.im.transmit_sdk.task.interfaces.IDoAfterTransmit;
import nd.sdp.android.im.transmit_sdk.task.interfaces.data.IUploadTaskInfo;
import nd.sdp.android.im.transmit_sdk.task.interfaces.task.IUploadTask;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * 一个上传任务：取得令牌后把本地文件传到内容服务，成功后执行后续操作
 */
public class UploadTask implements IUploadTask {
    private final String mTaskId = UUID.randomUUID().toString();
    private final String mServiceName;
    private final String mLocalPath;
    private final String mRemotePath;
    private final IGetToken mGetToken;
    private final IDoAfterTransmit<Dentry> mDoAfter;
    private final boolean mPublic;
    private final BehaviorSubject<IUploadTaskInfo> mBean = BehaviorSubject.create();
    /**
     * Set only by stop; volatile because run reads it on the io thread outside the lock.
     */
    private volatile boolean mStopped;

    UploadTask(UploadTaskBuilder builder) {
        mServiceName = builder.mServiceName;
        mLocalPath = builder.mLocalPath;
        mRemotePath = builder.mRemotePath;
        mGetToken = builder.mGetToken;
        mDoAfter = builder.mDoAfter;
        mPublic = builder.mPublic;
        mBean.onNext(new Info(TransmitStatus.WAITING, null, null, 0));
    }

    @Override
    public BehaviorSubject<IUploadTaskInfo> getBean() {
        return mBean;
    }

    @Override
    public String submit() {
        TaskCache.put(mTaskId, this);
        // The observable is subscribed on an io scheduler, so run executes there and submit
        // returns the id without waiting for the upload.
        RxJavaUtils.safeSubscribe(Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    run();
                } finally {
                    TaskCache.remove(mTaskId);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()));
        return mTaskId;
    }

    private void run() {
        // A null path, a missing file or a directory all fail here, before any token is requested.
        File file = mLocalPath == null ? null : new File(mLocalPath);
        if (file == null || !file.isFile()) {
            finish(new Info(TransmitStatus.FAIL, null, new IllegalStateException("no local file: " + mLocalPath), 0));
            return;
        }
        String name = file.getName();
        final TokenInfo token = mGetToken == null ? null
                : mGetToken.getToken(IGetToken.TokenType.UPLOAD_NORMAL, mRemotePath, null, name);
        if (token == null || token.token == null) {
            finish(new Info(TransmitStatus.FAIL, null, new IllegalStateException("no upload token"), 0));
            return;
        }
        // Under the lock so a concurrent stop lands either before TRANSMITTING is sent or after
        // it; a stopped task returns without reporting.
        synchronized (this) {
            if (mStopped) {
                return;
            }
            // Total is the file size; a 2048-byte file reports total 2048 and progress 0 until
            // SUCCESS.
            mBean.onNext(new Info(TransmitStatus.TRANSMITTING, null, null, file.length()));
        }
        try {
            // stop does not interrupt this call; it only keeps the result from being published.
            String json = CSClient.upload(mServiceName, mLocalPath, mRemotePath, name, mPublic ? 1 : 0, null, 0, null,
                    new IGetSession() {
                        @Override
                        public UUID getSession() {
                            // The token string must be in UUID form; otherwise fromString throws
                            // and the catch below reports FAIL.
                            return UUID.fromString(token.token);
                        }
                    });
            Dentry dentry = Json2Std.getObectMapper().readValue(json, Dentry.class);
            // Checked again after the upload so a task stopped meanwhile skips the after-upload
            // hook and reports nothing.
            if (mStopped) {
                return;
            }
            // An exception from the hook reaches the catch and turns the task into FAIL with that
            // error, although the file is already uploaded.
            if (mDoAfter != null) {
                mDoAfter.doAfterTransmit(dentry);
            }
            finish(new Info(TransmitStatus.SUCCESS, dentry, null, file.length()));
        } catch (Exception e) {
            finish(new Info(TransmitStatus.FAIL, null, e, file.length()));
        }
    }

    private synchronized void finish(Info info) {
        if (!mStopped) {
            mBean.onNext(info);
        }
    }

    @Override
    public synchronized void stop() {
        mStopped = true;
        mBean.onNext(new Info(TransmitStatus.STOP, null, null, 0));
        TaskCache.remove(mTaskId);
    }

    private class Info implements IUploadTaskInfo {
        private final TransmitStatus mStatus;
        private final Dentry mData;
        private final Throwable mError;
        private final long mTotal;

        Info(TransmitStatus status, Dentry data, Throwable error, long total) {
            mStatus = status;
            mData = data;
            mError = error;
            mTotal = total;
        }

        @Override
        public String getTaskId() {
            return mTaskId;
        }

        @Override
        public TransmitStatus getTransmitStatus() {
            return mStatus;
        }

        @Override
        public Throwable getError() {
            return mError;
        }

        @Override
        public long getProgress() {
            // Only SUCCESS reports the full size as progress; every other state reports 0, and
            // speed is always 0.
            return mStatus == TransmitStatus.SUCCESS ? mTotal : 0;
        }

        @Override
        public long getTotal() {
            return mTotal;
        }

        @Override
        public long getSpeed() {
            return 0;
        }

        @Override
        public Dentry getData() {
            return mData;
        }
    }
}
