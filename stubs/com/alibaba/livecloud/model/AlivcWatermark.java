/*
 * Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud), written for this project from
 * its callers: the vendor SDK and the camera/microphone it drives are not available here.
 */
package com.alibaba.livecloud.model;

/**
 * A watermark image drawn into the pushed video at a corner (site) with the given padding.
 */
public class AlivcWatermark {

    private final String mUrl;
    private final int mPaddingX;
    private final int mPaddingY;
    private final int mSite;

    private AlivcWatermark(Builder builder) {
        mUrl = builder.url;
        mPaddingX = builder.paddingX;
        mPaddingY = builder.paddingY;
        mSite = builder.site;
    }

    public static class Builder {
        private String url;
        private int paddingX;
        private int paddingY;
        private int site;

        public Builder watermarkUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder paddingX(int paddingX) {
            this.paddingX = paddingX;
            return this;
        }

        public Builder paddingY(int paddingY) {
            this.paddingY = paddingY;
            return this;
        }

        public Builder site(int site) {
            this.site = site;
            return this;
        }

        public AlivcWatermark build() {
            return new AlivcWatermark(this);
        }
    }
}
