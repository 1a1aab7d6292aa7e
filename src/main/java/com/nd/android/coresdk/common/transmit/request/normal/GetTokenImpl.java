/*
 * Supplies content-service tokens for one conversation by delegating to GetTokenDao. The requested
 * token type, URL, dentry id and name are all ignored, so every call makes the same request for
 * the conversation.
 */
package com.nd.android.coresdk.common.transmit.request.normal;

import android.util.Log;

import com.nd.android.coresdk.common.transmit.request.normal.dao.GetTokenDao;
import com.nd.smartcan.content.base.authorize.IGetToken;
import com.nd.smartcan.content.base.authorize.TokenInfo;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 会话文件的内容服务令牌：由 IM 文件服务按会话发放
 */
public class GetTokenImpl implements IGetToken {
    private final String mConversationId;
    /**
     * Kept only for getFileType; getToken does not use it.
     */
    private final int mFileType;

    public GetTokenImpl(String conversationId, int fileType) {
        mConversationId = conversationId;
        mFileType = fileType;
    }

    public int getFileType() {
        return mFileType;
    }

    /**
     * @return 令牌，取不到时为 null
     */
    @Override
    public TokenInfo getToken(TokenType tokenType, String url, String dentryId, String name) {
        try {
            return new GetTokenDao(mConversationId).get();
        } catch (DaoException e) {
            // The failure is logged and turned into null instead of being passed on.
            Log.w("GetTokenImpl", "get token failed: " + e);
            return null;
        }
    }
}
