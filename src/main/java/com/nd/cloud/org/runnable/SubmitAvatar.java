/*
 * Uploads a user's avatar as an AbstractRequest that reports a String result. It scales the image
 * at mFilePath with OrgUtil.scaleBitmap, reads the scaled file into bytes and sends them with
 * UserAvatarDao.setAvatar. It then invalidates that user's entry in ImagesLoader with the same
 * bytes and passes the returned URL to notifyRequestSuccess. Any throwable is printed and sent to
 * notifyRequestFail.
 */
package com.nd.cloud.org.runnable;

import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.smartcan.accountclient.dao.UserAvatarDao;

import java.io.File;

public class SubmitAvatar extends AbstractRequest<String> {

    private final long mUcId;
    private final String mFilePath;

    public SubmitAvatar(final long userId, final String filePath, OnRequestFinishListener<String> listener) {
        super(listener);
        mUcId = userId;
        mFilePath = filePath;
    }

    @Override
    public void run() {
        try {
            // scaleBitmap returns a path to a scaled copy, and that copy, not the original file,
            // is what gets read and uploaded.
            String file = OrgUtil.scaleBitmap(CoOrgComponent.getInstance().getContext(), mFilePath, 320);
            byte[] fileBytes = OrgUtil.readFile(new File(file));
            String url = new UserAvatarDao().setAvatar(mUcId, fileBytes, null);
            // Cache invalidation runs only after setAvatar returns, so a failed upload leaves the
            // cached avatar as it was.
            ImagesLoader.getInstance(CoOrgComponent.getInstance().getContext()).invalidate(mUcId, fileBytes);
            super.notifyRequestSuccess(url);
        } catch (Throwable t) {
            t.printStackTrace();
            super.notifyRequestFail(t);
        }
    }
}
