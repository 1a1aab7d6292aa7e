/*
 * Holds the two injected API clients for task requests, filled from the shared component at
 * construction so that stores can reach them through the getters.
 */
package nd.sdp.elearning.studytasks.request;

import javax.inject.Inject;

import nd.sdp.elearning.studytasks.request.depend.ElTaskCompoentManagerComponent;

public class ElTaskComponentServiceManager {


    @Inject
    protected ClientApi mClientApi;


    @Inject
    protected GatewayClientApi mGatewayClientApi;


    public ElTaskComponentServiceManager() {
        // Instance.init must run first; until then get() returns null and this call throws a
        // NullPointerException.
        ElTaskCompoentManagerComponent.Instance.get().inject( this );
    }

    public ClientApi getClientApi() {
        return mClientApi;
    }

    public GatewayClientApi getGatewayClientApi() {
        return mGatewayClientApi;
    }
}
