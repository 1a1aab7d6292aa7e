/*
 * Holds the invite card data as InvitingService fills it: the page title and description, plus the
 * target uri and icon of the first item found in the page. The fields are set only through the
 * constructor and have no setters.
 */
package com.nd.setting.models.bean;

/**
 * 邀请好友的名片：标题、说明、邀请链接与图标。
 */
public class InvitingInfo {

    private String title;
    private String content;
    private String url;
    private String iconId;

    public InvitingInfo(String title, String content, String url, String iconId) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    /**
     * @return 图标在内容服务的 dentry id，没有时为空
     */
    public String getIconId() {
        return iconId;
    }
}
