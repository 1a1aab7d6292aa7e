/*
 * Does the network side of agent-user lookups: it builds the REST URL for one agent user and GETs
 * it as an AgentUser, and it formats an avatar path from the configured avatar service.
 */
package com.nd.android.coresdk.agent;

import com.nd.android.coresdk.common.ClientResourceTool;
import com.nd.android.coresdk.common.environmentConfig.AgentUrlConfig;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

public class AgentUserCom {
    public AgentUserCom() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The URL is the configured agent base URL, then "/agents/users/", then the uri as given, with
     * no encoding. A ResourceException reaches the caller, which reads its error code to tell a
     * missing user from other failures.
     */
    static AgentUser fetchAgentUser(String uri) throws ResourceException {
        AgentUser agentUser = null;
        StringBuilder url = new StringBuilder();
        url.append(AgentUrlConfig.getAgentUrl());
        url.append("/agents/users/");
        url.append(uri);
        ClientResource cr = new ClientResource(url.toString());
        ClientResourceTool.addContactHeader(cr);

        agentUser = cr.get(AgentUser.class);
        return agentUser;
    }

    /**
     * 获取客服的头像路径。
     */
    public static String getAgentAvatarPath(String agentUserId) {
        // For example, avatar service "svc" and id "42" give "/svc/agent_user_avatar/42.jpg".
        return String.format("/%s/agent_user_avatar/%s.jpg",
                AgentUrlConfig.getAvatarService(), agentUserId);
    }
}
