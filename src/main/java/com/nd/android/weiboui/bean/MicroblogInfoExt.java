/*
 * A microblog bound from JSON through its fields, with snake_case keys mapped by JsonProperty; the
 * root object binds recursively into another MicroblogInfoExt. Fields marked JsonIgnore, such as
 * the user, counters, favourite, reward, decrypted cipher, post parameters and comments, are
 * filled in with setters after parsing. Several getters derive values lazily: getUser builds a
 * uid-only placeholder, getMicroblogVisibility parses the visibility JSON once, and
 * getMicroblogImages splits the image ids. AttachInfo reads the media ids, the addition and the
 * cipher from here, and stores the decrypted cipher back through setDecriptedCipher. contentSS and
 * mDisplayName are transient and so are lost on Java serialization.
 */
package com.nd.android.weiboui.bean;

import android.text.SpannableString;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.weibo.bean.microblog.MicroBlogCipher;
import com.nd.android.weibo.bean.microblog.MicroblogVisibility;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.utils.common.JacksonUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一条微博：服务端的内容（mid 为正），或本地待发、发送失败的草稿（mid 为 0，带着发布参数）。
 * 计数、收藏、打赏与作者由界面另外取来填入。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogInfoExt implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private long mid;
    private long uid;
    private String content;
    private String article;
    private boolean truncated;
    @JsonProperty("cipher")
    private String microBlogCipher;
    /**
     * Raw JSON text that getMicroblogVisibility parses into microblogVisibility the first time it
     * is needed.
     */
    private String visibility;
    @JsonProperty("retweet_num")
    private int retweetNum;
    @JsonProperty("publish_type")
    private int publishType;
    /**
     * AttachInfo checks this text for the substring "layout_id" to decide whether image indexes
     * start at 0.
     */
    private String addition;
    /**
     * Comma-separated image ids. getMicroblogImages and AttachInfo both split it on commas.
     */
    private String image;
    @JsonProperty("audio_id")
    private String audioId;
    @JsonProperty("video_id")
    private String videoId;
    @JsonProperty("vote_id")
    private String voteId;
    private MicroblogGeo geo;
    @JsonProperty("glance_num")
    private int glanceNum;
    private String source;
    @JsonProperty("timestamp")
    private long lTimestamp;
    @JsonProperty("org_id")
    private String orgId;
    @JsonProperty("vorg_id")
    private String vorgId;
    @JsonProperty("scope_id")
    private String scopeId;
    @JsonProperty("scope_type")
    private String scopeType;
    @JsonProperty("scope_name")
    private String scopeName;
    @JsonProperty("scope_extend")
    private String scopeExtend;
    @JsonProperty("root")
    private MicroblogInfoExt microblogRootExt;
    @JsonIgnore
    private MicroblogUser user;
    @JsonIgnore
    private CmtIrtObjectCounter objectCount = new CmtIrtObjectCounter();
    @JsonIgnore
    private FavoriteInfo favoriteInfo = new FavoriteInfo();
    @JsonIgnore
    private RewardInfo rewardInfo;
    @JsonIgnore
    private MicroBlogCipher decriptedCipher;
    @JsonIgnore
    private MicroblogVisibility microblogVisibility;
    @JsonIgnore
    private PostParam postParam;
    @JsonIgnore
    private MicroblogCommentExtList commentExtList;
    @JsonIgnore
    private SharedLinkInfo sharedLinkInfo;
    @JsonIgnore
    private boolean eyeChecked;
    @JsonIgnore
    private boolean deblocked;
    @JsonIgnore
    private boolean usePartition;
    private transient String mDisplayName;
    /** 转换后显示的正文（表情、@、话题、链接） */
    private transient SpannableString contentSS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getMid() {
        return mid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public boolean isTruncated() {
        return truncated;
    }

    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    public String getMicroBlogCipher() {
        return microBlogCipher;
    }

    public void setMicroBlogCipher(String microBlogCipher) {
        this.microBlogCipher = microBlogCipher;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public int getRetweetNum() {
        return retweetNum;
    }

    public void setRetweetNum(int retweetNum) {
        this.retweetNum = retweetNum;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public MicroblogGeo getGeo() {
        return geo;
    }

    public int getGlanceNum() {
        return glanceNum;
    }

    public String getSource() {
        return source;
    }

    public long getLTimestamp() {
        return lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setVorgId(String vorgId) {
        this.vorgId = vorgId;
    }

    /**
     * scopeId and scopeType have no getters and are read only through createMicroblogScope.
     */
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeExtend(String scopeExtend) {
        this.scopeExtend = scopeExtend;
    }

    public MicroblogInfoExt getMicroblogRootExt() {
        return microblogRootExt;
    }

    public void setUser(MicroblogUser user) {
        this.user = user;
    }

    public CmtIrtObjectCounter getObjectCount() {
        return objectCount;
    }

    public void setObjectCount(CmtIrtObjectCounter objectCount) {
        this.objectCount = objectCount;
    }

    public FavoriteInfo getFavoriteInfo() {
        return favoriteInfo;
    }

    public void setFavoriteInfo(FavoriteInfo favoriteInfo) {
        this.favoriteInfo = favoriteInfo;
    }

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public MicroBlogCipher getDecriptedCipher() {
        return decriptedCipher;
    }

    public void setDecriptedCipher(MicroBlogCipher decriptedCipher) {
        this.decriptedCipher = decriptedCipher;
    }

    public void setMicroblogVisibility(MicroblogVisibility microblogVisibility) {
        this.microblogVisibility = microblogVisibility;
    }

    public PostParam getPostParam() {
        return postParam;
    }

    public void setPostParam(PostParam postParam) {
        this.postParam = postParam;
    }

    public MicroblogCommentExtList getCommentExtList() {
        return commentExtList;
    }

    public void setCommentExtList(MicroblogCommentExtList commentExtList) {
        this.commentExtList = commentExtList;
    }

    public SharedLinkInfo getSharedLinkInfo() {
        return sharedLinkInfo;
    }

    public void setSharedLinkInfo(SharedLinkInfo sharedLinkInfo) {
        this.sharedLinkInfo = sharedLinkInfo;
    }

    public boolean isEyeChecked() {
        return eyeChecked;
    }

    public void setEyeChecked(boolean eyeChecked) {
        this.eyeChecked = eyeChecked;
    }

    public boolean isDeblocked() {
        return deblocked;
    }

    public void setDeblocked(boolean deblocked) {
        this.deblocked = deblocked;
    }

    public boolean isUsePartition() {
        return usePartition;
    }

    /**
     * @return 作者；没有时为只有 uid 的用户
     */
    public MicroblogUser getUser() {
        if (user == null) {
            // The placeholder is cached and keeps the uid from this first call. setUser replaces
            // it.
            user = new MicroblogUser();
            user.setUid(uid);
        }
        return user;
    }

    /**
     * @return 可见条件，未设置时由 visibility JSON 解析
     */
    public MicroblogVisibility getMicroblogVisibility() {
        // Parses only while the cache is empty and the text isn't. Empty visibility gives null,
        // and a null parse result is retried on the next call.
        if (microblogVisibility == null && !TextUtils.isEmpty(visibility)) {
            microblogVisibility = JacksonUtil.readValue(visibility, MicroblogVisibility.class);
        }
        return microblogVisibility;
    }

    /**
     * @return 公开的图片（图片id列表中的每一项）
     */
    public ArrayList<MicroblogImage> getMicroblogImages() {
        // Builds a new list on every call. For example, "a,b" gives two images with ids a and b
        // and no original URL, so MicroblogImage falls back to a content-service URL for each.
        ArrayList<MicroblogImage> images = new ArrayList<MicroblogImage>();
        if (!TextUtils.isEmpty(image)) {
            for (String imageId : image.split(",")) {
                MicroblogImage microblogImage = new MicroblogImage();
                microblogImage.setId(imageId);
                images.add(microblogImage);
            }
        }
        return images;
    }

    /**
     * @return 微博所在的范围
     */
    public MicroblogScope createMicroblogScope() {
        // Returns a new scope on every call. scopeExtend is set afterwards because the constructor
        // takes only the type, id and name.
        MicroblogScope scope = new MicroblogScope(scopeType, scopeId, scopeName);
        scope.scopeExtend = scopeExtend;
        return scope;
    }

    public String getmDisplayName() {
        return mDisplayName;
    }

    public void setmDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public SpannableString getContentSS() {
        return contentSS;
    }

    public void setContentSS(SpannableString contentSS) {
        this.contentSS = contentSS;
    }
}
