/*
 * Serializable result of a third-party platform login, holding the platform user id and access
 * token, filled through LoginInfoBuilder.
 */
package com.nd.smartcan.accountclient.thirdLogin.common;

import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginInfo;

import java.io.Serializable;

/**
 * 第三方平台的登录结果。
 */
public class ThirdPlatformLoginInfo implements IThirdPlatformLoginInfo, Serializable {

    private static final long serialVersionUID = 1L;
    private String mUserID;
    private String mAccessToken;

    @Override
    public String getUserID() {
        return mUserID;
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }

    public static class LoginInfoBuilder {
        /**
         * Shared by every build call, so later setter calls also change results already returned.
         */
        private final ThirdPlatformLoginInfo mInfo = new ThirdPlatformLoginInfo();

        public LoginInfoBuilder setUserID(String userID) {
            mInfo.mUserID = userID;
            return this;
        }

        public LoginInfoBuilder setAccessToken(String accessToken) {
            mInfo.mAccessToken = accessToken;
            return this;
        }

        public ThirdPlatformLoginInfo build() {
            return mInfo;
        }
    }
}
