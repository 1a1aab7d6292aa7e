/*
 * Posts a GetAuthUploadRequest to the live server's upload-authorization endpoint and returns the
 * parsed GetAuthUploadResp, which carries the token fields and the target path.
 */
package com.nd.sdp.livepush.core.cs;

import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.cs.request.GetAuthUploadRequest;
import com.nd.sdp.livepush.core.cs.response.GetAuthUploadResp;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 文件token获取的网络请求
 */

public class GetAuthUploadDao extends BaseDao<GetAuthUploadResp, GetAuthUploadRequest> {


    @Override
    protected String getResourceUri() {

        // The host is joined into the format string before formatting and no arguments follow, so
        // session=false is sent as written.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/files/actions/auth_upload?session=false");
    }

    @Override
    protected GetAuthUploadResp doNet(GetAuthUploadRequest entity) throws DaoException {
        return post(entity);
    }
}
