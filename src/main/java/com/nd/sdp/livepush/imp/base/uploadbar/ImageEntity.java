/*
 * Holds one form image, either by its content-service dentry id or by its local file path; the
 * upload bar uses isLocal to decide which one applies.
 */
package com.nd.sdp.livepush.imp.base.uploadbar;

import android.text.TextUtils;

/**
 * 申请单的一张图片：已在内容服务上的有 dentry id；本地选择、尚未上传的只有文件路径
 */
public class ImageEntity {

    private String dentryId;
    private final String filePath;

    public ImageEntity(String dentryId, String filePath) {
        this.dentryId = dentryId;
        this.filePath = filePath;
    }

    public String getDentryId() {
        return dentryId;
    }

    public void setDentryId(String dentryId) {
        this.dentryId = dentryId;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * @return 还没有上传（没有 dentry id）
     */
    public boolean isLocal() {
        // A null id and an empty id both count as local.
        return TextUtils.isEmpty(dentryId);
    }
}
