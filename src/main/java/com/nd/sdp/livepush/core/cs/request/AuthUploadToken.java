/*
 * Puts upload-token fetching behind the IGetToken interface. The response given at construction
 * answers getServiceName and getRemoteDstPath. getToken makes a new synchronous request each time
 * it is called.
 */
package com.nd.sdp.livepush.core.cs.request;

import com.nd.sdp.livepush.core.cs.GetAuthUploadDao;
import com.nd.sdp.livepush.core.cs.response.GetAuthUploadResp;
import com.nd.smartcan.content.base.authorize.IGetToken;
import com.nd.smartcan.content.base.authorize.TokenInfo;
import com.nd.smartcan.frame.exception.DaoException;

public class AuthUploadToken implements IGetToken {

    private GetAuthUploadResp resp;

    public AuthUploadToken(GetAuthUploadResp resp) {
        this.resp = resp;
    }

    public String getServiceName() {
        return resp.getServiceName();
    }

    public String getRemoteDstPath() {
        return resp.getPath();
    }


    @Override
    public TokenInfo getToken(TokenType tokenType, final String url, final String dentryId, final String name) {

        // The token type's enum name, the url, the dentry id and the name fill token_type, path,
        // dentry_id and params. The local resp hides the field, so the stored response is not
        // reused here.
        GetAuthUploadDao dao = new GetAuthUploadDao();
        GetAuthUploadRequest req = new GetAuthUploadRequest(tokenType.name());
        req.setDentry_id(dentryId);
        req.setParams(name);
        req.setPath(url);

        GetAuthUploadResp resp = null;
        try {
            resp = dao.post(req);
        } catch (DaoException e) {
            e.printStackTrace();
        }
        // A DaoException is only logged, so a failed request returns null instead of throwing.
        return resp == null ? null : resp.getTokenInfo();
    }

}
