/*
 * Uploads a company avatar image to the content service and reports progress and result through an
 * IDataProcessListener. run switches the content SDK to the chosen environment, scales the local
 * image, and hands the scaled file to UploadBiz. A failure before or during that hand-off is
 * delivered on the main thread as onNotifyPostFail. IgnoreProcessDataListener lets callers handle
 * only the resulting download URL and failures.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.business.UploadBiz;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.content.model.Dentry;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;

import java.io.IOException;

public class SaveCompanyAvatar implements Runnable {
    private final Context mContext;

    private final String mLocalFilePath;

    private final String mFileName;

    private final String mUserId;

    private final IDataProcessListener mIDataProcessListener;

    /**
     * Chooses which content-service setup resetCsEnv applies before the upload.
     */
    private final ProtocolConstant.ENV_TYPE mEnvType;

    public SaveCompanyAvatar(Context ctx, String localPath, String fileName, String userId, ProtocolConstant.ENV_TYPE env,
                             IDataProcessListener l) {
        mContext = ctx;
        mLocalFilePath = localPath;
        mFileName = fileName;
        mUserId = userId;
        mIDataProcessListener = l;
        mEnvType = env;
    }

    @Override
    public void run() {
        try {
            // The SDK environment must be set before uploading, because the upload and the
            // download URL built later depend on it.
            resetCsEnv(mEnvType);

            // The image is scaled by OrgUtil with the value 320, and the returned path is the file
            // uploaded; failures still report the original local path.
            String path = OrgUtil.scaleBitmap(CoOrgComponent.getInstance().getContext(), mLocalFilePath, 320);
            UploadBiz.upload(mContext, mEnvType, mUserId, path, mFileName, mIDataProcessListener);
        } catch(final Exception e) {
            e.printStackTrace();
            // The failure callback runs on the main thread with a null remote URL and isDownFile
            // false.
            ThreadUtil.runOnMainThread(new Runnable() {
               @Override public void run() {
                   mIDataProcessListener.onNotifyPostFail(null, mLocalFilePath, false, e);
               }
            });
        }
    }

    /**
     * AWS gets the AWS setup, FORMAL and FORMAL_B both get the formal setup, and every other value
     * gets the pre-formal setup.
     */
    private void resetCsEnv(ProtocolConstant.ENV_TYPE newEnvType) {
        switch (newEnvType) {
            case FORMAL:
                CsManager.setAllCsSDKForFORMAL();
                break;
            case FORMAL_B:
                CsManager.setAllCsSDKForFORMAL();
                break;
            case AWS:
                CsManager.setAllCsSDKForAWS();
                break;
            default:
                CsManager.setAllCsSDKForPreFORMAL();
                break;
        }
    }

    /**
     * Ignores the begin and progress events and turns a successful upload into one onNotifyUri
     * call; subclasses implement only that and the failure callback.
     */
    public static abstract class IgnoreProcessDataListener implements IDataProcessListener {
        @Override
        public void onNotifyBeginExecute(final String remoteUrl, final String localFilePath,
                                         final boolean isDownFile) {
        }

        /**
         * Receives the local file path and a download URL derived from the uploaded entry's path.
         */
        public abstract void onNotifyUri(String localFilePath, String downUrl);

        @Override
        public void onNotifyProgress(String remoteUrl, String localFilePath, boolean isDownFile, final long progress,
                                     final long total) {
        }

        @Override
        public void onNotifyPostExecute(String remoteUrl, final String localFilePath, final boolean isDownFile,
                                        Object result) {
            ObjectMapper objectMapper = new ObjectMapper();
            // Unknown JSON fields are ignored, so extra fields in the server's reply do not stop
            // the parse.
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

            try {
                // The upload result's text is parsed as a Dentry; a parse error is printed, and
                // then onNotifyUri is not called.
                Dentry dentry = objectMapper.readValue(result.toString(), Dentry.class);
                if (dentry != null) {
                    // The entry's path becomes a download URL through CsManager, using the
                    // environment set in run.
                    onNotifyUri(localFilePath, CsManager.getDownCsUrlByRangePath(dentry.getPath()));
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public abstract void onNotifyPostFail(String remoteUrl, String localFilePath, boolean isDownFile, Exception e);
    }
}
