/*
 * Fetches interaction counters and favorite state for microblogs and comments in one batch per
 * list, then copies the matching entries onto each object. setMicroblogListExt collects the ids
 * and asks the counter service once for all of them. Outside guest mode it also asks the favorite
 * bridge once, then walks the list again and hands each microblog to the two setters. The setters
 * overwrite a field only when a matching entry is found, so a failed or partial fetch leaves
 * earlier values in place. Counter lookup is a linear search by object id.
 */
package com.nd.android.weiboui.business.serviceExt;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounterList;
import com.nd.android.cmtirt.service.CmtIrtServiceFactory;
import com.nd.android.weiboui.bean.FavoriteInfo;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.BottomMenuManager;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.CallOtherBridge;
import com.nd.weibo.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微博与评论的计数、收藏状态：按 id 批量取，再填入对象。
 */
public final class ObjectExtProxy {

    private static final String TAG = "ObjectExtProxy";

    private ObjectExtProxy() {
    }

    /**
     * @return 微博的计数，取不到时为 null
     */
    public static CmtIrtObjectCounterList getMicroblogInfoListCounterById(List<String> ids) {
        // Microblogs use the object type OBJECT; comments go through the general method with
        // COMMENT.
        return getObjectListCounterById(ids, "OBJECT");
    }

    /**
     * @param objectType 对象类型（OBJECT 微博，COMMENT 评论）
     */
    public static CmtIrtObjectCounterList getObjectListCounterById(List<String> ids, String objectType) {
        // Null or empty input returns null without a service call, and the setters and find treat
        // that the same as a failed fetch.
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (String id : ids) {
            // Builds a comma-separated id string with no leading separator, e.g. [a, b, c] gives
            // a,b,c; a null id is appended as the text null.
            joined.append(joined.length() == 0 ? "" : ",").append(id);
        }
        try {
            // One blocking call covers all ids, using the count types listed by BottomMenuManager
            // and the current virtual organization ids.
            return CmtIrtServiceFactory.INSTANCE.getCmtIrtCounterService().getObjectCounterList("MICROBLOG", objectType,
                    joined.toString(), BottomMenuManager.getAllCountObjectType(), GlobalSetting.getVirtualOrgId(),
                    GlobalSetting.getVirtualVOrgId());
        } catch (DaoException e) {
            // A service failure is logged and reported as null rather than thrown, so callers
            // cannot tell it apart from an empty id list.
            Logger.w(TAG, "counters: " + e.getMessage());
            return null;
        }
    }

    public static void setMicroblogInfoCounter(CmtIrtObjectCounterList counterList, MicroblogInfoExt microblog) {
        // The microblog keeps its previous counter when no entry matches its id.
        CmtIrtObjectCounter counter = find(counterList, microblog.getId());
        if (counter != null) {
            microblog.setObjectCount(counter);
        }
    }

    public static void setMicroblogInfoFavCounter(Map<String, FavoriteInfo> favorites, MicroblogInfoExt microblog) {
        // A null map, as passed in guest mode, or a missing id keeps the current favorite info.
        if (favorites != null && favorites.containsKey(microblog.getId())) {
            microblog.setFavoriteInfo(favorites.get(microblog.getId()));
        }
    }

    public static void setCommentInfoCounter(CmtIrtObjectCounterList counterList, List<MicroblogCommentExt> comments) {
        if (comments != null) {
            for (MicroblogCommentExt comment : comments) {
                // Each comment scans the whole counter list, so n comments against m counters take
                // up to n×m comparisons.
                CmtIrtObjectCounter counter = find(counterList, comment.getId());
                if (counter != null) {
                    comment.setObjectCount(counter);
                }
            }
        }
    }

    /**
     * 填入列表中每条微博的计数与收藏状态（在后台线程调用）。
     */
    public static void setMicroblogListExt(List<MicroblogInfoExt> microblogs) {
        if (microblogs == null || microblogs.isEmpty()) {
            return;
        }
        // Ids follow list order; duplicate microblogs give duplicate ids in the request.
        ArrayList<String> ids = new ArrayList<String>();
        for (MicroblogInfoExt microblog : microblogs) {
            ids.add(microblog.getId());
        }
        CmtIrtObjectCounterList counters = getMicroblogInfoListCounterById(ids);
        // In guest mode the favorite fetch is skipped, and the null map makes
        // setMicroblogInfoFavCounter do nothing.
        HashMap<String, FavoriteInfo> favorites = GlobalSetting.isGuestMode() ? null : CallOtherBridge.getFavoriteInfoList(ids);
        // Both fetches finish before any object is changed, so each microblog gets counters and
        // favorites from the same round.
        for (MicroblogInfoExt microblog : microblogs) {
            setMicroblogInfoCounter(counters, microblog);
            setMicroblogInfoFavCounter(favorites, microblog);
        }
    }

    private static CmtIrtObjectCounter find(CmtIrtObjectCounterList counterList, String id) {
        // A null list, null items or null id all give null; if the service returns several entries
        // for one id, the first one wins.
        if (counterList != null && counterList.getItems() != null && id != null) {
            for (CmtIrtObjectCounter counter : counterList.getItems()) {
                if (id.equals(counter.getObjectId())) {
                    return counter;
                }
            }
        }
        return null;
    }
}
