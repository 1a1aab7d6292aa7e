/*
 * Carries everything one publish action needs: what kind of post it is, its text and attachments,
 * who may see it, and where it goes. It also holds the state that lets an unsent post be kept as a
 * local draft. MicroBlogInfoDao reads localCreateAt and scope from it to key draft rows,
 * LocalMicroblogManager flips failToSend on those rows, and PrivacyManager reads publishType and
 * content to build the text that is sent.
 */
package com.nd.android.weiboui.bean;

import com.nd.android.weibo.bean.user.MicroblogScope;

import java.io.Serializable;
import java.util.List;

/**
 * 交给发布服务的一次发布：发布微博（0）、转发（1）或评论（2）的内容、附件与范围，
 * 以本地创建时间标识本地的待发条目。
 */
public class PostParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * postType takes one of these three values: 0 for a new microblog, 1 for a forward, 2 for a
     * comment.
     */
    public static final int POST_TYPE_MICROBLOG = 0;
    public static final int POST_TYPE_FORWARD = 1;
    public static final int POST_TYPE_COMMENT = 2;

    private int postType;
    private String content;
    private GeoInfo geoInfo;
    /**
     * PrivacyManager passes the content through unchanged only when this is 0; any other value
     * sends the text through WbAtView.getOnlyAtContent first.
     */
    private int publishType;
    /**
     * Holds uid lists that go with the visibility choice; this class does not check which list
     * applies to which publishType.
     */
    private List<Long> forbidtUids;
    private List<Long> permitUids;
    private String additionJson;
    private List<AttachInfo> localImgPathList;
    private AttachInfo audioInfo;
    private AttachInfo videoInfo;
    /** 投票的 JSON，由投票服务创建 */
    private String voteInfo;
    private String layoutId;
    /**
     * Together with scope, this identifies a draft row. MicroBlogInfoDao stores it as
     * local_create_at, and LocalMicroblogManager finds drafts by it, so it should stay unique per
     * publish action of a user.
     */
    private long localCreateAt;
    private String microblogId;
    private long microblogUserId;
    private boolean composeMore;
    /**
     * Stored as the draft row's scope_type and scope_id. A null scope writes null columns, and
     * LocalMicroblogManager treats a null argument scope as matching every draft.
     */
    private MicroblogScope scope;
    /**
     * LocalMicroblogManager sets this flag on stored drafts, so the setter below is named
     * setIsFailToSend rather than setFailToSend.
     */
    private boolean failToSend;
    private boolean needCommentBroadcast;
    private boolean needForwardBroadcast;

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GeoInfo getGeoInfo() {
        return geoInfo;
    }

    public void setGeoInfo(GeoInfo geoInfo) {
        this.geoInfo = geoInfo;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public List<Long> getForbidtUids() {
        return forbidtUids;
    }

    public void setForbidtUids(List<Long> forbidtUids) {
        this.forbidtUids = forbidtUids;
    }

    public List<Long> getPermitUids() {
        return permitUids;
    }

    public void setPermitUids(List<Long> permitUids) {
        this.permitUids = permitUids;
    }

    public String getAdditionJson() {
        return additionJson;
    }

    public void setAdditionJson(String additionJson) {
        this.additionJson = additionJson;
    }

    public List<AttachInfo> getLocalImgPathList() {
        return localImgPathList;
    }

    public void setLocalImgPathList(List<AttachInfo> localImgPathList) {
        this.localImgPathList = localImgPathList;
    }

    public AttachInfo getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AttachInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public AttachInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(AttachInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(String voteInfo) {
        this.voteInfo = voteInfo;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public long getLocalCreateAt() {
        return localCreateAt;
    }

    public void setLocalCreateAt(long localCreateAt) {
        this.localCreateAt = localCreateAt;
    }

    public String getMicroblogId() {
        return microblogId;
    }

    public void setMicroblogId(String microblogId) {
        this.microblogId = microblogId;
    }

    public long getMicroblogUserId() {
        return microblogUserId;
    }

    public void setMicroblogUserId(long microblogUserId) {
        this.microblogUserId = microblogUserId;
    }

    public boolean isComposeMore() {
        return composeMore;
    }

    public void setComposeMore(boolean composeMore) {
        this.composeMore = composeMore;
    }

    public MicroblogScope getScope() {
        return scope;
    }

    public void setScope(MicroblogScope scope) {
        this.scope = scope;
    }

    public boolean isFailToSend() {
        return failToSend;
    }

    /**
     * Uses a non-standard setter name; callers in this code call it by exactly this name.
     */
    public void setIsFailToSend(boolean failToSend) {
        this.failToSend = failToSend;
    }

    public boolean isNeedCommentBroadcast() {
        return needCommentBroadcast;
    }

    public void setNeedCommentBroadcast(boolean needCommentBroadcast) {
        this.needCommentBroadcast = needCommentBroadcast;
    }

    public boolean isNeedForwardBroadcast() {
        return needForwardBroadcast;
    }

    public void setNeedForwardBroadcast(boolean needForwardBroadcast) {
        this.needForwardBroadcast = needForwardBroadcast;
    }
}
