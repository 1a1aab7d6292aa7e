/*
 * Shows content-service avatars with Universal Image Loader. Every displayAvatar overload fills in
 * defaults and forwards until the six-argument version does the work. The defaults are a circle
 * shape, the 80 size and a circle or square default drawable. That version resolves the uid to a
 * URL through CsManager and builds options when none are given. It then starts the load with a
 * listener that retries with the default drawable if the avatar URL fails. The getDisplayOptions
 * overloads build the options: default images, memory and disk caching, and an optional circle
 * preprocessor.
 */
package com.nd.sdp.elearning.lecture.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nd.contentService.R;
import com.nd.contentService.utils.ContentServiceCircleProcessor;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.CsManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ShowPhotoUtil {
    /**
     * Applied to every options object built here, so avatars go to the disk cache as well as
     * memory.
     */
    private static final boolean cacheOnDisk = true;

    public ShowPhotoUtil() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Picks the circle or square default drawable from isCircle and passes needCheckExpired
     * through.
     */
    public static DisplayImageOptions getDisplayOptions(boolean isCircle, boolean needCheckExpired) {
        return getDisplayOptions(isCircle, isCircle ? R.drawable.contentservice_ic_circle_default : R.drawable.contentservice_ic_default, needCheckExpired);
    }

    public static DisplayImageOptions getDisplayOptions(boolean isCircle) {
        return getDisplayOptions(isCircle, isCircle ? R.drawable.contentservice_ic_circle_default : R.drawable.contentservice_ic_default, true);
    }

    /**
     * The loading, empty-URI and failure images are all pDefaultAvatarRes, and the expiry check is
     * always on. The circle variant adds ContentServiceCircleProcessor as a preprocessor. The
     * square variant instead sets resetViewBeforeLoading(false), so the view is not reset before
     * loading.
     */
    public static DisplayImageOptions getDisplayOptions(boolean isCircle, int pDefaultAvatarRes) {
        return isCircle ? (new DisplayImageOptions.Builder()).showImageOnLoading(pDefaultAvatarRes).showImageForEmptyUri(pDefaultAvatarRes).showImageOnFail(pDefaultAvatarRes).cacheInMemory(true).cacheOnDisk(cacheOnDisk).preProcessor(new ContentServiceCircleProcessor()).setNeedCheckExpired(true).build() : (new DisplayImageOptions.Builder()).showImageOnLoading(pDefaultAvatarRes).showImageForEmptyUri(pDefaultAvatarRes).showImageOnFail(pDefaultAvatarRes).resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(cacheOnDisk).setNeedCheckExpired(true).build();
    }

    /**
     * Same as the two-argument builder, except that the expiry check follows needCheckExpired.
     */
    public static DisplayImageOptions getDisplayOptions(boolean isCircle, int pDefaultAvatarRes, boolean needCheckExpired) {
        return isCircle ? (new DisplayImageOptions.Builder()).showImageOnLoading(pDefaultAvatarRes).showImageForEmptyUri(pDefaultAvatarRes).showImageOnFail(pDefaultAvatarRes).cacheInMemory(true).cacheOnDisk(cacheOnDisk).preProcessor(new ContentServiceCircleProcessor()).setNeedCheckExpired(needCheckExpired).build() : (new DisplayImageOptions.Builder()).showImageOnLoading(pDefaultAvatarRes).showImageForEmptyUri(pDefaultAvatarRes).showImageOnFail(pDefaultAvatarRes).resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(cacheOnDisk).setNeedCheckExpired(needCheckExpired).build();
    }

    public static String getDisplayUri(String uid) {
        return getDisplayUri(uid, CsManager.CS_FILE_SIZE.SIZE_80);
    }

    public static String getDisplayUri(String uid, CsManager.CS_FILE_SIZE size) {
        return CsManager.getDownCsUrlByRangeDen(uid, size, null);
    }

    public static void displayAvatar(String uid, ImageView view, int pDefaultAvatarRes) {
        displayAvatar(uid, view, pDefaultAvatarRes, true, CsManager.CS_FILE_SIZE.SIZE_80);
    }

    public static void displayAvatar(String uid, ImageView view) {
        displayAvatar(uid, view, R.drawable.contentservice_ic_circle_default, true, CsManager.CS_FILE_SIZE.SIZE_80);
    }

    public static void displayAvatar(String uid, ImageView view, int pDefaultAvatarRes, CsManager.CS_FILE_SIZE size) {
        displayAvatar(uid, view, pDefaultAvatarRes, true, size);
    }

    public static void displayAvatar(String uid, ImageView view, CsManager.CS_FILE_SIZE size) {
        displayAvatar(uid, view, R.drawable.contentservice_ic_circle_default, true, size);
    }

    /**
     * Passing null options makes the final overload build them from pDefaultAvatarRes and
     * isCircle.
     */
    public static void displayAvatar(String uid, ImageView view, int pDefaultAvatarRes, boolean isCircle, CsManager.CS_FILE_SIZE size) {
        displayAvatar(uid, view, pDefaultAvatarRes, isCircle, (DisplayImageOptions)null, size);
    }

    public static void displayAvatar(String uid, ImageView view, boolean isCircle, CsManager.CS_FILE_SIZE size) {
        displayAvatar(uid, view, isCircle ? R.drawable.contentservice_ic_circle_default : R.drawable.contentservice_ic_default, isCircle, size);
    }

    public static void displayAvatar(String uid, ImageView view, boolean isCircle, DisplayImageOptions pOptions, CsManager.CS_FILE_SIZE size) {
        displayAvatar(uid, view, isCircle ? R.drawable.contentservice_ic_circle_default : R.drawable.contentservice_ic_default, isCircle, pOptions, size);
    }

    public static void displayAvatar(String uid, ImageView view, int pDefaultAvatarRes, boolean isCircle, DisplayImageOptions pOptions, CsManager.CS_FILE_SIZE size) {
        try {
            final String displayUri = getDisplayUri(uid, size);
            // When pOptions is given, isCircle has no effect here and pDefaultAvatarRes only feeds
            // the fallback URI.
            final DisplayImageOptions newOptions = pOptions == null ? getDisplayOptions(isCircle, pDefaultAvatarRes) : pOptions;
            final String defaultDisplayUri = "drawable://" + pDefaultAvatarRes;
            ImageLoader.getInstance().displayImage(displayUri, view, newOptions, new ImageLoadingListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Fall back to the default drawable when the avatar itself fails to load
                    if (displayUri.equals(imageUri) && view != null && view instanceof ImageView) {
                        // The URI check limits the retry to the avatar's own request. The fallback
                        // load is started without a listener, so if the drawable also fails
                        // nothing retries again.
                        ImageLoader.getInstance().displayImage(defaultDisplayUri, (ImageView)view, newOptions);
                    }

                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingProgress(long imageRequest, long total) {

                }
            });
        } catch (Exception ex) {
            // Exceptions during setup are printed and logged, not rethrown, so the caller carries
            // on without the avatar request.
            ex.printStackTrace();
           Logger.e("ContentServiceAvatarManager", "displayAvatar error: " + ex.getMessage());
        }

    }

}
