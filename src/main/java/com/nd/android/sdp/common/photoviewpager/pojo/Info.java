package com.nd.android.sdp.common.photoviewpager.pojo;

import java.io.Serializable;

/**
 * 看大图的一项
 */
public interface Info extends Serializable {

    /**
     * @return 大图地址
     */
    String getUrl();

    /**
     * @return 小图（预览）地址
     */
    String getPreviewUrl();
}
