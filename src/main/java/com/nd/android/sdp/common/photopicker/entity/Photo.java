/*
 * Holds a media item's media-store id, file path and video flag, plus a mutable cannot-select
 * mark. Equality and hash code depend only on the path, so lookups such as indexOf match by path
 * alone.
 */
package com.nd.android.sdp.common.photopicker.entity;

import java.io.Serializable;

/**
 * 相册中的一张图片或一段视频：媒体库的 id 与文件路径。两个 Photo 路径相同即为同一个。
 */
public class Photo implements Serializable {

    private long id;
    private String path;
    private boolean video;
    private boolean cannotSelect;

    public Photo(long id, String path, boolean video) {
        this.id = id;
        this.path = path;
        this.video = video;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return video;
    }

    /**
     * @return 是否不可选（如选视频时的 GIF）
     */
    public boolean isCannotSelect() {
        return cannotSelect;
    }

    public void setCannotSelect(boolean cannotSelect) {
        this.cannotSelect = cannotSelect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo)) {
            return false;
        }
        String other = ((Photo) o).path;
        // Id, video flag and mark are ignored, so a photo with id 0 equals one with id 42 when
        // both have the same path. Two null paths are equal.
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which is consistent with equals.
        return path == null ? 0 : path.hashCode();
    }
}
