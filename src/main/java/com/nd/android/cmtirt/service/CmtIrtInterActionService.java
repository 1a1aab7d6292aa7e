/*
 * Posts interactions to the interactions endpoint and parses the reply into a CmtIrtInterAction.
 */
package com.nd.android.cmtirt.service;

import com.nd.android.cmtirt.bean.interaction.CmtIrtInterAction;
import com.nd.android.cmtirt.dao.interaction.bean.CmtIrtPostInterAction;
import com.nd.android.weibo.service.BaseRestService;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.Map;

/**
 * 对象上的互动（分享）。
 */
public class CmtIrtInterActionService extends BaseRestService {

    /**
     * 记一次分享。
     */
    public CmtIrtInterAction shareObject(CmtIrtPostInterAction action, long orgId, long vorgId) throws DaoException {
        // The body is built by hand from the getters rather than by serializing the bean; action
        // must be non-null, or getObjectId throws NullPointerException.
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("object_id", action.getObjectId());
        body.put("object_uid", action.getObjectUid());
        body.put("object_type", action.getObjectType());
        body.put("biz_type", action.getBizType());
        body.put("scope_type", action.getScopeType());
        body.put("scope_id", action.getScopeId());
        // The fixed type means this call records only shares.
        body.put("type", "SHARE");
        return post(withOrg(CMTIRT_URL + "interactions", orgId, vorgId), body, CmtIrtInterAction.class);
    }
}
