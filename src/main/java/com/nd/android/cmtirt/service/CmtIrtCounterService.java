/*
 * Reads object counters from the counters endpoint under CMTIRT_URL, scoped by org ids through
 * withOrg, and parses the reply into CmtIrtObjectCounterList; the single-object call reuses the
 * list call.
 */
package com.nd.android.cmtirt.service;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounterList;
import com.nd.android.weibo.service.BaseRestService;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

/**
 * 对象的计数：评论数、赞数（及当前用户已赞、还可赞的次数）、分享数、踩数。
 */
public class CmtIrtCounterService extends BaseRestService {

    /**
     * @param bizType    业务，如 MICROBLOG
     * @param objectType 对象类型，如 OBJECT、COMMENT
     * @param types      要的计数（comment、praise、share、tread）
     * @return 对象的计数，服务端没有时为 null
     */
    public CmtIrtObjectCounter getObjectCounter(String bizType, String objectType, String objectId, List<String> types,
                                                long orgId, long vorgId) throws DaoException {
        // The single id is passed where a comma-joined list is expected, so the reply should hold
        // just this object, and only item 0 is read.
        CmtIrtObjectCounterList list = getObjectCounterList(bizType, objectType, objectId, types, orgId, vorgId);
        // A null reply, a null items list and an empty list all map to null, so callers must check
        // before use.
        return list == null || list.getItems() == null || list.getItems().isEmpty() ? null : list.getItems().get(0);
    }

    /**
     * @param objectIds 以逗号连接的对象 id
     */
    public CmtIrtObjectCounterList getObjectCounterList(String bizType, String objectType, String objectIds,
                                                        List<String> types, long orgId, long vorgId) throws DaoException {
        // A null types list is handed to query as null instead of being joined.
        return get(withOrg(CMTIRT_URL + "counters" + query("biz_type", bizType, "object_type", objectType,
                "object_ids", objectIds, "types", types == null ? null : join(types)), orgId, vorgId),
                CmtIrtObjectCounterList.class);
    }
}
