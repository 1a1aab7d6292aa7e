/*
 * Holds the base URL that every request in BirthdayWishesApi is built on. It keeps the URL as a
 * mutable field of a one-constant enum, so all callers share one value. setBaseUrl picks one of
 * the fixed server constants from an environment type. setEnvironmentConfig replaces the value
 * with a configured property when one is present, and whichever setter runs last wins. Until
 * either setter runs, getBaseUrl returns the default in mBaseUrl.
 */
package com.nd.module_birthdaywishes.sdk.http;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * 和服务器的链接地址 v0.1
 */
public enum BirthdayWishesBaseUrl {
    INSTANCE;
    /**
     * DEV:开发(TID:42012)
     */
    public final static String SERVER_DEV = "http://dev.api.example/v0.1";

    /**
     * TEST(内):自动化
     */
    public final static String SERVER_TEST = "http://test.api.example/v0.1";

    /**
     * PRE_FORMAL(内):预发布
     */
    public final static String SERVER_PRE_FORMAL = "https://beta.api.example/v0.1";

    /**
     * FORMAL(内):正式(TID:42012)
     */
    public final static String SERVER_FORMAL = "https://api.example/v0.1";


    /**
     * AWS:海外(TID:42012)
     */
    public final static String SERVER_AWS = "https://aws.api.example/v0.1";
    private static final String PROPERTY_BASE_URL = "PROPERTY_BASE_URL";
    /**
     * Default returned until a setter runs; none of the SERVER_ constants equals it, so it is used
     * only when no setter has run.
     */
    private String mBaseUrl = "http://social.api.example/v0.1";

    BirthdayWishesBaseUrl() {
        // reference kept for the hotfix tooling, never executed
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * 设置环境
     *
     * @param env DEV,TEST,PRE_FORMAL,FORMAL,AWS
     */
    public void setBaseUrl(ProtocolConstant.ENV_TYPE env) {
        switch (env) {
            case DEV:
                mBaseUrl = SERVER_DEV;
                break;
            case TEST:
                mBaseUrl = SERVER_TEST;
                break;
            case PRE_FORMAL:
                mBaseUrl = SERVER_PRE_FORMAL;
                break;
            case FORMAL:
                mBaseUrl = SERVER_FORMAL;
                break;
            case AWS:
                mBaseUrl = SERVER_AWS;
                break;
            // Any environment type not listed falls back to the formal server rather than keeping
            // the previous value.
            default:
                mBaseUrl = SERVER_FORMAL;
                break;
        }
    }

    public void setEnvironmentConfig(IConfigBean configBean) {
        // Reads PROPERTY_BASE_URL with null as the fallback; an absent or empty property leaves
        // the current URL unchanged, including one chosen by setBaseUrl.
        String baseUrl = configBean.getProperty(PROPERTY_BASE_URL ,null);
        if (!TextUtils.isEmpty(baseUrl)) {
            mBaseUrl = baseUrl;
        }
    }
}
