/*
 * Fixed set of environments, each bound to a base URL. EleConfigPropertyUtils.getServerPlatform
 * turns the configured platform text into one of these constants by exact name.
 */
package com.nd.hy.android.configs.protocol;

/**
 * 各运行环境的 e-learning 服务平台。
 */
public enum ConfigsPlatfrom implements IPlatform {
    /**
     * Constant names are matched case-sensitively by valueOf, so renaming one breaks existing
     * platform settings.
     */
    FORMAL("https://elearning.example"),
    PRE_FORMAL("https://elearning-pre.example"),
    DEV("https://elearning-dev.example"),
    TEST100("https://elearning-test.example"),
    AWS("https://elearning-aws.example"),
    PARTY_HOME("https://elearning-party.example");

    private final String mBaseUrl;

    ConfigsPlatfrom(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @Override
    public String getBaseUrl() {
        return mBaseUrl;
    }
}
