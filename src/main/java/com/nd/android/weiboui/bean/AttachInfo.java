/*
 * Describes one attachment of a microblog and builds attachment lists from a MicroblogInfoExt,
 * marking the ones hidden behind its encrypted part. getMicroBlogCipher decrypts and parses the
 * cipher and caches the result on the microblog, so later checks don't decrypt again. isFakeImage,
 * isAudioHidden and isVideoHidden compare the public ids with the ids in that cipher. The two
 * generate methods use these checks to set the secret flags and copy the microblog's deblocked
 * state into each hidden attachment. isNeedSecretCover then combines the cover flag with that
 * unlock state.
 */
package com.nd.android.weiboui.bean;

import android.text.TextUtils;

import com.nd.android.weibo.bean.microblog.MicroBlogCipher;
import com.nd.android.weiboui.utils.common.JacksonUtil;
import com.nd.android.weiboui.utils.weibo.SecretEncryptUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 微博的一个附件（图片、音频、视频）。发布时 uri 为本地文件；显示时为内容服务中的文件id，
 * 隐私微博中被遮盖的附件在公开内容里换成了假图片id，真实id在密文中。
 */
public class AttachInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These are the values of the public type field.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;

    /** 附件类型：0 图片，1 音频，2 视频 */
    public int type;
    /** 视频的本地缩略图，发布成功后删除 */
    public String videoThumbUri;
    private String uri;
    /**
     * Position among all attachments of the microblog. Audio and video take the first slots, and
     * image numbering follows them.
     */
    private int index;
    /**
     * In generated lists needSecretCover and secretVisible always hold the same value, and
     * deblocked can only be true when they are.
     */
    private boolean needSecretCover;
    private boolean secretVisible;
    private boolean deblocked;

    public AttachInfo() {
    }

    public AttachInfo(int type, String uri, int index) {
        this.type = type;
        this.uri = uri;
        this.index = index;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getIndex() {
        return index;
    }

    /**
     * @return 发布时：要遮盖；显示时：被遮盖且还没解锁
     */
    public boolean isNeedSecretCover() {
        // For example, a hidden, still locked attachment returns true. After setDeblocked(true) it
        // returns false, while isSecretVisible stays true.
        return needSecretCover && !deblocked;
    }

    public void setNeedSecretCover(boolean needSecretCover) {
        this.needSecretCover = needSecretCover;
    }

    /**
     * @return 是否是隐私附件（解锁与否）
     */
    public boolean isSecretVisible() {
        return secretVisible;
    }

    public boolean isUnlock() {
        return deblocked;
    }

    public void setDeblocked(boolean deblocked) {
        this.deblocked = deblocked;
    }

    /**
     * @return 解密后的密文，没有密文或解不开时为 null；结果存入微博
     */
    public static MicroBlogCipher getMicroBlogCipher(MicroblogInfoExt microblog) {
        if (microblog == null || TextUtils.isEmpty(microblog.getMicroBlogCipher())) {
            return null;
        }
        // Decryption runs only while the cache is null. If it yields null, it is tried again on
        // the next call.
        if (microblog.getDecriptedCipher() == null) {
            microblog.setDecriptedCipher(JacksonUtil.readValue(SecretEncryptUtil.getDecryptContent(microblog),
                    MicroBlogCipher.class));
        }
        return microblog.getDecriptedCipher();
    }

    /**
     * @return id 在公开图片中而不在密文的真实图片中，即遮盖用的假图片
     */
    public static boolean isFakeImage(MicroblogInfoExt microblog, String id) {
        MicroBlogCipher cipher = getMicroBlogCipher(microblog);
        // Without a cipher nothing counts as fake, so a microblog with no private part never has
        // cover images.
        if (cipher == null || TextUtils.isEmpty(id) || TextUtils.isEmpty(microblog.getImage())) {
            return false;
        }
        // The id must appear in the public list and be absent from the cipher's list. For example,
        // public "a,b,c" with cipher list "a,c" makes only b fake.
        return split(microblog.getImage()).contains(id) && !split(cipher.getImageList()).contains(id);
    }

    public static boolean isAudioHidden(MicroblogInfoExt microblog) {
        MicroBlogCipher cipher = getMicroBlogCipher(microblog);
        // The audio is hidden when the cipher names an audio id that differs from the public one.
        // An equal id, or an empty id in the cipher, means not hidden. The same rule is applied to
        // video below.
        return cipher != null && !TextUtils.isEmpty(cipher.getAudioId())
                && !cipher.getAudioId().equals(microblog.getAudioId());
    }

    public static boolean isVideoHidden(MicroblogInfoExt microblog) {
        MicroBlogCipher cipher = getMicroBlogCipher(microblog);
        return cipher != null && !TextUtils.isEmpty(cipher.getVcrId())
                && !cipher.getVcrId().equals(microblog.getVideoId());
    }

    /**
     * 公开图片列表的附件，序号排在音频、视频之后（附加信息有 layout_id 时从 0 开始）。
     */
    public static List<AttachInfo> generateAttchInfoList(MicroblogInfoExt microblog) {
        List<AttachInfo> list = new ArrayList<AttachInfo>();
        if (microblog == null || TextUtils.isEmpty(microblog.getImage())) {
            return list;
        }
        int prefix = 0;
        // A plain substring check on the addition text. Without "layout_id", images are numbered
        // after the audio and video: with both present, images get 2, 3, and so on. With it,
        // images start at 0.
        if (microblog.getAddition() == null || !microblog.getAddition().contains("layout_id")) {
            prefix += TextUtils.isEmpty(microblog.getAudioId()) ? 0 : 1;
            prefix += TextUtils.isEmpty(microblog.getVideoId()) ? 0 : 1;
        }
        List<String> ids = split(microblog.getImage());
        for (int i = 0; i < ids.size(); i++) {
            AttachInfo info = new AttachInfo(TYPE_IMAGE, ids.get(i), prefix + i);
            // Each call goes through getMicroBlogCipher, but only the first one can decrypt,
            // because the result is cached on the microblog.
            boolean hidden = isFakeImage(microblog, ids.get(i));
            info.secretVisible = hidden;
            info.needSecretCover = hidden;
            // The microblog's unlock state is copied now, so a later setDeblocked on the microblog
            // doesn't reach lists that were already built.
            info.deblocked = hidden && microblog.isDeblocked();
            list.add(info);
        }
        return list;
    }

    /**
     * 音频、视频附件（先音频后视频）。
     */
    public static List<AttachInfo> generateAVattchInfoList(MicroblogInfoExt microblog) {
        List<AttachInfo> list = new ArrayList<AttachInfo>();
        if (microblog == null) {
            return list;
        }
        if (!TextUtils.isEmpty(microblog.getAudioId())) {
            // The index comes from list.size(), so the audio gets 0 and the video gets 1, or 0
            // when there is no audio. This matches the prefix counted for images.
            AttachInfo audio = new AttachInfo(TYPE_AUDIO, microblog.getAudioId(), list.size());
            audio.secretVisible = audio.needSecretCover = isAudioHidden(microblog);
            audio.deblocked = audio.needSecretCover && microblog.isDeblocked();
            list.add(audio);
        }
        if (!TextUtils.isEmpty(microblog.getVideoId())) {
            AttachInfo video = new AttachInfo(TYPE_VIDEO, microblog.getVideoId(), list.size());
            video.secretVisible = video.needSecretCover = isVideoHidden(microblog);
            video.deblocked = video.needSecretCover && microblog.isDeblocked();
            list.add(video);
        }
        return list;
    }

    /**
     * Null or empty input gives an empty list. Otherwise the list is fixed-size, so callers only
     * read it; String.split drops trailing empty entries.
     */
    private static List<String> split(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return new ArrayList<String>();
        }
        return Arrays.asList(ids.split(","));
    }
}
