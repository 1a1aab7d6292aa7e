/*
 * Serializable picker settings carried in the Intent. Fields are set only through Builder, and
 * their initial values serve as the defaults.
 */
package com.nd.android.sdp.common.photopicker;

import android.support.annotation.StringRes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选图界面的设置，由 Builder 生成
 */
public class PickerConfig implements Serializable {

    /**
     * These initial values are used when the matching Builder setter is not called: nine photos,
     * camera cell shown, done label picker_done.
     */
    private int maxCount = 9;
    private ArrayList<String> chooseImages = new ArrayList<String>();
    private boolean needOriginal;
    private boolean selectImagesOriginal;
    private boolean showCamera = true;
    private boolean video;
    private int doneTextRes = R.string.picker_done;

    private PickerConfig() {
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * @return 打开时已选中的图片路径
     */
    public ArrayList<String> getChooseImages() {
        // Returns the held list itself. It is never null, because the setter replaces null with an
        // empty list.
        return chooseImages;
    }

    /**
     * @return 是否显示"原图"选项
     */
    public boolean isNeedOriginal() {
        return needOriginal;
    }

    /**
     * @return "原图"是否默认选中
     */
    public boolean isSelectImagesOriginal() {
        return selectImagesOriginal;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * @return 是否也可选视频
     */
    public boolean isVideo() {
        return video;
    }

    @StringRes
    public int getDoneTextRes() {
        return doneTextRes;
    }

    public static class Builder {

        /**
         * Every setter writes into this single instance and build returns it. So a setter called
         * after build also changes the config already handed out, and two builds give the same
         * object.
         */
        private final PickerConfig config = new PickerConfig();

        public Builder setMaxCount(int maxCount) {
            // No range check is made; the value reaches the adapter as given.
            config.maxCount = maxCount;
            return this;
        }

        public Builder setChooseImages(ArrayList<String> chooseImages) {
            // Keeps the caller's list without copying it. Null becomes a new empty list, so
            // getChooseImages never returns null.
            config.chooseImages = chooseImages == null ? new ArrayList<String>() : chooseImages;
            return this;
        }

        public Builder setNeedOriginal(boolean needOriginal) {
            config.needOriginal = needOriginal;
            return this;
        }

        public Builder setSelectImagesOriginal(boolean selectImagesOriginal) {
            config.selectImagesOriginal = selectImagesOriginal;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder setVideo(boolean video) {
            config.video = video;
            return this;
        }

        public Builder setDoneTextRes(@StringRes int doneTextRes) {
            config.doneTextRes = doneTextRes;
            return this;
        }

        public PickerConfig build() {
            return config;
        }
    }
}
