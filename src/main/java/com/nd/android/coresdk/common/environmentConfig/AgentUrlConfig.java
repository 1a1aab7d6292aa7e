package com.nd.android.coresdk.common.environmentConfig;

/**
 * 客服号服务的地址与头像所在的内容服务名
 */
public final class AgentUrlConfig {

    private AgentUrlConfig() {
    }

    public static String getAgentUrl() {
        return "https://im-agent.example/v0.1";
    }

    public static String getAvatarService() {
        return "im_agent";
    }
}
