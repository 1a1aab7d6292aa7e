/*
 * Collects the distinct uids, microblog ids and comment ids seen while lists are parsed, in
 * first-seen order. The service classes in this package fill it through the package-private add
 * methods, and callers read the lists afterwards to fetch extra data. Each static builder returns
 * a new, empty instance; they differ only in name.
 */
package com.nd.android.weiboui.business.serviceExt;

import com.nd.android.cmtirt.bean.interaction.CmtIrtInterAction;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogInfoExt;

import java.util.ArrayList;
import java.util.List;

/**
 * 取列表时附带收集的 id：列表中出现的用户、微博与评论。之后按这些 id 补取用户信息、计数与收藏状态。
 */
public class ObjectExtOption {

    /**
     * Lists keep first-seen order. Duplicates are blocked with contains, which scans the whole
     * list, so each add costs time linear in the list size.
     */
    private final ArrayList<Long> mUidList = new ArrayList<Long>();
    private final ArrayList<String> mMicroblogIdList = new ArrayList<String>();
    private final ArrayList<String> mCommentIdList = new ArrayList<String>();

    /**
     * 微博详情：详情取到后补取它的计数与收藏状态。
     */
    public static ObjectExtOption buildMicroblogDetailOption() {
        return new ObjectExtOption();
    }

    /**
     * 详情页中的转发、评论、赞的列表：补取用户信息，评论还补取计数。
     */
    public static ObjectExtOption buildListInDetailOption() {
        return new ObjectExtOption();
    }

    /**
     * 关注的用户列表。
     */
    public static ObjectExtOption buildRelationUserListOption() {
        return new ObjectExtOption();
    }

    /**
     * 赞过我的列表中的微博与评论：补取计数与收藏状态。
     */
    public static ObjectExtOption buildPraiseMeListOption() {
        return new ObjectExtOption();
    }

    /**
     * 微博列表（广场、个人主页）。
     */
    public static ObjectExtOption buildMicroblogListOption() {
        return new ObjectExtOption();
    }

    /**
     * Returns the live list, not a copy, so the caller's changes and later adds show up in each
     * other.
     */
    public ArrayList<Long> getUidList() {
        return mUidList;
    }

    public ArrayList<String> getMicroblogIdList() {
        return mMicroblogIdList;
    }

    public ArrayList<String> getCommentIdList() {
        return mCommentIdList;
    }

    void addMicroblogs(List<MicroblogInfoExt> microblogs) {
        if (microblogs != null) {
            for (MicroblogInfoExt microblog : microblogs) {
                addUid(microblog.getUid());
                // Each microblog id is stored once; for example, items with ids a, b, a leave [a,
                // b].
                if (!mMicroblogIdList.contains(microblog.getId())) {
                    mMicroblogIdList.add(microblog.getId());
                }
            }
        }
    }

    void addComments(List<MicroblogCommentExt> comments) {
        if (comments != null) {
            for (MicroblogCommentExt comment : comments) {
                addUid(comment.getUid());
                if (!mCommentIdList.contains(comment.getId())) {
                    mCommentIdList.add(comment.getId());
                }
            }
        }
    }

    /**
     * Interactions contribute only the acting user's uid.
     */
    void addInterActions(List<? extends CmtIrtInterAction> actions) {
        if (actions != null) {
            for (CmtIrtInterAction action : actions) {
                addUid(action.getUid());
            }
        }
    }

    private void addUid(long uid) {
        // Uids of 0 or below are ignored, so unset ids never reach the fetch list. For example,
        // uids 5, 0, 5, 7 leave [5, 7].
        if (uid > 0 && !mUidList.contains(uid)) {
            mUidList.add(uid);
        }
    }
}
