/*
 * Shows a row of form images and lets the user add local ones. setData and onRcvImageResult
 * replace the list in entities and rebuild the row. onClick either opens the photo picker, seeded
 * with the current local paths, or previews a tapped image. Each image view carries its
 * ImageEntity as its tag, and onClick reads it back. The host activity must pass its activity
 * results to onRcvImageResult.
 */
package com.nd.sdp.livepush.imp.base.uploadbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.model.SmartLivePushComConfig;
import com.nd.sdp.livepush.core.base.model.SmartLiveSDPManager;
import com.nd.sdp.livepush.imp.base.ImagePreviewActivity;
import com.nd.smartcan.content.CsManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请单的图片栏：显示已上传（dentry id）和本地选择的图片，点击图片预览；可添加时由选图界面选择本地图片，
 * 结果（请求码 {@link #REQUEST_PICK_IMAGE}）经 {@link #onRcvImageResult} 交回
 */
public class ImageUploadBar extends LinearLayout implements View.OnClickListener {

    public static final int REQUEST_PICK_IMAGE = 8001;

    /**
     * Current images in display order; setData copies into this list, so the caller's list is not
     * kept.
     */
    private final List<ImageEntity> entities = new ArrayList<ImageEntity>();
    private LinearLayout llImages;
    private View ivAddImage;

    public ImageUploadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sl_base_image_upload_bar, this, true);
        llImages = (LinearLayout) findViewById(R.id.ll_images);
        ivAddImage = findViewById(R.id.iv_add_image);
        ivAddImage.setOnClickListener(this);
    }

    public void setAddImageEnable(boolean enable) {
        // GONE rather than INVISIBLE, so a disabled add control takes no space.
        ivAddImage.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setData(List<ImageEntity> data) {
        entities.clear();
        entities.addAll(data);
        showImages();
    }

    public List<ImageEntity> getImageEntityArray() {
        // Returns a copy, so callers can't change the bar's list; the entries themselves are
        // shared.
        return new ArrayList<ImageEntity>(entities);
    }

    /**
     * 选图结果：本地图片换成这次选中的，已上传的保留
     */
    public void onRcvImageResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS);
        List<ImageEntity> kept = new ArrayList<ImageEntity>();
        // The picker was seeded with every local path in onClick, so its result is the full new
        // local set. Uploaded images are kept first, then the picked paths follow. Example: two
        // uploaded and one local, with three paths returned, give two uploaded images followed by
        // three local ones.
        for (ImageEntity entity : entities) {
            if (!entity.isLocal()) {
                kept.add(entity);
            }
        }
        if (paths != null) {
            for (String path : paths) {
                kept.add(new ImageEntity(null, path));
            }
        }
        setData(kept);
    }

    @Override
    public void onClick(View v) {
        if (v == ivAddImage) {
            ArrayList<String> selected = new ArrayList<String>();
            int uploaded = 0;
            for (ImageEntity entity : entities) {
                if (entity.isLocal()) {
                    selected.add(entity.getFilePath());
                } else {
                    uploaded++;
                }
            }
            // The pick limit is reduced by the uploaded images; e.g. a maximum of 9 with 2
            // uploaded allows 7 local picks. The bar's context must be an Activity for this cast.
            SmartLiveSDPManager.instance.startPhotoPicker((Activity) getContext(),
                    SmartLivePushComConfig.ApplyImageMaxSelect - uploaded, selected, REQUEST_PICK_IMAGE);
        } else {
            // Any other click comes from an image view, whose tag was set in showImages; the
            // preview uses the full-size URL.
            ImagePreviewActivity.startThisActivity(getContext(), getUrl((ImageEntity) v.getTag(), false));
        }
    }

    private void showImages() {
        // Removes every child except the last one, then inserts images at indices 0..n-1 so they
        // keep their order ahead of that last child.
        llImages.removeViews(0, llImages.getChildCount() - 1);
        for (int i = 0; i < entities.size(); i++) {
            ImageView image = (ImageView) LayoutInflater.from(getContext())
                    .inflate(R.layout.sl_base_image_upload_item, llImages, false);
            image.setTag(entities.get(i));
            image.setOnClickListener(this);
            llImages.addView(image, i);
            // The row loads the 160-size thumbnail URL.
            ImageLoader.getInstance().displayImage(getUrl(entities.get(i), true), image);
        }
    }

    /**
     * @return 本地图片为 file:// 地址，已上传的为内容服务的下载地址（缩略图或原图）
     */
    private static String getUrl(ImageEntity entity, boolean thumb) {
        if (entity.isLocal()) {
            return "file://" + entity.getFilePath();
        }
        return thumb ? CsManager.getDownCsUrlByRangeDen(entity.getDentryId(), CsManager.CS_FILE_SIZE.SIZE_160)
                : CsManager.getDownCsUrlByRangeDen(entity.getDentryId());
    }
}
