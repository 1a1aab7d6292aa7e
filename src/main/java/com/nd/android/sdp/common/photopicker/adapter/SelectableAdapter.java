/*
 * Holds the photo list and the selected subset behind a RecyclerView grid, and enforces the
 * selection rules: the file must exist, images may be at most 10 MB and videos at most 500 MB, the
 * total count is capped by mMaxCount, and the video count by mVideoMaxCount. Each change to the
 * selection refreshes the affected cell through notifyItem, which adds one to the list index when
 * the camera cell is shown, and then calls the OnItemCheckListener. Subclasses read mPhotos
 * directly. The selection methods other than clear call the listener without a null check, so it
 * must be set before they are used.
 */
package com.nd.android.sdp.common.photopicker.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.nd.android.sdp.common.photopicker.R;
import com.nd.android.sdp.common.photopicker.entity.Photo;
import com.nd.android.sdp.common.photopicker.event.OnItemCheckListener;
import com.nd.android.sdp.common.photopicker.event.Selectable;
import com.nd.android.sdp.common.photopicker.utils.FileTooBigException;
import com.nd.android.sdp.common.photopicker.utils.OverRangeException;
import com.nd.android.sdp.common.photopicker.utils.VideoOverRangeException;
import com.nd.sdp.imapp.fix.Hack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements Selectable {

    /**
     * Camera flag, shared with subclasses through showCamera(), which decides the one-position
     * offset between list indexes and adapter positions.
     */
    private boolean mHasCamera = true;
    private OnItemCheckListener mOnItemCheckListener = null;

    private int mVideoMaxCount = -1;//-1 表示没有限制
    private int mMaxCount;
    private boolean isOriginal;

    /**
     * All photos shown in the grid, in display order. This is package-visible so the subclass can
     * read and append to it directly.
     */
    final List<Photo> mPhotos = new ArrayList<>();
    /**
     * Selected photos in the order they were chosen. Membership is tested with equals on Photo.
     */
    private final List<Photo> mSelectedPhotoList = new ArrayList<>();

    public SelectableAdapter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(boolean original) {
        isOriginal = original;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.mOnItemCheckListener = onItemCheckListener;
    }

    @Override
    public boolean isSelected(Photo photo) {
        return mSelectedPhotoList.contains(photo);
    }

    public List<Photo> getCurrentPhotos() {
        return mPhotos;
    }

    /**
     * Drops photos whose path is empty or whose file no longer exists. Each one is deselected
     * first, while it is still in mPhotos so notifyItem can find its position, and is then removed
     * through the iterator so the loop can continue. One full refresh follows only if something
     * was removed.
     */
    public void filterInvalidPhoto() {
        if (mPhotos.size() == 0) {
            return;
        }

        boolean hasRemoved = false;
        for (Iterator<Photo> iterator = mPhotos.iterator(); iterator.hasNext();) {
            Photo photo = iterator.next();
            String path = photo.getPath();
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                hasRemoved = true;
                removePhoto(photo);
                iterator.remove();
            }
        }

        if (hasRemoved) {
            notifyDataSetChanged();
        }
    }

    public int photoSize() {
        return getCurrentPhotos().size();
    }

    @Override
    public List<Photo> getSelectedPhotos() {
        return mSelectedPhotoList;
    }

    /**
     * Appends without checking for duplicates or limits, and calls the listener once per non-null
     * photo.
     */
    public void addSelectedPhotos(List<Photo> photos) {
        for (Photo photo : photos) {
            if (photo != null) {
                mSelectedPhotoList.add(photo);
                mOnItemCheckListener.OnItemCheck();
            }
        }
    }

    /**
     * Replaces the whole selection with the non-null photos given. Like addSelectedPhotos, it
     * skips the size and count checks that selectPhoto applies.
     */
    public void setSelectedPhotos(List<Photo> photos) {
        mSelectedPhotoList.clear();
        for (Photo photo : photos) {
            if (photo != null) {
                mSelectedPhotoList.add(photo);
                mOnItemCheckListener.OnItemCheck();
            }
        }
    }

    public void selectPhoto(Photo photo) throws OverRangeException, FileTooBigException, VideoOverRangeException, FileNotFoundException {
        File file = new File(photo.getPath());
        if(!file.exists()){
            throw new FileNotFoundException("photo has not exists!");
        }
        if(!photo.isVideo()){
            // Size limits: 10 * 1024 * 1024 = 10,485,760 bytes for images and 500 * 1024 * 1024 =
            // 524,288,000 bytes for videos.
            if(file.length()> 10*1024*1024){
                throw new FileTooBigException("file is too big");
            }
        }else {
            if(file.length()> 500*1024*1024){
                throw new FileTooBigException("file is too big");
            }
        }

        // Single-select mode: the previous choice is removed and its cell refreshed, then control
        // falls through to add the new photo. No count check is needed because the list was just
        // emptied.
        if (mMaxCount == 1 && mSelectedPhotoList.size() == 1) {
            Photo lastSelectedPhoto = mSelectedPhotoList.get(0);
            notifyItem(lastSelectedPhoto);
            mSelectedPhotoList.remove(0);
        } else if (mSelectedPhotoList.contains(photo)) {
            //已选
            mSelectedPhotoList.remove(photo);
            notifyItem(photo);
            mOnItemCheckListener.OnItemCheck();
            return;
        } else {
            // The total limit is checked before the video limit. For example, with mVideoMaxCount
            // 2 and two videos already selected, a third video throws VideoOverRangeException.
            if (isMax()) {
                throw new OverRangeException("Over Maximum Range ");
            }

            if (photo.isVideo() && mVideoMaxCount != -1) {
                int videoCount = 0;
                for (Photo item : mSelectedPhotoList) {
                    if (item.isVideo()) {
                        videoCount ++;
                    }
                }

                if (videoCount >= mVideoMaxCount) {
                    throw new VideoOverRangeException("Video Over Maximum Range");
                }
            }
        }

        // The other branches that do not throw end by adding the photo, then refresh its cell and
        // call the listener.
        mSelectedPhotoList.add(photo);
        notifyItem(photo);
        mOnItemCheckListener.OnItemCheck();
    }

    private void notifyItem(Photo payPhoto) {
        // A photo not in mPhotos gives index -1 and no refresh. Otherwise, with the camera shown,
        // list index 2 maps to adapter position 3.
        int payIndex = getCurrentPhotos().indexOf(payPhoto);
        if (mHasCamera && payIndex >= 0) {
            payIndex += 1;
        }

        if (payIndex >= 0) {
            notifyItemChanged(payIndex);
        }
    }

    /**
     * Does nothing when the photo is not selected, so repeated calls are harmless.
     */
    public void removePhoto(Photo photo) {
        if (mSelectedPhotoList.contains(photo)) {
            mSelectedPhotoList.remove(photo);
            notifyItem(photo);
            mOnItemCheckListener.OnItemCheck();
        }
    }

    public int getChoosePhotoCount() {
        return mSelectedPhotoList.size();
    }

    public void setMaxCount(int maxCount) {
        this.mMaxCount = maxCount;
    }

    public void setVideoMaxCount(int maxCount) {
        this.mVideoMaxCount = maxCount;
    }

    public int getVideoMaxCount() {
        return mVideoMaxCount;
    }

    /**
     * Empties the shown photos but not the selection, so selected photos survive a reload of the
     * grid.
     */
    public void clear() {
        mPhotos.clear();
        if(mOnItemCheckListener != null) {
            mOnItemCheckListener.OnItemCheck();
        }
        notifyDataSetChanged();
    }

    public int getmMaxCount() {
        return mMaxCount;
    }

    /**
     * Appends the progress to the label once anything is selected. For example, a "Send" label
     * with 2 of 9 chosen becomes "Send(2/9)".
     */
    public String getBtnText(Context context, @StringRes int restId) {
        String text = context.getResources().getString(restId);
        if (getChoosePhotoCount() != 0) {
            text += "(" + getChoosePhotoCount() + "/" + mMaxCount + ")";
        }
        return text;
    }

    public String getPreviewBtnText(Context context) {
        String text = context.getResources().getString(R.string.picker_preview);
        return text;
    }

    public boolean isMax() {
        // True only when the selected count equals mMaxCount exactly. selectPhoto uses this to
        // reject one more pick.
        return getChoosePhotoCount() == mMaxCount;
    }

    public boolean isSendEnable() {
        return getChoosePhotoCount() > 0;
    }

    public boolean isContains(Photo photo) {
        return mSelectedPhotoList.contains(photo);
    }

    public void setShowCamera(boolean show) {
        mHasCamera = show;
    }

    public boolean showCamera() {
        return mHasCamera;
    }

}
