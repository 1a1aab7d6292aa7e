/*
 * Loads the list of the current user's objects that others have praised, from the local cache, the
 * network or both, as chosen by the strategy config. getData picks the sources and hands each
 * result to the callback. getNetData fetches one page of interaction objects at mCurOffset and
 * splits their ids into microblogs and comments. It then attaches microblog details, comment
 * details, the microblogs those comments belong to and the praise lists. Objects with no praise
 * are dropped, and the first page is written to the cache. mCurOffset and mException are state
 * shared between calls, so a pull refresh must come first to reset paging.
 */
package com.nd.android.weiboui.business.dataSource;

import com.nd.android.cmtirt.bean.interaction.CmtIrtPraiseInfoList;
import com.nd.android.weiboui.bean.CmtIrtInterCurUserObjectExt;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogCommentExtList;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInfoExtList;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.business.dao.CmtIrtInfterCurUserObjectExtDao;
import com.nd.android.weiboui.business.serviceExt.ObjectExtOption;
import com.nd.android.weiboui.task.AsyncRequestToken;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MsgPraiseListDataSource implements BaseDataSource {
    private static final String TAG = "MsgPraiseListDataSource";
    public static final int PAGE_SIZE = 20;
    /**
     * Paging offset passed to the interaction query: reset to 0 on pull refresh and advanced after
     * each successful network fetch, so a load-more continues after the objects already fetched.
     */
    private int mCurOffset = 0;
    /**
     * Starts as the builder default and is replaced by setDataLoadStrategyConfig;
     * getmGetDataSource selects 0 network only, 1 cache only, or 2 both.
     */
    private DataLoadStrategyConfig config;
    /**
     * DaoException raised by the latest getNetData call, reported to the callback; null when the
     * cache write succeeded or no network fetch ran.
     */
    private DaoException mException;

    public MsgPraiseListDataSource() {
        this.config = new DataLoadStrategyConfig.Builder().build();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void setDataLoadStrategyConfig(DataLoadStrategyConfig config) {
        this.config = config;
    }

    @Override
    public void getData(final boolean isPullRefresh, final GetDataCallback callback) {
        if (isPullRefresh) {
            mCurOffset = 0;
        }
        // Cleared on every call so a failure from an earlier load is not reported again.
        mException = null;
        // The cache is only read on pull refresh and is delivered before the network result, so
        // mode 1 gives nothing when loading more pages. The exception passed is the
        // DaoException recorded by getNetData during this call, if any.
        if ((config.getmGetDataSource() == 2
                || config.getmGetDataSource() == 1) && isPullRefresh) {
            callback.getDataCallback(getLocalData(), true,  mException);
        }

        // The network fetch runs synchronously on the caller's thread; the boolean argument marks
        // cached (true) versus network (false) results.
        if (config.getmGetDataSource() == 2
                || config.getmGetDataSource() == 0) {
            callback.getDataCallback(getNetData(isPullRefresh), false,  mException);
        }
    }

    /**
     * Returns every cached entry for the current uid, independent of mCurOffset.
     */
    private List<CmtIrtInterCurUserObjectExt> getLocalData() {
        CmtIrtInfterCurUserObjectExtDao dao = new CmtIrtInfterCurUserObjectExtDao();
        List<CmtIrtInterCurUserObjectExt> exts = dao.queryAllObjectExtList(GlobalSetting.getUid());
        return exts;
    }

    private List<CmtIrtInterCurUserObjectExt> getNetData(boolean isPullRefresh) {
        List<CmtIrtInterCurUserObjectExt> list;
        // Keyed by object id, so duplicate ids in the page collapse to the last one; its size
        // later drives the offset.
        Map<String, CmtIrtInterCurUserObjectExt> map = new HashMap<String, CmtIrtInterCurUserObjectExt>();
        Map<String, String> weiboIdMapCommentId = new HashMap<String, String>();// 评论Id--->微博ID
        ObjectExtOption microblogExtOption = ObjectExtOption.buildPraiseMeListOption();
        try {
            list = MicroblogManager.INSTANCE.getMicroblogInteractionService().getCmtIrtInterCurUserObjectList(
                    "MICROBLOG", null, null, System.currentTimeMillis(), mCurOffset);
            List<String> weiboIds = null;
            List<String> commentIds = null;
            List<String> commentWeiboIds = null;

            if (null != list && !list.isEmpty()) {
                weiboIds = new ArrayList<String>();
                commentIds = new ArrayList<String>();
                for (CmtIrtInterCurUserObjectExt object : list) {
                    map.put(object.getObjectId(), object);
                    // Only the COMMENT type is treated as a comment; every other object type is
                    // looked up as a microblog.
                    if ("COMMENT".equals(object.getObjectType())) {
                        commentIds.add(object.getObjectId());
                    } else {
                        weiboIds.add(object.getObjectId());
                    }
                    // Stamps the owner uid so the cached rows can later be queried by getLocalData
                    // for this user.
                    object.setUid(GlobalSetting.getUid());
                }
            }
            MicroblogInfoExtList microblogInfoExtList = null;
            long orgId = GlobalSetting.getVirtualOrgId();
            long virtualOrgId = GlobalSetting.getVirtualVOrgId();

            if (null != weiboIds && !weiboIds.isEmpty()) {
                microblogInfoExtList = MicroblogManager.INSTANCE.getMicroBlogService()
                        .getMicroblogList(weiboIds, microblogExtOption, orgId, virtualOrgId);
            }

            if (null != microblogInfoExtList) {
                List<MicroblogInfoExt> items = microblogInfoExtList.getItems();

                if (null != items && !items.isEmpty()) {
                    // Weibo list
                    for (MicroblogInfoExt ext : items) {
                        CmtIrtInterCurUserObjectExt objectExt = map.get(ext.getId());
                        if (null != objectExt && !"COMMENT".equals(objectExt.getObjectType())) {
                            objectExt.setmMicroblogInfoExt(ext);
                        }
                    }
                }
            }

            MicroblogCommentExtList commentExtList = null;
            if (null != commentIds && !commentIds.isEmpty()) {
                commentExtList = MicroblogManager.INSTANCE.getMicroblogCommentService().getCommentListByIds(
                        commentIds, microblogExtOption);
            }

            if (null != commentExtList) {
                List<MicroblogCommentExt> items = commentExtList.getItems();
                if (null != items && !items.isEmpty()) {
                    commentWeiboIds = new ArrayList<String>();
                    for (MicroblogCommentExt ext : items) {
                        CmtIrtInterCurUserObjectExt objectExt = map.get(ext.getId());
                        if (null != objectExt
                                && "COMMENT".equals(objectExt.getObjectType())) {
                            objectExt.setmMicroblogComment(ext);
                        }
                        // Added for every returned comment, even one not in map, so the list can
                        // hold the same microblog id more than once when several comments share
                        // it.
                        commentWeiboIds.add(ext.getObjectId());
                        weiboIdMapCommentId.put(ext.getId(), ext.getObjectId());
                    }
                }
            }

            // Reuses microblogInfoExtList; when there are no comment microblog ids it still holds
            // the first lookup's result, but weiboIdMapCommentId is then empty, so the loop below
            // attaches nothing.
            if (null != commentWeiboIds && !commentWeiboIds.isEmpty()) {
                microblogInfoExtList = MicroblogManager.INSTANCE.getMicroBlogService()
                        .getMicroblogList(commentWeiboIds, microblogExtOption, orgId, virtualOrgId);
            }

            // 评论对应的微博
            if (null != microblogInfoExtList) {
                List<MicroblogInfoExt> items = microblogInfoExtList.getItems();
                if (null != items && !items.isEmpty()) {
                    // For each comment id to microblog id pair, scans all returned microblogs
                    // linearly, so the cost grows with comments times microblogs.
                    Iterator<Map.Entry<String, String>> iter = weiboIdMapCommentId.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = iter.next();
                        CmtIrtInterCurUserObjectExt objectExt = map.get(entry.getKey());
                        for (MicroblogInfoExt ext : items) {
                            if (null != objectExt
                                    && "COMMENT".equals(objectExt.getObjectType())
                                    && entry.getValue().equals(ext.getId())) {
                                objectExt.setmMicroblogInfoExt(ext);
                            }
                        }
                    }
                }
            }

            //批量获取微薄和评论的点赞信息
            List<String> weiboAndCommentIds = new ArrayList<String>();
            if (weiboIds != null) {
                weiboAndCommentIds.addAll(weiboIds);
            }

            if (null != commentIds) {
                weiboAndCommentIds.addAll(commentIds);
            }

            // Praise info is requested in a single batch for all ids, and the returned map is
            // keyed by object id.
            if (!weiboAndCommentIds.isEmpty()) {
                Map<String, Object> praiseInfoMap = MicroblogManager.INSTANCE.getMicroblogInteractionService()
                        .getCmtIrtPraiseInfoList(null, null, weiboAndCommentIds, true, "desc", true, 20, 0);

                if (null != praiseInfoMap && !praiseInfoMap.isEmpty()) {
                    String json;
                    for (String id : weiboAndCommentIds) {
                        // Each map value is turned into JSON and parsed back to get a typed praise
                        // list.
                        json = ClientResourceUtils.turnObjectToJsonParams(praiseInfoMap.get(id));
                        CmtIrtPraiseInfoList cmtIrtPraiseInfoList = ClientResourceUtils.stringToObj(json, CmtIrtPraiseInfoList.class);
                        if (null != cmtIrtPraiseInfoList && null != cmtIrtPraiseInfoList.getItems() && cmtIrtPraiseInfoList.getItems().size() > 0) {
                            map.get(id).setItems(cmtIrtPraiseInfoList.getItems());
                            map.get(id).setCmtIrtUserPraiseInfoCount(cmtIrtPraiseInfoList.getCount());
                        } else {
                            // Objects with no praise items are removed from the returned list but
                            // stay in map, so they still count toward the offset; e.g. 20 fetched
                            // with 3 unpraised returns 17 and moves mCurOffset by 20.
                            list.remove(map.get(id));
                        }
                    }
                }
            }

            // 获取统计信息
            if (null != config.getmAsyncGetUserHandler()) {
                // requestFrom 1 asks for the counter list and 2 for the favorite counter list;
                // both are sent only when a handler is configured.
                AsyncRequestToken token = new AsyncRequestToken();
                token.requestFrom = 1;
                config.getmAsyncGetUserHandler().sendMessageToGetCounterList(token, microblogExtOption);

                AsyncRequestToken favToken = new AsyncRequestToken();
                favToken.requestFrom = 2;
                config.getmAsyncGetUserHandler().sendMessageToGetFavCounterList(favToken, microblogExtOption);
            }
            mCurOffset += map.size();
            // Only the first page of a pull refresh is cached, and only when it is not empty.
            if (config.ismIsNeedCache() && null != list && !list.isEmpty() && isPullRefresh) {

                // 插入数据库
                CmtIrtInfterCurUserObjectExtDao dao = new CmtIrtInfterCurUserObjectExtDao();
                dao.insertObjectExt(list, GlobalSetting.getUid());
            }

        } catch (DaoException e) {
            e.printStackTrace();
            // On either failure null is returned and mCurOffset is left unchanged, so the next
            // load-more retries the same page.
            list = null;
            mException = e;
        } catch (ResourceException e) {
            e.printStackTrace();
            list = null;
        }

        return list;
    }

}
