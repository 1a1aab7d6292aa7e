/*
 * Serializable third-party login parameters, filled through LoginParamBuilder, which sets the app
 * key, platform type and extra info on a single instance.
 */
package com.nd.smartcan.accountclient.thirdLogin.common;

import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdLoginParam;

import java.io.Serializable;

/**
 * 第三方登录参数。
 */
public class ThirdLoginParam implements IThirdLoginParam, Serializable {

    private static final long serialVersionUID = 1L;
    private String mAppKey;
    private String mPlatformType;
    /**
     * Stays null until setExtraInfo is called, as do the other two fields with their setters.
     */
    private String mExtraInfo;

    @Override
    public String getPlatformType() {
        return mPlatformType;
    }

    @Override
    public String getAppKey() {
        return mAppKey;
    }

    @Override
    public String getExtraInfo() {
        return mExtraInfo;
    }

    public static class LoginParamBuilder {
        /**
         * build returns this same instance every time, so setters called after build also change
         * objects already handed out.
         */
        private final ThirdLoginParam mParam = new ThirdLoginParam();

        public LoginParamBuilder setAppKey(String appKey) {
            mParam.mAppKey = appKey;
            return this;
        }

        public LoginParamBuilder setPlatFormType(String platformType) {
            mParam.mPlatformType = platformType;
            return this;
        }

        /**
         * @param extraInfo JSON；login_type 为 1 时把平台用户绑定到当前账号，否则以它登录
         */
        public LoginParamBuilder setExtraInfo(String extraInfo) {
            mParam.mExtraInfo = extraInfo;
            return this;
        }

        public ThirdLoginParam build() {
            return mParam;
        }
    }
}
