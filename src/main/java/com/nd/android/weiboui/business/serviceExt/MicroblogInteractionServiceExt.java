/*
 * Sends praise and tread actions on microblogs and comments to the CMTIRT interactions resource,
 * and reads praise lists back. Each create is a POST whose body comes from action. Each cancel is
 * a DELETE on the same resource, selected by object_id and type query parameters. Readers parse
 * into typed lists, feeding praiser uids to an optional ObjectExtOption, or into loose maps and
 * lists via Jackson TypeReference.
 */
package com.nd.android.weiboui.business.serviceExt;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.android.cmtirt.bean.interaction.CmtIrtInterAction;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weibo.service.BaseRestService;
import com.nd.android.weiboui.bean.CmtIrtInterCurUserObjectExt;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExtList;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微博与评论上的赞、踩：赞（可多次）、取消、赞过的用户、赞过我的对象。
 */
public class MicroblogInteractionServiceExt extends BaseRestService {

    public MicroblogInterActionExt praiseMicroblog(MicroblogScope scope, long objectUid, String id) throws DaoException {
        // times 0 leaves the times key out, making this a plain single praise.
        return post(CMTIRT_URL + "interactions", action(id, "OBJECT", objectUid, "PRAISE", scope, 0),
                MicroblogInterActionExt.class);
    }

    /**
     * 一次赞多下（已赞过时加上去，总数有上限）。
     */
    public MicroblogInterActionExt privilegePraiseMicroblog(MicroblogScope scope, long objectUid, String id, int times)
            throws DaoException {
        // A times of 0 or below sends exactly the same body as praiseMicroblog, because action
        // drops non-positive counts.
        return post(CMTIRT_URL + "interactions", action(id, "OBJECT", objectUid, "PRAISE", scope, times),
                MicroblogInterActionExt.class);
    }

    /**
     * 取消当前用户对微博的全部赞。
     */
    public MicroblogInterActionExt cancelPraiseMicroblog(String id) throws DaoException {
        // The cancel selects only by object id and type, without object_type or biz_type.
        // cancelPraiseComment uses the same request shape.
        return delete(CMTIRT_URL + "interactions" + query("object_id", id, "type", "PRAISE"), MicroblogInterActionExt.class);
    }

    public MicroblogInterActionExt treadMicroblog(MicroblogScope scope, long objectUid, String id) throws DaoException {
        return post(CMTIRT_URL + "interactions", action(id, "OBJECT", objectUid, "TREAD", scope, 0),
                MicroblogInterActionExt.class);
    }

    public MicroblogInterActionExt cancelTreadMicroblog(String id) throws DaoException {
        return delete(CMTIRT_URL + "interactions" + query("object_id", id, "type", "TREAD"), MicroblogInterActionExt.class);
    }

    public CmtIrtInterAction praiseComment(long commentUid, String id, MicroblogCommentExt comment) throws DaoException {
        // Comment actions carry object type COMMENT and never a scope.
        return post(CMTIRT_URL + "interactions", action(id, "COMMENT", commentUid, "PRAISE", null, 0), CmtIrtInterAction.class);
    }

    public CmtIrtInterAction cancelPraiseComment(String id) throws DaoException {
        return delete(CMTIRT_URL + "interactions" + query("object_id", id, "type", "PRAISE"), CmtIrtInterAction.class);
    }

    public CmtIrtInterAction treadComment(long commentUid, String id, MicroblogCommentExt comment) throws DaoException {
        return post(CMTIRT_URL + "interactions", action(id, "COMMENT", commentUid, "TREAD", null, 0), CmtIrtInterAction.class);
    }

    public CmtIrtInterAction cancelTreadObject(String id, String objectType, String bizType) throws DaoException {
        // Unlike the other cancels, this one also narrows the selection by the caller's
        // object_type and biz_type.
        return delete(CMTIRT_URL + "interactions" + query("object_id", id, "type", "TREAD", "object_type", objectType,
                "biz_type", bizType), CmtIrtInterAction.class);
    }

    /**
     * @return 赞过微博的用户，新的在前，maxId 之前的 size 条
     */
    public MicroblogInterActionExtList getMicroblogPraiseUserList(String id, long maxId, int size, ObjectExtOption option)
            throws DaoException {
        MicroblogInterActionExtList list = get(CMTIRT_URL + "interactions/praises" + query("object_id", id, "max_id", maxId,
                "limit", size), MicroblogInterActionExtList.class);
        // Only the praisers' uids go into option; no object ids are added.
        if (list != null && option != null) {
            option.addInterActions(list.getItems());
        }
        return list;
    }

    /**
     * @param objectIds 对象
     * @param limit     每个对象的用户数
     * @param page      从 0 起
     * @return 对象 id 到它的赞（items：uid、time，count）
     */
    public Map<String, Object> getCmtIrtPraiseInfoList(String bizType, String objectType, List<String> objectIds,
                                                       boolean withCount, String sort, boolean withUser, int limit,
                                                       int page) throws DaoException {
        // The reply is keyed by object id, so it is parsed into a plain HashMap, and callers must
        // cast its nested values themselves.
        return get(CMTIRT_URL + "interactions/praises" + query("object_ids", join(objectIds), "sort", sort, "limit", limit,
                "page", page), new TypeReference<HashMap<String, Object>>() {
        });
    }

    /**
     * @return 别人赞过的当前用户的微博与评论，最近被赞的在前，从 offset 起
     */
    public List<CmtIrtInterCurUserObjectExt> getCmtIrtInterCurUserObjectList(String bizType, String objectType,
                                                                             String type, long time, int offset)
            throws DaoException {
        // Paged by time and offset instead of max_id, and parsed into a generic list of the
        // extended object type.
        return get(CMTIRT_URL + "interactions/mine" + query("biz_type", bizType, "time", time, "offset", offset),
                new TypeReference<List<CmtIrtInterCurUserObjectExt>>() {
                });
    }

    /**
     * Builds the shared POST body. For example, praiseMicroblog on id "m1" with a scope gives
     * object_id m1, object_type OBJECT, object_uid, biz_type MICROBLOG, type PRAISE, scope_type
     * and scope_id, with no times key. The same call with times 5 adds times 5.
     */
    private static Map<String, Object> action(String id, String objectType, long objectUid, String type,
                                              MicroblogScope scope, int times) {
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("object_id", id);
        body.put("object_type", objectType);
        body.put("object_uid", objectUid);
        body.put("biz_type", "MICROBLOG");
        body.put("type", type);
        if (scope != null) {
            body.put("scope_type", scope.scopeType);
            body.put("scope_id", scope.scopeId);
        }
        if (times > 0) {
            body.put("times", times);
        }
        return body;
    }
}
