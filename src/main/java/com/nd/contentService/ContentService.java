/*
 * Singleton uploader. doUpload validates the entity on the calling thread, marks the local file as
 * in progress and hands the work to the network executor. upload calls CSClient; on IOException it
 * asks the listener once for a new session and retries, then parses the returned JSON for
 * dentry_id and md5. The in-progress mark is cleared in finally whatever the outcome, so the same
 * file can be uploaded again later.
 */
package com.nd.contentService;

import android.content.Context;
import android.text.TextUtils;

import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * 以会话上传文件到内容服务（CSClient，后台执行）：会话失效或传输失败时向调用方取一次新会话
 * 再传，结果经 ContentServiceTransmitListener 回调，读不出结果等异常经
 * ContentServiceExceptionListener 回调。
 */
public final class ContentService {

    private static final String TAG = "ContentService";

    public static final ContentService instance = new ContentService();

    /** 正在上传的本地文件 */
    private final Set<String> mUploading = Collections.synchronizedSet(new HashSet<String>());

    private ContentService() {
    }

    /**
     * @return 本地文件是否正在上传
     */
    public boolean isUploading(String localFilePath) {
        return mUploading.contains(localFilePath);
    }

    /**
     * 开始上传 entity.file 到 entity.path 下的 entity.fileName（为空时取本地文件名）。
     *
     * @throws ContentServiceException 文件不存在、会话或目录为空、会话不是 UUID，或该文件正在上传
     */
    public void doUpload(Context context, final ContentServiceUploadEntity entity,
                         final ContentServiceTransmitListener transmitListener,
                         final ContentServiceExceptionListener exceptionListener) throws ContentServiceException {
        if (entity == null || entity.file == null || !entity.file.isFile()) {
            throw new ContentServiceException("file not exist");
        }
        if (TextUtils.isEmpty(entity.session) || TextUtils.isEmpty(entity.path)) {
            throw new ContentServiceException("session and path are required");
        }
        // Checked before the file is marked as uploading, so a malformed session throws without
        // leaving a stale entry.
        checkSession(entity.session);
        final String localPath = entity.file.getAbsolutePath();
        // Set.add returns false for a path already present, so a second concurrent upload of the
        // same absolute path is refused.
        if (!mUploading.add(localPath)) {
            throw new ContentServiceException("already uploading " + localPath);
        }
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // true allows one session refresh and retry for this upload.
                    upload(entity, transmitListener, exceptionListener, true);
                } finally {
                    // In finally, so an exception escaping upload, e.g. from a listener callback,
                    // still frees the path.
                    mUploading.remove(localPath);
                }
            }
        });
    }

    private static void checkSession(String session) throws ContentServiceException {
        try {
            UUID.fromString(session);
        } catch (IllegalArgumentException e) {
            throw new ContentServiceException("invalid session " + session);
        }
    }

    private void upload(final ContentServiceUploadEntity entity, final ContentServiceTransmitListener listener,
                        ContentServiceExceptionListener exceptionListener, boolean mayRefresh) {
        final String remotePath = remotePath(entity);
        final String localPath = entity.file.getAbsolutePath();
        // Captured before the call, so IGetSession keeps returning this value even if
        // entity.session changes later.
        final String session = entity.session;
        String result;
        try {
            result = CSClient.upload("", localPath, remotePath, entity.fileName, 0, null, 0,
                    new ProgressListener(listener, remotePath), new IGetSession() {
                        @Override
                        public UUID getSession() {
                            return UUID.fromString(session);
                        }
                    });
        } catch (IOException e) {
            Logger.w(TAG, "upload " + remotePath + " failed: " + e.getMessage());
            // The retry passes mayRefresh false, so at most two attempts are made; if the retry
            // fails too, onFail reports it with code -1.
            if (mayRefresh && refreshSession(entity, listener)) {
                upload(entity, listener, exceptionListener, false);
            } else if (listener != null) {
                listener.onFail(remotePath, e.getMessage(), -1);
            }
            return;
        }
        try {
            // A parse error, a missing dentry_id or an exception from onSuccess goes to
            // exceptionListener, not to onFail.
            JSONObject dentry = new JSONObject(result);
            String dentryId = dentry.getString("dentry_id");
            if (listener != null) {
                // md5 is optional in the reply and is passed as null when absent.
                listener.onSuccess(CsManager.getDownCsUrlByRangeDen(dentryId), dentryId,
                        dentry.has("md5") ? dentry.getString("md5") : null);
            }
        } catch (Exception e) {
            if (exceptionListener != null) {
                exceptionListener.onException(remotePath, localPath, false, e);
            }
        }
    }

    /**
     * @return 调用方给出了另一个可用的会话
     */
    private static boolean refreshSession(ContentServiceUploadEntity entity, ContentServiceTransmitListener listener) {
        // Without a listener nobody can supply a session, so no retry happens.
        if (listener == null) {
            return false;
        }
        String old = entity.session;
        try {
            listener.onRefreshSession(entity);
            // The refresh counts only if the listener set a different non-empty session and the
            // path is still set; e.g. leaving the same UUID string in place means no retry.
            if (TextUtils.isEmpty(entity.session) || entity.session.equals(old) || TextUtils.isEmpty(entity.path)) {
                return false;
            }
            // A new value that is not a UUID throws, and the catch turns that into false.
            checkSession(entity.session);
            return true;
        } catch (Exception e) {
            Logger.w(TAG, "refresh session failed: " + e.getMessage());
            return false;
        }
    }

    private static String remotePath(ContentServiceUploadEntity entity) {
        String name = TextUtils.isEmpty(entity.fileName) ? entity.file.getName() : entity.fileName;
        // Adds a slash only when the path lacks a trailing one; e.g. "docs" or "docs/" with
        // "a.png" both give "docs/a.png".
        return entity.path.endsWith("/") ? entity.path + name : entity.path + "/" + name;
    }

    /**
     * 把 CSClient 的进度转给 onProgressed。
     */
    private static final class ProgressListener implements IDataProcessListener {

        private final ContentServiceTransmitListener mListener;
        private final String mRemotePath;

        ProgressListener(ContentServiceTransmitListener listener, String remotePath) {
            mListener = listener;
            mRemotePath = remotePath;
        }

        /**
         * Begin, finish and failure notices are ignored; outcomes are reported from upload
         * instead.
         */
        @Override
        public void onNotifyBeginExecute(String remoteUrl, String localFilePath, boolean isDownFile) {
        }

        @Override
        public void onNotifyProgress(String remoteUrl, String localFilePath, boolean isDownFile, long progress, long total) {
            // Passes total before progress, the reverse of this callback's order, and tags the
            // update with the remote path rather than the URL.
            if (mListener != null) {
                mListener.onProgressed(mRemotePath, total, progress);
            }
        }

        @Override
        public void onNotifyPostExecute(String remoteUrl, String localFilePath, boolean isDownFile, Object result) {
        }

        @Override
        public void onNotifyPostFail(String remoteUrl, String localFilePath, boolean isDownFile, Exception e) {
        }
    }
}
