/*
 * Base class for data stores; each store creates its own ElTaskComponentServiceManager and reads
 * the two clients from it on every call.
 */
package nd.sdp.elearning.studytasks.store.base;

import nd.sdp.elearning.studytasks.request.ClientApi;
import nd.sdp.elearning.studytasks.request.ElTaskComponentServiceManager;
import nd.sdp.elearning.studytasks.request.GatewayClientApi;

/**
 * 数据仓库的基类：注入的学习任务客户端。
 */
public abstract class BaseClientStore {

    private final ElTaskComponentServiceManager mServiceManager = new ElTaskComponentServiceManager();

    protected ClientApi getClientApi() {
        return mServiceManager.getClientApi();
    }

    protected GatewayClientApi getGatewayClientApi() {
        return mServiceManager.getGatewayClientApi();
    }
}
