/*
 * Wraps the CMTIRT comment endpoints for microblogs on top of BaseRestService's get, post and
 * delete helpers. URLs are built from CMTIRT_URL plus query, join and encode. List calls go
 * through list, which also hands the returned comments to an optional ObjectExtOption so the
 * caller can later fetch authors and counts. Errors surface as DaoException.
 */
package com.nd.android.weiboui.business.serviceExt;

import com.nd.android.cmtirt.bean.comment.CmtIrtPraiseCommentList;
import com.nd.android.cmtirt.dao.comment.bean.CmtIrtPostReportComment;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weibo.service.BaseRestService;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogCommentExtList;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.List;

/**
 * 微博的评论：发表、按时间或按赞数的列表、删除、举报。
 */
public class MicroblogCommentServiceExt extends BaseRestService {

    /**
     * @param microblogUserId 微博作者
     * @param isComposeMore   同时转发这条微博
     */
    public MicroblogCommentExt createMicroComment(MicroblogScope scope, long microblogUserId, String microblogId,
                                                  String content, boolean isComposeMore) throws DaoException {
        // biz_type is always MICROBLOG here. compose_more asks the server to also repost the
        // microblog.
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("object_id", microblogId);
        body.put("object_uid", microblogUserId);
        body.put("biz_type", "MICROBLOG");
        body.put("content", content);
        body.put("compose_more", isComposeMore);
        // With a null scope the body carries no scope_type or scope_id keys at all.
        if (scope != null) {
            body.put("scope_type", scope.scopeType);
            body.put("scope_id", scope.scopeId);
        }
        return post(CMTIRT_URL + "comments", body, MicroblogCommentExt.class);
    }

    /**
     * 按时间倒序：maxId 之前的 size 条。
     */
    public MicroblogCommentExtList getMicroblogCommentList(String id, long maxId, int size, String sequence,
                                                           ObjectExtOption option) throws DaoException {
        // sequence is sent as the sort parameter. No min_id is sent, so the page is bounded only
        // by max_id and limit.
        return list(CMTIRT_URL + "comments" + query("object_id", id, "max_id", maxId, "limit", size, "sort", sequence), option);
    }

    /**
     * 按时间正序：minId 之后、maxId 之前的 size 条。
     */
    public MicroblogCommentExtList getMicroblogCommentList(String id, long maxId, long minId, int size, String sequence,
                                                           ObjectExtOption option) throws DaoException {
        // Same endpoint, with both bounds, for the window between minId and maxId.
        return list(CMTIRT_URL + "comments" + query("object_id", id, "max_id", maxId, "min_id", minId, "limit", size,
                "sort", sequence), option);
    }

    /**
     * @return 对象的评论 id，按 type（PRAISE：赞数）从多到少
     */
    public CmtIrtPraiseCommentList getObjectCommentListByPraise(String objectId, String type) throws DaoException {
        return get(CMTIRT_URL + "comments/praise_order" + query("object_id", objectId, "type", type),
                CmtIrtPraiseCommentList.class);
    }

    public MicroblogCommentExtList getCommentListByIds(List<String> ids, ObjectExtOption option) throws DaoException {
        // All ids are joined into one parameter, so a single request fetches every listed comment.
        return list(CMTIRT_URL + "comments" + query("ids", join(ids)), option);
    }

    public void deleteComment(String commentId) throws DaoException {
        delete(CMTIRT_URL + "comments/" + encode(commentId), Void.class);
    }

    public void reportComment(CmtIrtPostReportComment report) throws DaoException {
        // The path uses the comment id taken from the report object, and the whole report is sent
        // as the body.
        post(CMTIRT_URL + "comments/" + encode(report.getCommentId()) + "/reports", report, Void.class);
    }

    /**
     * Shared path for comment lists. After the fetch, each comment's id and author uid are
     * recorded in option, but only when both the list and option are non-null. A null option just
     * skips this collection.
     */
    private MicroblogCommentExtList list(String url, ObjectExtOption option) throws DaoException {
        MicroblogCommentExtList list = get(url, MicroblogCommentExtList.class);
        if (list != null && option != null) {
            option.addComments(list.getItems());
        }
        return list;
    }
}
