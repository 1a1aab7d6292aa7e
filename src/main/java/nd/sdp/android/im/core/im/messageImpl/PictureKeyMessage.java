/*
 * Stored row for one picture or video message in a conversation, keyed by the message's local id.
 * It holds the name, local path, content id, md5, time and an origin flag, and only the
 * conversation id can change after construction.
 */
package nd.sdp.android.im.core.im.messageImpl;

import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NoAutoIncrement;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;

/**
 * 会话中的一张图片或一段视频（图片消息、视频消息），供图片浏览按会话列出
 */
@Table(name = "PictureKey")
public class PictureKeyMessage {
    /** 消息的本地id */
    @Id
    @NoAutoIncrement
    private String pictureId;
    private String conversationId = "";
    private String name = "";
    private String path = "";
    /** 内容服务的目录项id */
    private String url = "";
    private String md5 = "";
    private int hasOrigin;
    private long time;

    /**
     * Sets no fields, so all string fields keep their "" defaults.
     */
    private PictureKeyMessage() {
    }

    public PictureKeyMessage(String pictureId, String conversationId, String name, String path, String url, String md5,
                             long time) {
        this.pictureId = pictureId;
        this.conversationId = conversationId;
        this.name = name;
        // A null path is stored as "". url and md5 are stored as given, and hasOrigin is always
        // set to 1.
        this.path = path == null ? "" : path;
        this.url = url;
        this.md5 = md5;
        this.time = time;
        this.hasOrigin = 1;
    }

    public String getPictureId() {
        return pictureId;
    }

    /**
     * Same value as getPictureId.
     */
    public String getLocalMsgID() {
        return pictureId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * @return 1 为有原图
     */
    public int hasOrigin() {
        return hasOrigin;
    }

    public long getTime() {
        return time;
    }
}
