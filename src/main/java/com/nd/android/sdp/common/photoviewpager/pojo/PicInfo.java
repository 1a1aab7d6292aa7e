/*
 * Holds the big-image and preview addresses of one picture; instances are made only through the
 * nested Builder, whose setters write straight into a single PicInfo that build() hands back.
 */
package com.nd.android.sdp.common.photoviewpager.pojo;

/**
 * 一张图片：大图与预览图的地址
 */
public class PicInfo implements Info {

    private String url;
    private String previewUrl;

    private PicInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getPreviewUrl() {
        return previewUrl;
    }

    public static final class Builder {

        private final PicInfo info = new PicInfo();

        public Builder url(String url) {
            info.url = url;
            return this;
        }

        public Builder previewUrl(String previewUrl) {
            info.previewUrl = previewUrl;
            return this;
        }

        /**
         * Returns the same object on every call, so setter calls made after build() still change a
         * PicInfo that has already been handed out.
         */
        public PicInfo build() {
            return info;
        }
    }
}
