/*
 * Supplies a TokenInfo for one kind of upload or download operation, given its address, dentry id
 * and name.
 */
package com.nd.smartcan.content.base.authorize;

/**
 * 提供内容服务的操作令牌。
 */
public interface IGetToken {

    enum TokenType {
        UPLOAD_NORMAL, UPLOAD_COVER, DOWNLOAD_ID, DOWNLOAD_PATH
    }

    TokenInfo getToken(TokenType tokenType, String url, String dentryId, String name);
}
