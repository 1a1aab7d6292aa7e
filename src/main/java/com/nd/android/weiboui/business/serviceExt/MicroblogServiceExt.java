/*
 * Microblog REST client: reads details and lists, publishes, reposts, deletes and reports
 * microblogs, records views, and uploads attachments to the content service. Most URLs pass
 * through withOrg with the org and virtual org ids. Some list readers hand items to
 * ObjectExtOption or ObjectExtProxy for extra data, and the repost list fetches its authors
 * itself. Each upload gets a fresh session, stores the file under that session's path and returns
 * its dentry_id. Audio and video uploads also write their ids into the caller's additionJson.
 */
package com.nd.android.weiboui.business.serviceExt;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.weibo.bean.microblog.MicroblogTopicList;
import com.nd.android.weibo.dao.microblog.bean.MicroblogPublishInfo;
import com.nd.android.weibo.dao.microblog.bean.MicroblogRepostInfo;
import com.nd.android.weibo.service.BaseRestService;
import com.nd.android.weiboui.bean.AttachInfo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInfoExtList;
import com.nd.android.weiboui.bean.MicroblogUser;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 微博服务：微博的发布、转发、删除、举报、浏览数与列表，附件上传到内容服务。
 */
public class MicroblogServiceExt extends BaseRestService {

    /** 内容服务中微博附件的上传会话 */
    private static final String SESSION_URL = "${CSSessionUrl}csession/microblog";

    public MicroblogInfoExt getMicroblogDetail(String id, ObjectExtOption option, long orgId, long vorgId) throws DaoException {
        return get(withOrg(MICROBLOG_URL + "microblogs/" + encode(id), orgId, vorgId), MicroblogInfoExt.class);
    }

    /**
     * @return 微博的转发（带作者），新的在前，maxId 之前的 size 条
     */
    public MicroblogInfoExtList getMicroblogRepostList(String id, long maxId, int size, long orgId, long vorgId)
            throws DaoException {
        // Reposts are paged by max_id and limit. A null response is returned without any user
        // lookup.
        MicroblogInfoExtList list = get(withOrg(MICROBLOG_URL + "microblogs/" + encode(id) + "/reposts"
                + query("max_id", maxId, "limit", size), orgId, vorgId), MicroblogInfoExtList.class);
        if (list != null) {
            // A local option collects only the reposts' author uids. UserExt fetches them in one
            // call, and each user is attached by uid.
            ObjectExtOption option = new ObjectExtOption();
            option.addMicroblogs(list.getItems());
            HashMap<Long, MicroblogUser> users = UserExt.getMicroblogUserListFromNet(option.getUidList());
            for (MicroblogInfoExt repost : list.getItems()) {
                // A repost whose author is missing from the returned map keeps its user unchanged.
                if (users.containsKey(repost.getUid())) {
                    repost.setUser(users.get(repost.getUid()));
                }
            }
        }
        return list;
    }

    /**
     * @return 按 id 取的微博
     */
    public MicroblogInfoExtList getMicroblogList(List<String> ids, ObjectExtOption option, long orgId, long vorgId)
            throws DaoException {
        // All ids travel in one joined parameter. Items go to option only when both the list and
        // option are non-null.
        MicroblogInfoExtList list = get(withOrg(MICROBLOG_URL + "microblogs" + query("ids", join(ids)), orgId, vorgId),
                MicroblogInfoExtList.class);
        if (list != null && option != null) {
            option.addMicroblogs(list.getItems());
        }
        return list;
    }

    /**
     * @param topic 只要带这个话题的，null 为全部
     * @return 广场（公开与所在圈子）的微博，新的在前，maxId 之前的 size 条，带计数与收藏状态
     */
    public MicroblogInfoExtList getSquareMicroblogList(long maxId, int size, String topic, long orgId, long vorgId)
            throws DaoException {
        MicroblogInfoExtList list = get(withOrg(MICROBLOG_URL + "microblogs/public" + query("max_id", maxId, "limit", size,
                "topic", topic), orgId, vorgId), MicroblogInfoExtList.class);
        // Extra data is filled only when a list came back; a null response is returned as is.
        if (list != null) {
            ObjectExtProxy.setMicroblogListExt(list.getItems());
        }
        return list;
    }

    /**
     * @return 一个用户的微博，新的在前，带计数与收藏状态
     */
    public MicroblogInfoExtList getUserMicroblogList(long uid, long maxId, int size, long orgId, long vorgId)
            throws DaoException {
        MicroblogInfoExtList list = get(withOrg(MICROBLOG_URL + "users/" + uid + "/microblogs" + query("max_id", maxId,
                "limit", size), orgId, vorgId), MicroblogInfoExtList.class);
        if (list != null) {
            ObjectExtProxy.setMicroblogListExt(list.getItems());
        }
        return list;
    }

    /**
     * @param page 从 0 起
     */
    public MicroblogTopicList getSquareTopicList(int page, int size, boolean isHot, String scopeType, String scopeId)
            throws DaoException {
        // page and size do the paging. The scope pair restricts the topics to one scope.
        return get(MICROBLOG_URL + "topics" + query("page", page, "size", size, "scope_type", scopeType,
                "scope_id", scopeId), MicroblogTopicList.class);
    }

    public void addTopicGlance(String id, long orgId, long vorgId) throws DaoException {
        // A POST with no body records one view of the microblog.
        post(withOrg(MICROBLOG_URL + "microblogs/" + encode(id) + "/glances", orgId, vorgId), null, Void.class);
    }

    public MicroblogInfoExt createMicroblog(MicroblogPublishInfo microblog, long orgId, long vorgId) throws DaoException {
        return post(withOrg(MICROBLOG_URL + "microblogs", orgId, vorgId), microblog, MicroblogInfoExt.class);
    }

    /**
     * @param isComposeMore 同时评论原微博
     */
    public MicroblogInfoExt repostMicroblog(long selfUid, MicroblogRepostInfo repost, boolean isComposeMore, long orgId,
                                            long vorgId) throws DaoException {
        // compose_more goes in the query string while the repost info is the body. The path uses
        // the id of the microblog being reposted, read from repost.
        return post(withOrg(MICROBLOG_URL + "microblogs/" + encode(repost.getId()) + "/reposts"
                + query("compose_more", isComposeMore), orgId, vorgId), repost, MicroblogInfoExt.class);
    }

    public void deleteMicroblog(String id) throws DaoException {
        delete(MICROBLOG_URL + "microblogs/" + encode(id), Void.class);
    }

    /**
     * @param type 举报类型
     */
    public void reportMicroblog(String id, int type, String desc) throws DaoException {
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("type", type);
        body.put("desc", desc);
        post(MICROBLOG_URL + "microblogs/" + encode(id) + "/reports", body, Void.class);
    }

    /**
     * 上传本地图片。
     *
     * @return 以逗号连接的图片 id，有一张失败时为 null
     */
    public String uploadImageList(List<String> imagePathList, JSONObject additionJson, long orgId, long vorgId)
            throws DaoException {
        // Uploads run one after another. The first empty id stops the loop and returns null, and
        // nothing here removes the files already uploaded. An empty path list gives an empty
        // string, not null.
        StringBuilder ids = new StringBuilder();
        for (String path : imagePathList) {
            String id = upload(path);
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            // A comma goes before every id except the first. For example, uploads returning x and
            // then y build "x,y".
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        return ids.toString();
    }

    /**
     * 上传遮住隐私图片用的假图片（一张灰色小图）。
     *
     * @return 假图片的 id
     */
    public String uploadFakeImage(long orgId, long vorgId) throws DaoException {
        // The file name in the cache dir is fixed, so each call overwrites the previous fake image
        // before uploading it.
        File file = new File(AppFactory.instance().getApplicationContext().getCacheDir(), "weibo_fake_image.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failure writing the file is reported as a DaoException with code 0.
            throw new DaoException(0, e.getMessage());
        }
        return upload(file.getAbsolutePath());
    }

    /**
     * 上传音频，附加信息中记下音频 id。
     */
    public String uploadAudio(AttachInfo audio, JSONObject additionJson, long orgId, long vorgId) throws DaoException {
        // The attachment's uri is used as the local file path to upload.
        String id = upload(audio.getUri());
        // Sets additionJson's "audio" key to an object holding only the id, with no image.
        putAddition(additionJson, "audio", id, null);
        return id;
    }

    /**
     * 上传视频与其封面，附加信息中记下视频 id 与封面 id（video.image.imageid）。
     */
    public String uploadVideo(AttachInfo video, JSONObject additionJson, long orgId, long vorgId) throws DaoException {
        String id = upload(video.getUri());
        // The cover is uploaded only when a thumbnail path is set. For example, ids v1 and c1 give
        // "video": {"id": "v1", "image": {"imageid": "c1"}}. Without a thumbnail, the image key is
        // left out.
        String cover = TextUtils.isEmpty(video.videoThumbUri) ? null : upload(video.videoThumbUri);
        putAddition(additionJson, "video", id, cover);
        return id;
    }

    private static void putAddition(JSONObject additionJson, String key, String id, String imageId) throws DaoException {
        try {
            JSONObject attach = new JSONObject().put("id", id);
            if (imageId != null) {
                attach.put("image", new JSONObject().put("imageid", imageId));
            }
            // put replaces any earlier value under the same key, so repeated uploads of one kind
            // keep only the last attachment.
            additionJson.put(key, attach);
        } catch (JSONException e) {
            // A JSON error is reported as a DaoException with code 0, like the other failures in
            // this class.
            throw new DaoException(0, e.getMessage());
        }
    }

    /**
     * @return 上传后的目录项 id
     */
    private String upload(String localPath) throws DaoException {
        // A new session is requested for every file, so uploading three images makes three session
        // requests. A missing or empty session aborts before any file is read.
        final UploadSession session = get(SESSION_URL, UploadSession.class);
        if (session == null || TextUtils.isEmpty(session.session)) {
            throw new DaoException(0, "no upload session");
        }
        File file = new File(localPath);
        // The remote name is built from the uid, the current milliseconds and the file name. For
        // example, uid 100, time 12345 and a.jpg give "100_12345_a.jpg", stored at session.path
        // plus "/" plus that name. The time part keeps repeat uploads of the same file apart.
        String name = GlobalSetting.getUid() + "_" + System.currentTimeMillis() + "_" + file.getName();
        try {
            String json = CSClient.upload(null, localPath, session.path + "/" + name, name, 1, null, 0, null,
                    new IGetSession() {
                        @Override
                        public UUID getSession() {
                            // A session string that is not in UUID form makes UUID.fromString
                            // throw IllegalArgumentException, which is not wrapped in a
                            // DaoException.
                            return UUID.fromString(session.session);
                        }
                    });
            // Only dentry_id is kept from the reply. If the reply lacks it, a JSONException is
            // raised and wrapped below.
            return new JSONObject(json).getString("dentry_id");
        } catch (IOException e) {
            throw new DaoException(0, e.getMessage());
        } catch (JSONException e) {
            throw new DaoException(0, e.getMessage());
        }
    }

    /**
     * Unknown properties are ignored, so extra fields in the session reply do not break parsing;
     * only session and path are read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class UploadSession {
        @JsonProperty("session")
        String session;
        @JsonProperty("path")
        String path;
    }
}
