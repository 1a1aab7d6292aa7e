/*
 * Reads one page of forms from the forms/my endpoint with a GET. The page is fixed by the offset
 * and limit given at construction.
 */
package com.nd.sdp.livepush.core.mapply.dao;

import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mapply.dao.resp.ApplyListResp;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 查询我申报的申请审批列表
 */

public class GetMyApplyListDao extends BaseDao<ApplyListResp, BaseEntity> {
    private int offset;
    //每页数量
    private int limit;
    private String if_count;

    public GetMyApplyListDao(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
        if_count = "true";
    }


    @Override
    protected String getResourceUri() {

        // offset and limit go into the query string after literal $ prefixes. Offset 20 and limit
        // 10 give .../api/forms/my?$offset=20&$limit=10, the third page when each page holds 10.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/forms/my?$offset=%s&$limit=%s", offset, limit);
    }

    @Override
    protected ApplyListResp doNet(BaseEntity entity) throws DaoException {
        // The entity is unused, and the response is parsed as ApplyListResp.
        return get();
    }


}
