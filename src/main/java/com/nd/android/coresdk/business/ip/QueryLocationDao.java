package com.nd.android.coresdk.business.ip;

import com.nd.android.coresdk.common.ClientResourceTool;
import com.nd.android.coresdk.common.environmentConfig.CoreUrlConfig;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;

/**
 * 按 ip 查询地址：POST {core}/ip_locations/actions/query，请求体为要查询的 ip 列表
 */
public class QueryLocationDao {
    private final QueryLocationRequest mRequest = new QueryLocationRequest();

    public QueryLocationDao(ArrayList<String> ipAddress) {
        mRequest.setIpAddress(ipAddress);
    }

    public QueryLocationResult get() throws DaoException {
        ClientResource resource = new ClientResource(CoreUrlConfig.getCoreUrl() + "/ip_locations/actions/query");
        ClientResourceTool.addContactHeader(resource);
        try {
            return resource.post(mRequest, QueryLocationResult.class);
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
    }
}
