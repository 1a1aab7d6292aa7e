/*
 * Uploads the app's zipped log file to a content service and reports the outcome to a feedback
 * endpoint, notifying an IUploadCallback at each stage. An upload first posts a CsSessionCommand
 * with device details. It then passes the returned session, path and file name to
 * ContentService.doUpload with the shared transmitListener, and finally posts a CsFbCommand with
 * the result and message id. The log path and message id are kept in shared preferences under
 * "up_log_path" and "up_msg_id", so a later checkUpLoad or doUpLoadFile(true) can find an earlier
 * file and reuse its id. Three flags track whether an upload or feedback post is in progress.
 */
package com.nd.setting.module.log.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.nd.contentService.ContentService;
import com.nd.contentService.ContentServiceException;
import com.nd.contentService.ContentServiceExceptionListener;
import com.nd.contentService.ContentServiceTransmitListener;
import com.nd.contentService.ContentServiceUploadEntity;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.helper.cs.CsFeedBackInfo;
import com.nd.setting.helper.cs.CsInfo;
import com.nd.setting.helper.cs.CsSession;
import com.nd.setting.helper.cs.command.CsFbCommand;
import com.nd.setting.helper.cs.command.CsSessionCommand;
import com.nd.setting.helper.cs.dao.CsSessionRequestsDao;
import com.nd.setting.helper.utils.SharePrefHelp;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.commons.util.system.io.FileHelper;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.log.ConfigureLog4J;

import java.io.File;
import java.io.IOException;

public class UploadLogService2 {

    private static final String TAG = "UpLoadLogService";
    /**
     * True from the start of an upload until a terminal callback clears it: missing file, session
     * failure, upload success, upload failure or exception.
     */
    private boolean mIsRunning;
    /**
     * Set by the latest upLoadingFile call; genCsInfo reads it to decide whether to send the
     * stored message id.
     */
    private boolean mUserOld;
    /**
     * True while the CsFbCommand feedback post is in flight; checkUpLoad treats this as still
     * busy.
     */
    private boolean mReponseIsRunning;

    /**
     * Message id from the latest session, or read back from preferences when resuming;
     * responseResult sends it with the feedback.
     */
    private String msg_id;
    private IUploadCallback mCallback;

    public UploadLogService2(IUploadCallback callback) {
        super();
        mCallback = callback;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Reports the upload outcome with the current msg_id and, when given, the dentry id. The
     * callback's onSuccess fires only when the post succeeds and the reported result was a
     * success. A failed upload whose post succeeds produces no callback here, because
     * transmitListener has already called onFail.
     */
    private void responseResult(boolean success, String mgs, String dentry_id) {
        mReponseIsRunning = true;
        final CsFeedBackInfo csFeedBackInfo = new CsFeedBackInfo();
        csFeedBackInfo.success = success;
        csFeedBackInfo.msg = mgs;
        csFeedBackInfo.msg_id = msg_id;
        if (dentry_id != null)
            csFeedBackInfo.dentry_id = dentry_id;
        CsFbCommand csFbCommand = new CsFbCommand(csFeedBackInfo);
        csFbCommand.post(new CommandCallback<CsFeedBackInfo>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onSuccess(CsFeedBackInfo data) {
                mReponseIsRunning = false;
                if (mCallback != null && csFeedBackInfo.success)
                    mCallback.onSuccess();
                Logger.d(TAG, "responseResult onSuccess");
            }

            @Override
            public void onFail(Exception e) {
                mReponseIsRunning = false;
                if (mCallback != null)
                    mCallback.onFail(e);
                Logger.e(TAG, "responseResult onFail");
            }
        });
    }

    /**
     * Decides what to do with a possibly pending log. It reports onUploading in the busy cases: an
     * upload running here, ContentService still uploading the saved file, or a feedback post in
     * flight. A saved file that still exists reports onCheckCompleted(true), leaving the choice to
     * resume to the caller. With no saved file, a fresh log is generated and uploaded with useOld
     * false.
     */
    public void checkUpLoad() {
        Logger.d("xxxxx", "checkUpLoad");
        File upLoadFile = getFileByLogFilePath();
        if (mIsRunning
                || (upLoadFile != null && upLoadFile.exists() && ContentService.instance
                        .isUploading(upLoadFile.getAbsolutePath())) || mReponseIsRunning) {
            if (mCallback != null) {
                mCallback.onUploading();
            }
            Logger.d("xxxxx", "UpLoading now");
        } else {
            if (upLoadFile != null && upLoadFile.exists()) {
                mReponseIsRunning = false;
                if (mCallback != null) {
                    mCallback.onCheckCompleted(true);
                }
            } else {
                // The stored path and message id are cleared first, so a stale id is not sent for
                // the new file.
                Logger.d("xxxxx", "UpLoad Log");
                if (mCallback != null) {
                    mCallback.onUploading();
                }
                mIsRunning = true;

                if (upLoadFile == null || !upLoadFile.exists()) {
                    removeLogFilePath();
                    upLoadFile = getMAFLogFile();
                }
                upLoadingFile(upLoadFile, false);
            }
        }
    }

    /**
     * With useOld true, the file at the saved path is sent again with the stored message id. With
     * false, a new log zip is generated, and getMAFLogFile saves its path.
     */
    public void doUpLoadFile(final boolean useOld) {
        mIsRunning = true;
        if (mCallback != null)
            mCallback.onStart();
        Logger.d("xxxxx", "mIsRunning is true");

        File upLoadFile;
        if (useOld) {
            upLoadFile = getFileByLogFilePath();
        } else {// new upLog data
            upLoadFile = getMAFLogFile();
        }
        upLoadingFile(upLoadFile, useOld);
    }

    private void upLoadingFile(final File upLoadFile, final boolean useOld) {
        Logger.d("xxxxx", "begin UpLoad Log");
        // A missing file clears both stored keys and fails with a DaoException carrying the extra
        // error code "SETTING/FILE_NOT_EXIST". The other failures pass null or the command's
        // exception instead.
        if (upLoadFile == null || !upLoadFile.exists()) {
            Logger.d("xxxxx", "file is no exist");
            removeLogFilePath();
            mIsRunning = false;
            if (mCallback != null) {
                DaoException exception = new DaoException(0, "file is no exist");
                ExtraErrorInfo info = new ExtraErrorInfo("SETTING/FILE_NOT_EXIST", null, null, null,
                        null, null);
                exception.setExtraErrorInfo(info);
                mCallback.onFail(exception);
            }

        } else {
            // Must be set before genCsInfo runs on the next line, since genCsInfo reads mUserOld
            // to decide whether to attach the stored message id.
            mUserOld = useOld;
            CsInfo csInfo = genCsInfo();
            CsSessionCommand csSessionCommand = new CsSessionCommand(csInfo);
            csSessionCommand.post(new CommandCallback<CsSession>() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onSuccess(CsSession data) {
                    Logger.d("xxxxx", "getSessionSuccess");
                    // A null session counts as a failure, reported with a null exception.
                    if (data == null) {
                        mIsRunning = false;
                        if (mCallback != null)
                            mCallback.onFail(null);
                    } else {
                        ContentServiceUploadEntity uploadEntity = new ContentServiceUploadEntity();
                        uploadEntity.uploadType = 0;
                        uploadEntity.file = upLoadFile;
                        uploadEntity.session = data.getSession();
                        uploadEntity.path = data.getPath();
                        uploadEntity.fileName = data.getFile_name();
                        // The message id is stored in the field, where responseResult reads it,
                        // and in preferences, so a later resume with useOld true can send it
                        // again.
                        msg_id = data.getMsg_id();
                        savePrefMsgId(msg_id);
                        try {

                            // Transfer progress, success and failure arrive on transmitListener.
                            // The exception listener below handles errors raised during the
                            // transfer by clearing the running flag and failing with null.
                            ContentService.instance
                                    .doUpload(
                                            AppFactory.instance().getApplicationContext(),
                                            uploadEntity,
                                            transmitListener,
                                            new ContentServiceExceptionListener() {
                                                {
                                                    if (Boolean.FALSE) {
                                                        System.out.println(Hack.class);
                                                    }
                                                }

                                                @Override
                                                public void onException(
                                                        String remoteUrl,
                                                        String localFilePath,
                                                        boolean isDownFile,
                                                        Exception e) {
                                                    Logger.e("UpLoadLogService", e.getMessage());
                                                    mIsRunning = false;
                                                    if (mCallback != null) {
                                                        mCallback.onFail(null);
                                                    }
                                                    Logger.i(
                                                            TAG,
                                                            "ContentServiceExceptionListener onException : remoteUrl = "
                                                                    + remoteUrl
                                                                    + ", localFilePath = "
                                                                    + localFilePath
                                                                    + ", isDownFile = "
                                                                    + isDownFile
                                                                    + ", e = " + e.toString());
                                                }
                                            });
                        } catch (ContentServiceException cse) {
                            // A synchronous doUpload failure ends the attempt the same way,
                            // without a feedback post.
                            Logger.e(TAG, "ContentServiceException upLogFail");
                            if (mCallback != null) {
                                mCallback.onFail(null);
                            }
                            mIsRunning = false;
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // A session failure passes the command's exception through. The stored path
                    // and message id are kept, so checkUpLoad will still find the saved file.
                    Logger.e(TAG, "getSessionFail");
                    if (mCallback != null)
                        mCallback.onFail(e);
                    mIsRunning = false;
                }
            });
        }
    }

    /**
     * Used by onRefreshSession. It posts the same device info synchronously through
     * CsSessionRequestsDao and copies the new session, path and file name into the given entity. A
     * DaoException is only logged; those three fields then stay unchanged, while uploadType is
     * still set to 0.
     */
    private void getSession(ContentServiceUploadEntity uploadEntity) {
        CsInfo csInfo = genCsInfo();
        CsSession session = null;
        try {
            session = new CsSessionRequestsDao().post(csInfo, null, CsSession.class);
        } catch (DaoException e) {
            Logger.e(TAG, e.getMessage());
        }
        if (uploadEntity == null) {
            uploadEntity = new ContentServiceUploadEntity();
        }
        uploadEntity.uploadType = 0;

        if (session != null) {
            uploadEntity.session = session.getSession();
            uploadEntity.path = session.getPath();
            uploadEntity.fileName = session.getFile_name();
        }
    }

    /**
     * Collects the device model, the device id from TelephonyManager, the active network type
     * name, the app's versionName and the platform "android". With no active network, network_type
     * stays unset; an unknown package leaves os_ver unset and is only logged.
     */
    private CsInfo genCsInfo() {
        CsInfo csInfo = new CsInfo();
        csInfo.model = android.os.Build.MODEL;
        TelephonyManager tm = (TelephonyManager) AppFactory.instance().getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        csInfo.imei = imei;
        ConnectivityManager connectivityManager = (ConnectivityManager) AppFactory.instance()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            csInfo.network_type = networkInfo.getTypeName();
        }
        try {
            String pkName = AppFactory.instance().getApplicationContext().getPackageName();
            PackageInfo p = AppFactory
                    .instance()
                    .getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(pkName, PackageManager.GET_CONFIGURATIONS);
            csInfo.os_ver = p.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, e.getMessage());
        }
        csInfo.platform_type = "android";
        // Only resumed uploads carry a message id. msg_id is refreshed from preferences so that
        // the later feedback uses the same id.
        if (mUserOld) {
            msg_id = getPrefMsgId();
            csInfo.msg_id = msg_id;
        }
        return csInfo;
    }

    /**
     * Produces a fresh log archive in "smartcanTestBackuplog" under external storage, creating the
     * directory if needed. The directory goes through FileHelper.deleteDir before the Log4J backup
     * logs are moved into it. An IOException from the move is only logged, so the listing below
     * may find nothing.
     */
    private File getMAFLogFile() {
        // generate MAF log file
        File sdPath = Environment.getExternalStorageDirectory();
        File backLogFile = new File(sdPath, "smartcanTestBackuplog");
        if (!backLogFile.exists()) {
            backLogFile.mkdirs();
        }
        FileHelper.deleteDir(backLogFile, false);
        try {
            ConfigureLog4J.getInstance().moveBackupLogs(backLogFile.getAbsolutePath());
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
            Logger.e(TAG, "gen mafLog IOException");
        }
        // get MAF log filePath
        File[] files = backLogFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file == null) {
                    continue;
                }
                // The first entry whose name contains ".zip" is returned and its path saved. If
                // none matches, the result is null, which upLoadingFile reports as a missing file.
                if (file.getName().contains(".zip")) {
                    Logger.v(TAG, "gen mafLog success");
                    saveLogFilePath(file.getAbsolutePath());
                    return file;
                }
            }
        }
        return null;
    }

    private void saveLogFilePath(String path) {
        SharePrefHelp.saveString(AppFactory.instance().getApplicationContext(),
                "up_log_path", path);
    }

    /**
     * Both keys are removed together, so a stored message id never outlives its file path; errors
     * are only logged.
     */
    private void removeLogFilePath() {
        try {
            SharePrefHelp.removeKey(AppFactory.instance().getApplicationContext(),
                    "up_log_path");
            SharePrefHelp.removeKey(AppFactory.instance().getApplicationContext(),
                    "up_msg_id");
        } catch (Exception e) {
            Logger.e("removeLogFilePath", "remove fail" + e.getMessage());
        }
    }

    /**
     * Returns null when no path is stored. The File may point at a file that no longer exists,
     * which the callers check with exists().
     */
    private File getFileByLogFilePath() {
        String uploadLog = SharePrefHelp.getString(AppFactory.instance().getApplicationContext(),
                "up_log_path", null);
        return uploadLog != null ? new File(uploadLog) : null;
    }

    private void savePrefMsgId(String msg_id) {
        SharePrefHelp.saveString(AppFactory.instance().getApplicationContext(),
                "up_msg_id", msg_id);
    }

    private String getPrefMsgId() {
        return SharePrefHelp.getString(AppFactory.instance().getApplicationContext(),
                "up_msg_id", null);
    }

    /**
     * Shared by every doUpload call, so its callbacks act on the fields of whichever upload is
     * current.
     */
    private ContentServiceTransmitListener transmitListener = new ContentServiceTransmitListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onProgressed(String remoteFilePath, long maxSize, long currentSize) {
        }

        // The feedback post is sent before the stored path and id are removed. responseResult has
        // already read msg_id from the field, so the removal does not change what is reported.
        @Override
        public void onSuccess(String remoteUrl, String dentryId,
                final String md5) {
            responseResult(true, "success", dentryId);
            removeLogFilePath();
            mIsRunning = false;
        }

        // An empty failure message is replaced with "up cs Fail" before it is sent in the feedback
        // post with success false.
        @Override
        public void onFail(String remoteFilePath, final String msg, int errorCode) {
            Logger.e(TAG, "ContentService onFail:" + msg);
            String mgs = msg;
            if (TextUtils.isEmpty(msg)) {
                mgs = "up cs Fail";
            }
            responseResult(false, mgs, null);
            mIsRunning = false;
            if (mCallback != null) {
                mCallback.onFail(null);
            }
        }

        @Override
        public boolean isCancelled(String remoteFilePath) {
            Logger.w(TAG, "ContentService Cancelled:");
            mIsRunning = false;
            if (mCallback != null) {
                mCallback.onFail(null);
            }
            return false;
        }

        // Called when the content service needs a new session; getSession fills the entity in
        // place.
        @Override
        public void onRefreshSession(ContentServiceUploadEntity uploadEntity)
                throws ResourceException {
            getSession(uploadEntity);
        }
    };

}
